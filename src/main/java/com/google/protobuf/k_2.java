/*
 * Backs an l_2 with one whole array. b and g both read f directly, so an index outside 0..size-1
 * throws ArrayIndexOutOfBoundsException from the array access. u is 0 because the view starts at
 * the array's first byte.
 */
package com.google.protobuf;

/**
 * Bytes held in one array; subclasses may show only part of it.
 */
public class k_2 extends l_2 {

    /**
     * The backing array, never changed after construction.
     */
    public final byte[] f;

    public k_2(byte[] bytes) {
        this.f = bytes;
    }

    @Override
    public byte b(int index) {
        return f[index];
    }

    @Override
    public byte g(int index) {
        return f[index];
    }

    @Override
    public int size() {
        return f.length;
    }

    /**
     * Where the visible bytes start in f.
     */
    public int u() {
        return 0;
    }
}
