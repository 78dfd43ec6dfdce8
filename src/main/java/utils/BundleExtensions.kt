package utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.util2.BundleUtils
import app.util2.getMimeType as uriMimeType

/** The boolean under [key], or [default] when the bundle is null or lacks the key. */
fun Bundle?.getBooleanOrDefault(key: String, default: Boolean): Boolean = BundleUtils.getBooleanOrDefault(this, key, default)

/** The int under [key], or [default] when the bundle is null or lacks the key. */
fun Bundle?.getIntOrDefault(key: String, default: Int): Int = BundleUtils.getIntOrDefault(this, key, default)

/** The string under [key], or [default] when the bundle is null or holds no string there. */
@Suppress("UNCHECKED_CAST")
fun <T : String?> Bundle?.getStringOrDefault(key: String, default: T): T = BundleUtils.getStringOrDefault(this, key, default) as T

/** The MIME type of [uri], as `app.util2`'s `Uri.getMimeType` gives it. */
fun getMimeType(uri: Uri, context: Context): String? = uri.uriMimeType(context)
