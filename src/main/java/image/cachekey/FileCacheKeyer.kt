/*
 * Builds an image cache key from a file's path, optionally followed by its last-modified time.
 */
package image.cachekey

import java.io.File
import coil3.request.Options

/** Converts [File]s into cache keys. */
class FileCacheKeyer(
    private val addLastModifiedToFileCacheKey: Boolean
) : CacheKeyer<File> {

    override fun buildCacheKey(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) {
            // For example "/a/b.png" modified at 1000 gives "/a/b.png:1000", so editing the file
            // changes its key.
            data.path + ':' + data.lastModified()
        } else {
            data.path
        }
    }
}
