/*
 * Lends and takes back byte arrays under one lock, keeping a running total of the bytes it holds
 * so it can cap them.
 */
package pool;

import bytes.ByteArrayPool;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Keeps returned byte arrays, up to 4 MiB in all, and lends them out again.
 */
public final class BytePool implements ByteArrayPool {
    private static final int MAX_BYTES = 4 * 1024 * 1024;
    private final ArrayDeque<byte[]> arrays = new ArrayDeque<>();
    private int bytes;

    @Override
    public synchronized <T> T get(int size, Class<T> arrayClass) {
        // The first kept array that is large enough is lent; otherwise a new one is made.
        for (Iterator<byte[]> it = arrays.iterator(); it.hasNext(); ) {
            byte[] array = it.next();
            if (array.length >= size) {
                it.remove();
                // The total drops by the whole array length, which can exceed size: a request for
                // 100 bytes may receive a kept 4096-byte array.
                bytes -= array.length;
                return arrayClass.cast(array);
            }
        }
        // A freshly made array is not counted; only put adds to the total.
        return arrayClass.cast(new byte[size]);
    }

    @Override
    public synchronized void put(byte[] array) {
        // An array that would push the pool past its limit is dropped.
        if (bytes + array.length <= MAX_BYTES) {
            // push puts the array at the front, so get tries the arrays returned most recently
            // first. Example: with 3 MiB held, a 2 MiB array is dropped, while a 1 MiB array fits
            // exactly.
            arrays.push(array);
            bytes += array.length;
        }
    }
}
