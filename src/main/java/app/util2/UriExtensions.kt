/*
 * Uri extensions that find a MIME type, find a display file name, and render one PDF page to a
 * bitmap. Content URIs are resolved through the ContentResolver. File URIs use the path or the
 * extension, and other schemes give a null MIME type. renderPdfToBitmap does its work on the IO
 * dispatcher and hands the bitmap, or null on a caught failure, to onBitmap on the main
 * dispatcher. It returns before rendering finishes.
 */
package app.util2

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.util4.Logger2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Uri.getMimeType(context: Context): String? {
    return when (scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            context.contentResolver.getType(this)
        }
        ContentResolver.SCHEME_FILE -> {
            // The extension is lowercased so that an upper-case one such as "PDF" still matches
            // MimeTypeMap's lookup.
            val extension = MimeTypeMap.getFileExtensionFromUrl(toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
        }
        else -> null
    }
}

private fun Uri.queryDisplayName(contentResolver: ContentResolver): String? {
    // Any failure yields null through getOrNull: a throwing query, a missing DISPLAY_NAME column,
    // or a getString on an empty cursor. The inner return leaves the function directly, and a null
    // cursor also gives null.
    return runCatching {
        val cursor = contentResolver.query(this, null, null, null, null)
        return cursor?.use {
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
    }.getOrNull()
}

fun Uri.getFileName(context: Context): String? {
    return when (scheme) {
        // Other schemes take the last path segment: "/sdcard/docs/a.pdf" gives "a.pdf", and a null
        // path gives null.
        ContentResolver.SCHEME_CONTENT -> queryDisplayName(context.contentResolver)
        else -> path?.let { File(it).name }
    }
}

fun Uri.renderPdfToBitmap(
    context: Context,
    pageIndex: Int,
    width: Int?,
    onBitmap: (Bitmap?) -> Unit
) {
    try {
        // A fresh scope is created on each call and is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val pfd = try {
                context.contentResolver.openFileDescriptor(this@renderPdfToBitmap, "r")
            } catch (e: Exception) {
                Logger2.logErrorThrowable(e, "Error creating PDF preview")
                CoroutineScope(Dispatchers.Main).launch {
                    onBitmap(null)
                }
                return@launch
            } ?: return@launch
            pfd.use {
                try {
                    PdfRenderer(it).use { pdfRenderer ->
                        pdfRenderer.openPage(pageIndex).use { page ->
                            val imageWidth = width ?: page.width
                            // With a width given, the page's aspect ratio is kept using integer
                            // division. For example, width 300 on a 600×800 page gives 300*800/600
                            // = 400. Without a width, the page's own size is used.
                            val imageHeight = if (width != null) imageWidth * page.height / page.width else page.height
                            val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                            Canvas(bitmap).apply {
                                drawColor(android.graphics.Color.WHITE)
                                drawBitmap(bitmap, 0f, 0f, null)
                            }

                            // Null clip and transform make the page fill the whole bitmap over the
                            // white background.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            CoroutineScope(Dispatchers.Main).launch {
                                onBitmap(bitmap)
                            }
                        }
                    }
                } catch (e: SecurityException) {
                    // A password-protected PDF is logged separately, but the caller gets the same
                    // null as for any other error.
                    Logger2.logErrorThrowable(e, "Error creating Password protected PDF preview")
                    CoroutineScope(Dispatchers.Main).launch {
                        onBitmap(null)
                    }
                } catch (e: Exception) {
                    Logger2.logErrorThrowable(e, "Error creating PDF preview")
                    CoroutineScope(Dispatchers.Main).launch {
                        onBitmap(null)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // This only catches failures in launching the coroutine; errors inside it are handled by
        // the inner catches.
        Logger2.logErrorThrowable(e, "Error creating PDF preview")
    }

}
