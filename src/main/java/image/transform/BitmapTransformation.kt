package image.transform

import android.graphics.Bitmap
import app.sizing.Size2

/**
 * Applies a transformation to a [Bitmap].
 */
interface BitmapTransformation {

    /**
     * Applies the transformation to [input] and returns the result.
     */
    suspend fun transform(input: Bitmap, size: Size2): Bitmap

    /**
     * Key that identifies this transformation.
     */
    val cacheKey: String
}
