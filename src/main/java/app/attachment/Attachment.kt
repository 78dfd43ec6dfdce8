/*
 * Pairs a content Uri with a MIME type that may be null.
 */
package app.attachment

import android.net.Uri

data class Attachment(
    val uri: Uri,
    val mimeType: String?
)
