/*
 * Renders single PDF pages to drawables through the platform PdfRenderer and counts the pages in a
 * PDF file. A page reference holds a URI and page number. Rendering opens a read-only descriptor,
 * builds a renderer, opens the page, sizes a bitmap from the requested size, draws on the default
 * dispatcher and rejects bitmaps over a megabyte limit. Open, render and close failures are logged
 * and turned into null instead of being thrown.
 */
package app.color

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.pdf.PdfPageReference
import coil3.size.Dimension
import coil3.size.Size as ImageSize
import coil3.size.Size as createImageSize
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// 1 MB = 10^6 bytes
private val BYTES_PER_MB = 10.0.pow(6.0)

/**
 * ARGB_8888 takes four bytes per pixel, so a 1000x1000 page costs 4 MB against the size limit.
 */
private val BITMAP_CONFIG: Bitmap.Config = Bitmap.Config.ARGB_8888

private val LOGGER = Logger.getLogger("PdfRendererExt")

private fun PdfRenderer.closeQuietly() {
    try {
        close()
    } catch (exception: Exception) {
        LOGGER.log(Level.WARNING, "Failed to close PdfRenderer: ${exception.message}")
    }
}

private fun PdfRenderer.Page.closeQuietly() {
    try {
        close()
    } catch (exception: Exception) {
        LOGGER.log(Level.WARNING, "Failed to close Page: ${exception.message}")
    }
}

/**
 * The page is logged as opened before openPage runs, so the message appears even when opening
 * fails; an out-of-range page number gives null.
 */
private fun PdfRenderer.openQuietly(pageNumber: Int): PdfRenderer.Page? {
    return try {
        LOGGER.log(Level.INFO, "Opened page: $pageNumber")
        openPage(pageNumber)
    } catch (exception: Exception) {
        LOGGER.log(Level.WARNING, "Failed to open page: ${exception.message}")
        null
    }
}

private fun Context.openOrNull(uri: Uri): PdfRenderer? {
    return try {
        // openFileDescriptor may return null, which gives null here; a descriptor that isn't a PDF
        // is closed by openRenderer before its exception is swallowed.
        contentResolver.openFileDescriptor(uri, "r")?.openRenderer()
    } catch (e: Exception) {
        null
    }
}

private fun File.open(): PdfRenderer? {
    return try {
        ParcelFileDescriptor.open(
            this, ParcelFileDescriptor.MODE_READ_ONLY
        ).openRenderer()
    } catch (e: Exception) {
        null
    }
}

/**
 * The descriptor is closed when it is no PDF, since no renderer then owns it.
 */
private fun ParcelFileDescriptor.openRenderer(): PdfRenderer {
    return try {
        PdfRenderer(this)
    } catch (e: Exception) {
        close()
        throw e
    }
}

private suspend fun Context.render(
    page: PdfRenderer.Page, targetSize: ImageSize, maxBitmapSize: Int = 30
): Drawable? = withContext(Dispatchers.Default) {
    try {
        val scaledSize = getSize(targetSize, page)
        // A dimension that isn't in pixels would fall back to 0, and createBitmap rejects a zero
        // size, which the catch turns into null.
        val scaledWidth =
            ((scaledSize.width as? Dimension.Pixels)?.px ?: 0)
        val scaledHeight =
            ((scaledSize.height as? Dimension.Pixels)?.px ?: 0)

        val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, BITMAP_CONFIG)
        runBlocking {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }.also {
            LOGGER.log(Level.INFO, "Closed page: ${page.index}")
        }
        // The page is closed once drawn and before the size check, so a rejected bitmap still
        // releases the page.
        page.closeQuietly()
        // Example: a 2000x3000 bitmap is 24,000,000 bytes, so 24 MB, which passes the default
        // limit of 30.
        val fileSizeMb = bitmap.allocationByteCount / BYTES_PER_MB
        LOGGER.log(Level.INFO, "Bitmap fileSize: $fileSizeMb MB")
        LOGGER.log(Level.INFO, "Bitmap resolution: ${bitmap.width}x${bitmap.height}")
        // The limit is raised as an exception so the shared catch logs the message and returns
        // null.
        if (fileSizeMb > maxBitmapSize) {
            throw Exception("Generated bitmap too large: $fileSizeMb MB")
        } else {
            BitmapDrawable(resources, bitmap)
        }
    } catch (e: Exception) {
        LOGGER.log(Level.WARNING, e.message)
        null
    }
}

/**
 * Fits the page to the requested size while keeping its aspect ratio. With both sides in pixels
 * the smaller scale wins, with one side that side is matched exactly, and otherwise the page is
 * scaled to the display height.
 */
internal fun Context.getSize(requestedSize: ImageSize, page: PdfRenderer.Page): ImageSize {
    val targetHeight = requestedSize.height
    val targetWidth = requestedSize.width
    val isTargetHeightPixels = targetHeight is Dimension.Pixels
    val isTargetWidthPixels = targetWidth is Dimension.Pixels

    return when {
        isTargetHeightPixels && isTargetWidthPixels -> {
            targetWidth as Dimension.Pixels
            targetHeight as Dimension.Pixels
            val widthScale = targetWidth.px.toFloat() / page.width
            val heightScale = targetHeight.px.toFloat() / page.height
            // Example: a 600x800 page into 300x300 gives scales 0.5 and 0.375, so 0.375 applies
            // and the result is 225x300.
            val scale = minOf(widthScale, heightScale)
            createImageSize(
                width = (page.width * scale).toInt(), height = (page.height * scale).toInt()
            )
        }

        isTargetHeightPixels -> {
            targetHeight as Dimension.Pixels
            val scale = targetHeight.px.toFloat() / page.height
            createImageSize(
                width = (page.width * scale).toInt(), height = targetHeight.px
            )
        }

        isTargetWidthPixels -> {
            targetWidth as Dimension.Pixels
            val widthScale = targetWidth.px.toFloat() / page.width
            createImageSize(
                width = targetWidth.px, height = (page.height * widthScale).toInt()
            )
        }

        else -> {
            // With neither side in pixels, a 600x800 page on a display 2400 pixels tall scales by
            // 3 to 1800x2400.
            val displayHeight = resources.displayMetrics.heightPixels
            val heightScale = displayHeight.toFloat() / page.height
            createImageSize(
                width = (page.width * heightScale).toInt(), height = displayHeight
            )
        }
    }
}

internal fun Uri.toPageSource(pageNumber: Int): PdfPageReference {
    return PdfPageReference(this, pageNumber)
}

internal suspend fun Context.render(
    pageReference: PdfPageReference, requestedSize: ImageSize
): Drawable? = withContext(Dispatchers.Default) {
    // A URI that cannot be opened or isn't a PDF ends the call with null before any renderer
    // exists.
    val renderer = openOrNull(pageReference.uri) ?: return@withContext null
    try {
        val page = renderer.openQuietly(pageReference.pageNumber) ?: return@withContext null
        render(page, requestedSize)
    } finally {
        // Runs on the early null return from a failed page open too, so the renderer is closed on
        // every path once it was created.
        renderer.closeQuietly()
    }
}

/**
 * Returns null when the file cannot be opened as a PDF; otherwise the renderer is closed right
 * after the count is read.
 */
internal fun File.countPages(): Int? {
    val renderer = open()
    return if (renderer != null) {
        val pageCount = renderer.pageCount
        renderer.closeQuietly()
        pageCount
    } else {
        null
    }
}

internal fun Context.createPageReferenceOrNull(file: File, pageNumber: Int): PdfPageReference? {
    // A null content URI for the file yields no page reference.
    val fileUri = getContentUri(file)
    return if (fileUri != null) {
        PdfPageReference(fileUri, pageNumber)
    } else {
        null
    }
}
