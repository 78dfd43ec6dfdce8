/*
 * Builds a cache key for file URIs only when the options ask for it, appending a value read
 * through the options' file system for the data's path; otherwise it returns null.
 */
package image.keys

import image.data.ImageData
import image.data.ImageDataUtils
import image.options.ImageOptions
import image.options.ImageOptionsUtils
import image.utils.UriUtils
import okio.Path.Companion.toPath

class FileUriKeyer : Keyer<ImageData> {

    override fun key(data: ImageData, options: ImageOptions): String? {
        return if (UriUtils.isFileUri(data) && ImageOptionsUtils.addLastModifiedToFileCacheKey(options)) {
            val path = ImageDataUtils.path(data)
            if (path != null) {
                // With no path the key is null, as with a non-file URI.
                val lastModifiedMillis = options.fileSystem.q(path.toPath()).c()
                "$data-$lastModifiedMillis"
            } else null
        } else {
            null
        }
    }
}
