/*
 * Keys any image data by its string form and never returns null.
 */
package image.keys

import image.data.ImageData
import image.options.ImageOptions

class ToStringKeyer : Keyer<ImageData> {
    override fun key(data: ImageData, options: ImageOptions) = data.toString()
}
