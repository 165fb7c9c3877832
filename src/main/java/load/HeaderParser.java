/*
 * Contract for reading an image type; implementations may throw IOException, and ImageTypes resets
 * the stream after each call.
 */
package load;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an image's type from its first bytes; UNKNOWN when it cannot tell.
 */
public interface HeaderParser {

    ImageHeaderParser.ImageType readType(InputStream stream) throws IOException;
}
