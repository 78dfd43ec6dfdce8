package app.imagedialog

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.sqrt

object ImageCompressor {

    private fun compressToJpeg(bitmap: Bitmap, compressionQuality: Int): ByteArray {
        ByteArrayOutputStream().apply {
            // JPEG has no alpha channel, so transparency is not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, this)

            return toByteArray()
        }
    }

    private fun compressImageFromUri(
        contentResolver: ContentResolver,
        imageUri: Uri,
        maxImageSizeBytes: Int,
        compressionQuality: Int
    ): ByteArray {

        val bitmap = decodeBitmapFromUri(contentResolver, imageUri)

        // Compresses once at full size. While the JPEG exceeds maxImageSizeBytes the bitmap is
        // scaled down and compressed once more.
        var scaled = bitmap
        var jpeg = compressToJpeg(scaled, compressionQuality)
        while (jpeg.size > maxImageSizeBytes) {
            scaled = scaleBitmap(scaled, jpeg.size, maxImageSizeBytes)
            jpeg = compressToJpeg(scaled, compressionQuality)
        }
        return jpeg
    }

    private fun scaleBitmap(bitmap: Bitmap, bitmapSizeBytes: Int, maxImageSizeBytes: Int): Bitmap {
        // Each side is divided by the square root of the byte ratio, so the pixel count shrinks by
        // the byte ratio. For example, a 2,000,000-byte JPEG with a 500,000-byte limit gives ratio
        // 2, so 4000x3000 becomes 2000x1500.
        val ratio = sqrt(bitmapSizeBytes.toFloat() / maxImageSizeBytes.toFloat())

        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / ratio).toInt(),
            (bitmap.height / ratio).toInt(),
            false
        )
    }

    fun decodeBitmapFromUri(contentResolver: ContentResolver, imageUri: Uri): Bitmap {
        // ImageDecoder requires API level 28 or later.
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, imageUri))
    }

    fun decodeBase64Bitmap(encodedImage: String): Bitmap {
        // Base64.decode throws IllegalArgumentException on malformed input.
        Base64.decode(encodedImage, Base64.DEFAULT).also {
            return BitmapFactory.decodeByteArray(it, 0, it.size)
        }
    }

    fun encodeImageToBase64(
        contentResolver: ContentResolver,
        imageUri: Uri,
        maxImageSizeBytes: Int,
        compressionQuality: Int
    ): String {
        // The DEFAULT flag wraps lines, and decodeBase64Bitmap decodes with the same flag.
        return Base64.encodeToString(
            compressImageFromUri(
                contentResolver,
                imageUri,
                maxImageSizeBytes,
                compressionQuality
            ), Base64.DEFAULT
        )
    }
}
