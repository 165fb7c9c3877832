/*
 * Wraps a Bitmap with its BitmapCache as a Resource. The private constructor leaves obtain as the
 * only way to make one, so a null bitmap never gets a wrapper.
 */
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapCache;

import resource.Resource;

/**
 * A bitmap as a resource, with the cache it goes back to.
 */
public final class BitmapRef implements Resource {
    public final Bitmap bitmap;
    public final BitmapCache cache;

    private BitmapRef(Bitmap bitmap, BitmapCache cache) {
        this.bitmap = bitmap;
        this.cache = cache;
    }

    /**
     * Null when there is no bitmap.
     */
    public static BitmapRef obtain(Bitmap bitmap, BitmapCache cache) {
        return bitmap == null ? null : new BitmapRef(bitmap, cache);
    }

    /**
     * Returns the bitmap typed as Object, as Resource requires; callers cast it back.
     */
    @Override
    public Object get() {
        return bitmap;
    }
}
