package utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap

/** The boolean under [key], or [default] when the bundle is null or lacks the key. */
fun Bundle?.getBooleanOrDefault(key: String, default: Boolean): Boolean = this?.getBoolean(key, default) ?: default

/** The int under [key], or [default] when the bundle is null or lacks the key. */
fun Bundle?.getIntOrDefault(key: String, default: Int): Int = this?.getInt(key, default) ?: default

/** The string under [key], or [default] when the bundle is null or holds no string there. */
@Suppress("UNCHECKED_CAST")
fun <T : String?> Bundle?.getStringOrDefault(key: String, default: T): T = (this?.getString(key) ?: default) as T

/**
 * The MIME type of [uri]: the content resolver's for a content uri, else the one its file
 * extension names; null when neither is known.
 */
fun getMimeType(uri: Uri, context: Context): String? =
    context.contentResolver.getType(uri)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
