package com.google.protobuf;

import app.config.PolicyHolder;

import java.io.IOException;

/**
 * Helper class that holds a map's key and value type metadata and implements map's
 * protobuf serialization logic. The class is immutable.
 */
public final class i1_2 {

    public final PolicyHolder a;
    public final Object b;
    public final Object c;

    public i1_2(
            x2_2 keyType, b3_2 valueType, Object defaultValue) {
        // Entry metadata uses an empty string as the default key.
        this.a =
                new PolicyHolder(keyType, /*defaultKey=*/ "", valueType, defaultValue);
        this.b = "";
        this.c = defaultValue;
    }

    public static int a(
            PolicyHolder metadata, Object key, Object value) {
        // Size of a map entry as a nested message, with the key under field number 1 and the value
        // under field number 2.
        return a0_2.a((b3_2) metadata.source, 1, key)
                + a0_2.a((b3_2) metadata.provider, 2, value);
    }

    public static void b(
            t_2 output, PolicyHolder metadata, Object key, Object value)
            throws IOException {
        // Key is written before value, under the same field numbers whose sizes a() adds up.
        a0_2.f(output, (b3_2) metadata.source, 1, key);
        a0_2.f(output, (b3_2) metadata.provider, 2, value);
    }
}
