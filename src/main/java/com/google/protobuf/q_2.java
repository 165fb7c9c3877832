/*
 * Keeps up to ten setting values in an array, plus a bitmask of which ones are present.
 */
package com.google.protobuf;

/**
 * HTTP/2 settings: a value per setting id, and a bit per id that tells whether it is set.
 */
public final class q_2 {

    /**
     * Bit id is set when setting id has a value.
     */
    public int set;
    /**
     * Values indexed by setting id.
     */
    public final int[] values = new int[10];

    public boolean isSet(int id) {
        // Example: set = 18 has bits 1 and 4, so isSet(1) and isSet(4) are true and isSet(2) is
        // false.
        return ((1 << id) & set) != 0;
    }
}
