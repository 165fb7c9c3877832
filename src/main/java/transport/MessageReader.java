/*
 * Buffers the bytes that deframe() supplies in an okio Buffer and delivers whole frames to the
 * listener, never more than the number requested. request(), deframe() and closeWhenComplete()
 * each end by calling deliver(), so whichever call supplies the missing piece (bytes, demand or
 * the close flag) is the one that delivers. close() clears the buffer and reports deframerClosed()
 * only once. listener must be set before anything is delivered or closed.
 */
package transport;

import java.io.InputStream;

import okio.Buffer;
import rpc.StreamCodec;

/**
 * Cuts the bytes fed to it into messages, each framed as a flag byte (1 = compressed), a 4-byte
 * big-endian length and the message, and hands the listener as many as it has asked for.
 */
public final class MessageReader {
    /** The largest message accepted, in bytes; -1 for no limit. */
    public int maxSize = -1;
    /** Set when delivery stops; nothing more reaches the listener. */
    public boolean stopped;
    public ThreadedListener listener;

    private StreamCodec codec;
    private final Buffer unread = new Buffer();
    /**
     * Counts messages asked for but not yet delivered; each delivery uses one.
     */
    private int requested;
    private boolean closeWhenComplete;
    private boolean closed;

    public void setCodec(StreamCodec codec) {
        this.codec = codec;
    }

    public void request(int count) {
        requested += count;
        deliver();
    }

    public void deframe(Chunk chunk) {
        // Buffer.write copies the bytes, so the chunk can be closed at once and the reader never
        // holds the caller's array.
        unread.write(chunk.data());
        chunk.close();
        deliver();
    }

    public void closeWhenComplete() {
        closeWhenComplete = true;
        deliver();
    }

    public void close() {
        // A repeat close returns here, so the listener hears deframerClosed only once.
        if (closed) {
            return;
        }
        closed = true;
        // Discards the bytes of unfinished frames and of frames not yet delivered.
        unread.clear();
        listener.deframerClosed();
    }

    private void deliver() {
        // The length cannot be read until the 5-byte prefix is buffered. The loop also ends when
        // delivery is stopped, the reader is closed or demand runs out; any bytes left stay
        // buffered.
        while (!stopped && !closed && requested > 0 && unread.size() >= 5) {
            long length = 0;
            // getByte only peeks, so a frame that is not yet complete stays intact. Bytes 1 to 4
            // form the length: for example, 00 00 01 00 gives 256.
            for (int i = 1; i < 5; i++) {
                length = (length << 8) | (unread.getByte(i) & 0xff);
            }
            // The size check uses only the prefix, before the body has arrived, and the exception
            // leaves through whichever call fed the bytes.
            if (maxSize >= 0 && length > maxSize) {
                throw new IllegalStateException(String.format("Message of %d bytes is larger than %d", length, maxSize));
            }
            // Waits for more chunks; a frame with length 256 needs 261 bytes buffered.
            if (unread.size() < 5 + length) {
                return;
            }
            boolean compressed = unread.readByte() != 0;
            // The length was already read by peeking, so here it is only skipped.
            unread.readInt();
            Buffer body = new Buffer();
            unread.read(body, length);
            InputStream message = body.inputStream();
            if (compressed) {
                if (codec == null) {
                    throw new IllegalStateException("Compressed message but no codec set");
                }
                message = codec.decompress(message);
            }
            // Each delivered frame uses one unit of demand, so request(2) lets out at most two
            // messages.
            requested--;
            listener.messageRead(message);
        }
        // The reader closes only when nothing is buffered. A partial frame, or whole frames
        // waiting for a request, keep it open.
        if (closeWhenComplete && unread.size() == 0) {
            close();
        }
    }
}
