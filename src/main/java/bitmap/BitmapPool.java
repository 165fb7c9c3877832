/*
 * Declares only the contract. Bitmaps go back through put and come out by size and config through
 * get or getDirty; clearMemory and trimMemory shrink the pool.
 */
package bitmap;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps and takes them back for reuse.
 */
public interface BitmapPool {

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Like get, but the pixels of a reused bitmap are not cleared.
     */
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
