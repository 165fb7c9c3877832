package pool;

import bitmap.BitmapPool;

/**
 * The bitmap pool that transformed bitmaps go back to.
 */
public interface BitmapCache extends BitmapPool {
}
