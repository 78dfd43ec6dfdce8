package app.throttle

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File

/**
 * The MIME types of the messaging UI's attachments: a file's type from its extension (the platform's
 * extension table), and whether a type is an image or a video.
 */
object AttachmentTypes {
    private var mimeTypes: MimeTypeMap? = null

    fun initialize(context: Context) {
        if (mimeTypes == null) mimeTypes = MimeTypeMap.getSingleton()
    }

    fun mimeTypeFor(file: File): String? =
        (mimeTypes ?: MimeTypeMap.getSingleton()).getMimeTypeFromExtension(file.extension.lowercase())

    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true
}
