/*
 * Builds image cache keys from URIs, keying Android resource URIs separately for each night-mode
 * setting.
 */
package image.cachekey

import android.content.ContentResolver
import android.net.Uri
import coil3.request.Options
import android.content.res.Configuration

/** Converts [Uri]s into cache keys. */
class UriCacheKeyer : CacheKeyer<Uri> {

    override fun buildCacheKey(data: Uri, options: Options): String {
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Masking uiMode keeps only the night-mode bits, so one resource gets separate keys in
            // light and dark themes, while all other URIs use their plain string form.
            return "$data-" + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
        return data.toString()
    }
}
