/*
 * Pairs an okio Buffer with writableBytes, which starts at the capacity and is a public mutable
 * count.
 */
package buffers;

import okio.Buffer;

/**
 * An okio buffer that takes at most a fixed number of bytes.
 */
public final class SizedBuffer {
    public final Buffer buffer;
    public int writableBytes;

    public SizedBuffer(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.writableBytes = capacity;
    }
}
