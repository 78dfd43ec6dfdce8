/*
 * Renders a string as a QR code into a width by height RGB_565 bitmap. The padding is passed to
 * the encoder as the margin hint. Each true matrix cell becomes a black pixel and each false cell
 * a white one. A WriterException from the encoder reaches the caller.
 */
package com.lorvirio.alarmmobile.barcode.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object BarcodeUtils {
    @Throws(WriterException::class)
    fun getQRCodeBitmapFromUrl(url: String, width: Int, height: Int, padding: Int): Bitmap {
        val hints = mapOf(EncodeHintType.MARGIN to padding)
        val writer = QRCodeWriter()
        val bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hints)

        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }
}
