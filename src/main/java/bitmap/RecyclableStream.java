/*
 * Wraps an InputStream with a pooled buffer. The constructor borrows the buffer, release returns
 * it at most once, and close releases it before closing the wrapped stream.
 */
package bitmap;

import bytes.ByteArrayPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A buffered stream whose 64 KiB buffer is borrowed from a pool; release or close gives it back.
 */
public class RecyclableStream extends BufferedInputStream {
    private final ByteArrayPool pool;

    public RecyclableStream(InputStream in, ByteArrayPool pool) {
        // A size of 1 keeps the superclass from allocating a large buffer of its own, which the
        // pooled one replaces on the next line.
        super(in, 1);
        this.pool = pool;
        buf = pool.get(65536, byte[].class);
    }

    /**
     * Returns the buffer to the pool; the stream cannot be read afterwards.
     */
    public synchronized void release() {
        // The null check means repeated release or close calls return the buffer only once.
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }

    /**
     * Goes back to the mark; a stream read past its mark limit fails with an unchecked error.
     */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        // in is saved before it is cleared, so the wrapped stream can still be closed after the
        // buffer has gone back.
        InputStream input = in;
        release();
        in = null;
        if (input != null) {
            input.close();
        }
    }
}
