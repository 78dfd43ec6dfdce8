/*
 * Contract for turning image data of type T into a cache key string or null.
 */
package image.cachekey

import coil3.request.Options

interface CacheKeyer<T : Any> {
    fun buildCacheKey(data: T, options: Options): String?
}
