/*
 * Declares a string field type that passes 9 to its b3_2 superclass constructor.
 */
package com.google.protobuf;

/**
 * The string field type, the key type of map entries.
 */
public final class x2_2 extends b3_2 {

    public x2_2() {
        super(9);
    }
}
