/*
 * Maps each field type to one t_2 write call. f switches on type.number and casts value to the
 * boxed Java type for that field type; a measures the encoded size by running f into a throwaway
 * byte array.
 */
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes one field value by its b3_2 type, and measures what that writes.
 */
public final class a0_2 {

    /**
     * Bytes that f() writes for this field, tag included.
     */
    public static int a(b3_2 type, int number, Object value) {
        // Example: type 8, number 1 and true write 0x08 and then 0x01, so the result is 2.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            f(new t_2(bytes), type, number, value);
        } catch (IOException e) {
            // A byte array stream does not fail.
            throw new IllegalStateException(e);
        }
        return bytes.size();
    }

    /**
     * Messages and groups need their schema and are not written here.
     */
    public static void f(t_2 output, b3_2 type, int number, Object value) throws IOException {
        switch (type.number) {
            case 1 -> output.writeFixed64(number, Double.doubleToRawLongBits((Double) value));
            case 2 -> output.writeFixed32(number, Float.floatToRawIntBits((Float) value));
            // int64 and uint64 both write the long as a varint, so a negative value takes ten
            // bytes.
            case 3, 4 -> output.writeUInt64(number, (Long) value);
            case 5, 14 -> output.writeInt32(number, (Integer) value);
            case 6, 16 -> output.writeFixed64(number, (Long) value);
            case 7, 15 -> output.writeFixed32(number, (Integer) value);
            case 8 -> output.writeBool(number, (Boolean) value);
            // A string becomes its u0_2.UTF_8 bytes and is written as a length-prefixed field.
            case 9 -> output.writeBytes(number, new k_2(((String) value).getBytes(u0_2.UTF_8)));
            case 12 -> output.writeBytes(number, (l_2) value);
            case 13 -> output.writeUInt32(number, (Integer) value);
            case 17 -> {
                int signed = (Integer) value;
                // ZigZag encoding: the arithmetic shift spreads the sign, so 0, -1, 1 and -2
                // become 0, 1, 2 and 3, and small negative numbers stay short.
                output.writeUInt32(number, (signed >> 31) ^ (signed << 1));
            }
            case 18 -> {
                long signed = (Long) value;
                output.writeUInt64(number, (signed >> 63) ^ (signed << 1));
            }
            // Groups (10), messages (11) and any unknown number land here.
            default -> throw new IllegalArgumentException("Cannot write a field of type " + type.number);
        }
    }
}
