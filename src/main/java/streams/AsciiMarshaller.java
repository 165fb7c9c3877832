/*
 * Pairs a serializing method and a parsing method for one kind of header value.
 */
package streams;

import java.io.Serializable;

/**
 * Converts a header value to and from its ASCII bytes.
 */
public interface AsciiMarshaller {
    byte[] toAscii(Serializable value);

    Object parseAscii(byte[] bytes);
}
