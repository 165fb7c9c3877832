/*
 * Holds one shared Charset constant, and the private constructor keeps the class from being
 * instantiated.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Character sets; DEFAULT is US-ASCII, the charset of header values.
 */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;

    private Charsets() {
    }
}
