/*
 * Subtracts one, so 1 gives 0, and 0, meaning none, gives -1.
 */
package com.bumptech.glide;

/**
 * Position of a constant kept as an int (1 is the first constant, 0 none), as switches use it.
 */
public final class e {

    public static int ordinal(int value) {
        return value - 1;
    }
}
