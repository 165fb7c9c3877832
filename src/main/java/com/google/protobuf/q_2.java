package com.google.protobuf;

/**
 * HTTP/2 settings: a value per setting id, and a bit per id that tells whether it is set.
 */
public final class q_2 {

    /**
     * Bit id is set when setting id has a value.
     */
    public int a;
    /**
     * Values indexed by setting id.
     */
    public final int[] d = new int[10];

    public boolean b(int id) {
        return ((1 << id) & a) != 0;
    }
}
