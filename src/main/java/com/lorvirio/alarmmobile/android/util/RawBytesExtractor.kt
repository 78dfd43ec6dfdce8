package com.lorvirio.alarmmobile.android.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Helper class to extract bytes from an InputStream
 */
class RawBytesExtractor @Throws(IOException::class) constructor(inputStream: InputStream) {

    companion object

    val rawBytes = inputStream.getBytesFromStream()

    /**
     * Extracts rawBytes array between an offset and length.
     *
     * @param offset Index into rawBytes array
     * @param length Number of bytes to extract
     *
     * @return Extracted slice of bytes.
     */
    fun extractBytes(offset: Int, length: Int): ByteArray {
        val slice = ByteArray(length)
        System.arraycopy(rawBytes, offset, slice, 0, length)
        return slice
    }

    /**
     * Extracts an Integer value from the rawBytes array.
     * Extracts the four bytes starting at the offset and reads them as
     * a little-endian integer.
     *
     * @param offset Index into rawBytes array
     *
     * @return The extracted int.
     */
    fun extractInt(offset: Int): Int  {
        return ByteBuffer.wrap(extractBytes(offset, 4))
            .order(ByteOrder.LITTLE_ENDIAN)
            .int
    }

    // Converts an input stream into an array of bytes
    private fun InputStream.getBytesFromStream(): ByteArray {
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(8 * 1024)
        var count: Int
        while (read(buffer).also { count = it } > -1) {
            baos.write(buffer, 0, count)
        }
        close()

        return baos.toByteArray().also {
            baos.flush()
            baos.close()
        }
    }
}
