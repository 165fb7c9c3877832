/*
 * Adds no behaviour of its own: it builds a RecyclableStream over the input, using arrays from the
 * given pool.
 */
package stream;

import bitmap.RecyclableStream;

import bytes.ByteArrayPool;

import java.io.InputStream;

/**
 * The pooled, markable stream that MultiEncoder rewinds.
 */
public final class BufferedStream extends RecyclableStream {

    public BufferedStream(InputStream in, ByteArrayPool pool) {
        super(in, pool);
    }
}
