/*
 * Exposes a window of length h over a shared backing array starting at offset g, so view index 0
 * reads f[g]. The constructor checks the window once; b checks each index before reading, while g
 * reads without any check.
 */
package com.google.protobuf;

/**
 * A bounded view onto part of a byte array.
 */
public final class i extends k_2 {
    public final int g;
    public final int h;

    public i(byte[] buffer, int offset, int length) {
        super(buffer);
        l_2.checkRange(offset, offset + length, buffer.length);
        this.g = offset;
        this.h = length;
    }

    @Override
    public final byte b(int index) {
        // Range check on the slice before offsetting into the backing array.
        int length = this.h;
        // OR-ing the two values sets the sign bit when index is negative or when index + 1 exceeds
        // length. For example, length 4 and index 4 give 4 - 5 = -1, which takes the "Index >
        // length" branch.
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(android.support.v4.media.d.concat("Index < 0: ", index));
            }
            throw new ArrayIndexOutOfBoundsException(android.support.v4.media.d.concat("Index > length: ", index, ", ", length));
        }

        return f[g + index];
    }

    @Override
    public final byte g(int index) {
        return f[g + index];
    }

    @Override
    public final int size() {
        return h;
    }

    @Override
    public final int u() {
        return g;
    }
}
