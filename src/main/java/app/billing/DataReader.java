/*
 * Lets callers get an image's type from its header, which may throw IOException, and decode its
 * bitmap with given BitmapFactory options.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads an image from its source: its type from the header, and the decoded bitmap.
 */
public interface DataReader {

    ImageHeaderParser.ImageType decodeImageType() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options);
}
