/*
 * Keeps values in a SparseArrayCompat keyed by int; get falls back to the entry stored under the
 * key sizeOf returns, which is 0 unless a subclass overrides it.
 */
package app.cache2;

import androidx.collection.SparseArrayCompat;

import app.res.StringRes;

/**
 * Integer-keyed store of ActionStyle values; maxSize is stored but put does not consult it.
 */
public class BoundedCache<T extends ActionStyle> {
    protected static final int DEFAULT_SIZE = ActionStyle.getDEFAULT_VALUE();
    private final SparseArrayCompat<T> cache;
    public final int maxSize;

    protected int sizeOf() {
        return 0;
    }

    public BoundedCache(int initialCapacity) {
        this(initialCapacity, StringRes.empty_string);
    }

    public BoundedCache(int initialCapacity, int maxSize) {
        cache = new SparseArrayCompat<T>(initialCapacity);
        this.maxSize = maxSize;
    }

    public T get(int key) {
        // Example: with entries at 0 and 5, get(7) returns the entry at 0; with no entry at 0, it
        // returns null.
        return cache.get(key, cache.get(sizeOf()));
    }

    protected final void put(int key, T value) {
        cache.put(key, value);
    }
}
