package app.call

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import app.auth2.Logger2
import java.io.File

object BitmapUtils {

    /**
     * Scales the image to the view size and centers it on a bitmap of the view's size
     */
    fun fitBitmapToView(bmp: Bitmap, view: View): Bitmap {
        Logger2.logInfo("BitmapUtils/loadImage", "Size: " + bmp.width + " x " + bmp.height + ", bg: " + view.measuredWidth + " x " + view.measuredHeight)

        val bgWidth = view.measuredWidth
        val bgHeight = view.measuredHeight

        val newBmp = if (bgHeight > bgWidth) {
            Bitmap.createScaledBitmap(bmp, bgWidth, (bgWidth.toLong() * bmp.height / bmp.width).toInt().coerceAtLeast(1), false)
        } else {
            Bitmap.createScaledBitmap(bmp, (bgHeight.toLong() * bmp.width / bmp.height).toInt().coerceAtLeast(1), bgHeight, false)
        }

        val bmpWithBorder = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmpWithBorder)
        // shr 1 halves the leftover space to center the image. A larger image gives a negative
        // offset and is cropped equally on both sides.
        canvas.drawBitmap(newBmp, ((bgWidth - newBmp.width) shr 1).toFloat(),
                ((bgHeight - newBmp.height) shr 1).toFloat(), null)

        return bmpWithBorder
    }

    /**
     * The first pass reads only outWidth and outHeight, and the second pass decodes with the
     * computed sample size. Returns null when the file cannot be decoded.
     */
    fun decodeSampledBitmap(file: File, reqWidth: Int, reqHeight: Int): Bitmap? {

        // First decode with inJustDecodeBounds=true to check dimensions
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file.absolutePath, options)
    }

    /**
     * Example: a 4000 x 3000 image with a 1000 x 750 request gives halves of 2000 x 1500. Sizes 1
     * and 2 pass the loop test and 4 fails it (375 < 750), so the result is 4 and the decoded
     * image is 1000 x 750.
     */
    private fun calculateInSampleSize(
            options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        // With a request of 0, the loop ends only when doubling wraps to 0, and the check below
        // turns that into 1.
        var inSampleSize = 1

        // Images already within the requested size keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height shr 1
            val halfWidth: Int = width shr 1

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight &&
                    halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
                // doubling overflowed, fall back to no sampling
                if (inSampleSize == 0) {
                    return 1
                }
            }
        }

        return inSampleSize
    }
}
