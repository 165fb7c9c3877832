package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Shared constants of the protobuf code.
 */
public final class u0_2 {

    /**
     * Charset of string fields.
     */
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
