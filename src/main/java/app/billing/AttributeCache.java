/*
 * Holds a cache object, a host object and two integer settings, set differently by each
 * constructor; the styled-attribute constructor reads size and limit from the array at fixed
 * indexes.
 */
package app.billing;

import android.util.SparseArray;

import androidx.appcompat.widget.TintTypedArray;

import util.StyleHost;

public final class AttributeCache {
    public AttributeCache() {
        this.size = 4;
        // Both fields share one array.
        this.host = this.cache = new Object[5];
    }

    public AttributeCache(int capacity) {
        super();
        this.size = 0;
        this.limit = 0;
    }

    public AttributeCache(StyleHost owner, TintTypedArray array) {
        super();
        this.cache = new SparseArray<>();
        this.host = owner;
        // Both reads fall back to 0 when the array has no value at that index.
        this.size = array.getInt(28, 0);
        this.limit = array.getInt(52, 0);
    }

    public Object cache;
    public Object host;
    public int size;
    public int limit;
}
