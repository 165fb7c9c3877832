/*
 * Owns a byte array until close() drops the reference. After that, data() returns a new empty
 * array, so callers never get null back.
 */
package transport;

/**
 * A chunk of bytes read from the wire. Closing it releases the bytes; closing twice is harmless.
 */
public final class Chunk {
    private byte[] data;

    public Chunk(byte[] data) {
        this.data = data;
    }

    /** The bytes; a closed chunk has none. */
    public byte[] data() {
        return data == null ? new byte[0] : data;
    }

    public void close() {
        data = null;
    }
}
