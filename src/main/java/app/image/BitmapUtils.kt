/*
 * Stateless bitmap helpers built on android.graphics: scaling by width or up to a minimum height,
 * cropping by fractions, darkening in place, and turning drawables into bitmaps or Google Maps
 * marker icons. Scaling and cropping go through Bitmap.createBitmap with a Matrix or a region, so
 * each of those results is a new bitmap, while darken writes back into its input.
 * decodeScaledToMinHeight feeds BitmapFactory output into scaleToMinHeight, and createVectorIcon
 * chains loadVectorDrawable into bitmapToIcon. Scaling failures that are caught here are logged
 * through Logger2 and returned as null.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.util4.Logger2
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object BitmapUtils {

@JvmStatic
fun scaleToWidth(source: Bitmap?, contentWidth: Int): Bitmap? {
    var scaledBitmap: Bitmap? = null
    if (source != null && source.getWidth() > 0 && source.getHeight() > 0) {
        // The same ratio is used for both axes, so the aspect ratio holds: a 400x300 source with
        // contentWidth 200 gives 0.5 and a 200x150 result.
        val scaleRatio = contentWidth / source.getWidth().toFloat()
        val matrix = Matrix()
        matrix.postScale(scaleRatio, scaleRatio)
        // Both catches leave scaledBitmap null, so callers get null after a logged failure. A
        // contentWidth of 0 gives a zero-size target, which createBitmap rejects with
        // IllegalArgumentException.
        try {
            scaledBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true)
        } catch (e: OutOfMemoryError) {
            Logger2.logErrorThrowable(e, "Image frame could not be resized - out of memory.")
        } catch (e: IllegalArgumentException) {
            Logger2.logErrorThrowable(e, "Image frame with width or height of zero.")
        }
        return scaledBitmap
    }
    // Reached for a null source or one with a non-positive side, and no scaling is tried.
    Logger2.logError("Image frame could not be decoded")
    return null
}

/**
 * Frames that fail to scale are dropped, so the result can be shorter than the input and its
 * indices need not match the input's.
 */
fun scaleAllToWidth(bitmaps: MutableList<Bitmap?>, width: Int): MutableList<Bitmap?> {
    val scaledBitmaps = ArrayList<Bitmap?>()
    for (bitmap in bitmaps) {
        val scaledBitmap = scaleToWidth(bitmap, width)
        if (scaledBitmap != null) {
            scaledBitmaps.add(scaledBitmap)
        }
    }
    return scaledBitmaps
}

fun scaleToMinHeight(rawBitmap: Bitmap?, minHeight: Int): Bitmap? {
    var scaledBitmap: Bitmap? = null
    if (rawBitmap == null) {
        return null
    }
    // Bitmaps that are already tall enough come back as the same instance, unscaled. Only shorter
    // ones are enlarged, so this never shrinks an image.
    if (rawBitmap.getHeight() >= minHeight) {
        return rawBitmap
    }
    // Example: an 80x50 bitmap with minHeight 120 gives a factor of 2.4 and a 192x120 result.
    val scaleFactor = minHeight * 1.0f / rawBitmap.getHeight()
    val matrix = Matrix()
    matrix.postScale(scaleFactor, scaleFactor)
    // Only OutOfMemoryError is caught here, and null is returned after it is logged.
    try {
        scaledBitmap = Bitmap.createBitmap(
            rawBitmap, 0, 0,
            rawBitmap.getWidth(),
            rawBitmap.getHeight(), matrix, true
        )
    } catch (e: OutOfMemoryError) {
        Logger2.logErrorThrowable(
            e,
            "Could not resize header logo - out of memory"
        )
    }
    return scaledBitmap
}

/**
 * Decodes the image from the given [ByteArray] and makes sure that the resulting bitmap has at least [minHeight] height
 */
@JvmStatic
fun decodeScaledToMinHeight(bytes: ByteArray?, minHeight: Int): Bitmap? {
    if (bytes == null) {
        return null
    }
    // decodeByteArray yields null for bytes it can't decode, and scaleToMinHeight passes that null
    // straight back.
    return scaleToMinHeight(BitmapFactory.decodeByteArray(bytes, 0, bytes.size), minHeight)
}

fun cropPercent(
    bitmap: Bitmap,
    cropXStartPercentage: Double,
    cropYStartPercentage: Double,
    cropWidthPercentage: Double,
    cropHeightPercentage: Double
): Bitmap {
    val width = bitmap.getWidth()
    val height = bitmap.getHeight()
    Logger2.logVerbose("cropBitmap: fullBitmapWidth: " + width + "; fullBitmapHeight: " + height)

    // Fractions are multiplied by the full size and truncated. On a 1000x800 bitmap, the values
    // 0.1, 0.25, 0.5 and 0.5 give x 100, y 200 and a 500x400 region. The region must lie inside
    // the bitmap, or createBitmap throws IllegalArgumentException.
    val croppedBitmap = Bitmap.createBitmap(
        bitmap,
        (width * cropXStartPercentage).toInt(), (height * cropYStartPercentage).toInt(),
        (width * cropWidthPercentage).toInt(), (height * cropHeightPercentage).toInt()
    )
    return croppedBitmap
}

fun darken(bm: Bitmap): Bitmap {
    // The canvas draws onto the same bitmap it reads, so the input is changed in place and then
    // returned. Canvas only accepts a mutable bitmap.
    val canvas: Canvas = Canvas(bm)
    val paint: Paint = Paint(Color.RED)
    // The multiply colour scales each RGB channel by 0x7F/0xFF, about one half, and adds nothing,
    // so a channel value of 200 becomes about 100.
    paint.setColorFilter(LightingColorFilter(0xFF7F7F7F.toInt(), 0x00000000))
    canvas.drawBitmap(bm, Matrix(), paint)
    return bm
}

@JvmStatic
fun drawableToBitmap(drawable: Drawable): Bitmap {
    // Passes no size, so the drawable's intrinsic width and height are used.
    return drawableToBitmapSized(drawable)
}

fun drawableToBitmapSized(drawable: Drawable, width: Int = drawable.getIntrinsicWidth(), height: Int = drawable.getIntrinsicHeight()): Bitmap {
    // A BitmapDrawable hands back its own backing bitmap, and width and height are ignored.
    if (drawable is BitmapDrawable) {
        return drawable.getBitmap()
    }

    // Non-positive sizes, such as the -1 that drawables without an intrinsic size report, are
    // raised to 1 so createBitmap accepts them.
    val bitmap = Bitmap.createBitmap(
        (if (width > 0) width else 1),
        (if (height > 0) height else 1),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The bounds cover the whole bitmap, so the drawable fills it when drawn.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
    drawable.draw(canvas)
    return bitmap
}

fun createVectorIcon(context: Context, vectorDrawableId: Int, size: Int): BitmapDescriptor {
    val vectorDrawable = loadVectorDrawable(context, vectorDrawableId, size)
    return bitmapToIcon(vectorDrawable, size)
}

/**
 * Draws onto a transparent iconSize square, so a null drawable yields a blank icon.
 * loadVectorDrawable has already set the drawable's bounds to that square, so it fills the bitmap.
 */
private fun bitmapToIcon(vectorDrawable: Drawable?, iconSize: Int): BitmapDescriptor {
    val bitmap: Bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
    val canvas: Canvas = Canvas(bitmap)
    vectorDrawable?.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

private fun loadVectorDrawable(context: Context, vectorDrawableId: Int, iconSize: Int): Drawable? {
    // Bounds are set here because bitmapToIcon draws without setting them.
    val vectorDrawable: Drawable? = androidx.core.content.ContextCompat.getDrawable(context, vectorDrawableId)
    if (vectorDrawable != null) {
        vectorDrawable.setBounds(0, 0, iconSize, iconSize)
        return vectorDrawable
    }
    return null
}
}
