/*
 * Holds only the type number, fixed at construction; a0_2.f switches on it and rejects numbers it
 * has no case for.
 */
package com.google.protobuf;

/**
 * The type of a field, numbered as the protobuf field types are: 1 double, 2 float, 3 int64,
 * 4 uint64, 5 int32, 6 fixed64, 7 fixed32, 8 bool, 9 string, 10 group, 11 message, 12 bytes,
 * 13 uint32, 14 enum, 15 sfixed32, 16 sfixed64, 17 sint32, 18 sint64.
 */
public class b3_2 {

    public final int number;

    public b3_2(int type) {
        this.number = type;
    }
}
