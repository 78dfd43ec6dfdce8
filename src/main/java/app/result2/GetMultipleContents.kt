package app.result2

import android.content.Intent
import android.net.Uri

/**
 * An [ActivityResultContract] that takes a [String] input and produces a list of [Uri]s.
 */
abstract class GetMultipleContents : ActivityResultContract<String, List<Uri>>() {
    public companion object {
        // Collects the distinct URIs from the intent's data and its clip data items.
        internal fun Intent.extractUris(): List<Uri> {
            // A LinkedHashSet drops a URI that appears in both data and clip data, and keeps the
            // first-seen order.
            val uris = LinkedHashSet<Uri>()

            data?.run { uris += this }
            val clipData = this.clipData
            if (clipData == null && uris.isEmpty()) return emptyList()
            clipData?.run {
                for (i in 0 until itemCount) {
                    // Clip items without a URI are skipped.
                    getItemAt(i).uri?.run { uris += this }
                }
            }
            return ArrayList(uris)
        }
    }
}
