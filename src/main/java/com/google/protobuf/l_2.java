/*
 * An abstract byte sequence with two element readers and a size, plus checkRange as a static
 * bounds helper.
 */
package com.google.protobuf;

/**
 * An immutable sequence of bytes.
 */
public abstract class l_2 {

    /**
     * Byte at index, with a range check.
     */
    public abstract byte b(int index);

    /**
     * Byte at index, without a range check.
     */
    public abstract byte g(int index);

    public abstract int size();

    /**
     * Checks that start..end lies within 0..size and returns its length.
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        // OR-ing start, end, length and size - end sets the sign bit if any of them is negative,
        // so one test covers all four. Example: start 2, end 5, size 4 gives size - end = -1 and
        // the end-index message; start 3, end 1 gives the ordering message.
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
