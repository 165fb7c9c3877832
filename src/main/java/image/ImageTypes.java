/*
 * Finds an image's type by trying header parsers in order on the same stream. The stream is
 * rewound after each parser, so every parser starts from the same bytes.
 */
package image;

import bitmap.RecyclableStream;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import load.HeaderParser;

import pool.BytePool;

/**
 * Asks a list of header parsers for an image's type.
 */
public final class ImageTypes {
    // Parsers read at most this far before the stream is reset: 5 MiB.
    private static final int MARK_LIMIT = 5242880;

    private ImageTypes() {
    }

    /**
     * The first type other than UNKNOWN that a parser reports; every parser starts at the
     * stream's current position. A stream that cannot mark is buffered through the pool first.
     */
    public static ImageHeaderParser.ImageType detect(BytePool pool, InputStream stream, List parsers) throws IOException {
        if (!stream.markSupported()) {
            stream = new RecyclableStream(stream, pool);
        }
        // The mark is set once for all parsers; reading past MARK_LIMIT can invalidate it, and
        // reset would then throw IOException.
        stream.mark(MARK_LIMIT);
        for (Object parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = ((HeaderParser) parser).readType(stream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // The reset runs whether the parser succeeds, returns UNKNOWN or throws, so the
                // stream is also left at the mark for the caller.
                stream.reset();
            }
        }
        // An empty parser list also ends here.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
