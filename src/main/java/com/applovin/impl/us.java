/*
 * Turns the int form of a constant into its name. Any other value, 0 included, yields the string
 * "null", not a null reference.
 */
package com.applovin.impl;

/**
 * Names of constants that are kept as ints: 1 is the first constant, 2 the
 * second, and 0 stands for none.
 */
public final class us {

    /**
     * Channel security mode: 1 TLS, 2 PLAINTEXT.
     */
    public static String securityModeName(int mode) {
        return mode == 1 ? "TLS" : mode == 2 ? "PLAINTEXT" : "null";
    }

    /**
     * Frame direction: 1 INBOUND, 2 OUTBOUND.
     */
    public static String directionName(int direction) {
        return direction == 1 ? "INBOUND" : direction == 2 ? "OUTBOUND" : "null";
    }
}
