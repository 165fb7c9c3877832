/*
 * Wraps a Base64 encoder. DEFAULT produces standard padded Base64 without line breaks.
 */
package encoding;

import java.util.Base64;

/**
 * Binary-to-text encoding; DEFAULT is base64.
 */
public final class TextEncoding {
    public static final TextEncoding DEFAULT = new TextEncoding(Base64.getEncoder());

    private final Base64.Encoder encoder;

    private TextEncoding(Base64.Encoder encoder) {
        this.encoder = encoder;
    }

    public String encode(byte[] data) {
        // For example, the bytes 1, 2, 3 become "AQID".
        return encoder.encodeToString(data);
    }
}
