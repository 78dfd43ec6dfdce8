package image.keys

import image.options.ImageOptions

/**
 * A function that creates a key for the specified data + options pair.
 */
interface Keyer<T> {

    /** Return `null` to indicate this data type cannot be handled by the keyer. */
    fun key(data: T, options: ImageOptions): String?
}
