package image.cachekey

import coil3.request.Options as l

interface CacheKeyer<T : Any> {
    /**
     * Null is allowed here; both keyers in this package always return a key.
     */
    fun buildCacheKey(data: T, options: l): String?
}
