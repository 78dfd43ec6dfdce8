package app.cache2;

import androidx.collection.SparseArrayCompat;

import app.res.StringRes;

/**
 * Integer-keyed store of CacheEntry values; maxSize is stored but put does not consult it.
 */
public class BoundedCache<T extends CacheEntry> {
    protected static final int DEFAULT_SIZE = CacheEntry.defaultSize();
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
        return cache.g(key, cache.f(sizeOf()));
    }

    /**
     * Protected and final, so only subclasses insert, and none can override how.
     */
    protected final void put(int key, T value) {
        cache.k(key, value);
    }
}
