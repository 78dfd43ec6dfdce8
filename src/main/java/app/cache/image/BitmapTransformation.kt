/*
 * Base for bitmap transformations whose identity is the cacheKey: two instances are equal and hash
 * alike whenever their keys match, whatever their concrete subclasses.
 */
package app.cache.image

import android.graphics.Bitmap
import size.ImageSize

abstract class BitmapTransformation {

    abstract val cacheKey: String

    /**
     * Apply the transformation to [input].
     */
    abstract suspend fun transform(input: Bitmap, size: ImageSize): Bitmap

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A transformation of any other subclass with the same key counts as equal, so two
        // different effects need different keys.
        return other is BitmapTransformation &&
            cacheKey == other.cacheKey
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    override fun toString(): String {
        return "${this::class.simpleName}(cacheKey=$cacheKey)"
    }
}
