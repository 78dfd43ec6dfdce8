/*
 * Loads a whole input stream into memory once, when the object is built. It then serves copies of
 * byte ranges and little-endian 32-bit ints read from that buffer.
 */
package app.util2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteReader @Throws(IOException::class) constructor(inputStream: InputStream) {

    private val bytes = readAll(inputStream)

    fun copyBytes(startPos: Int, numBytes: Int): ByteArray {
        val tempBytes = ByteArray(numBytes)

        // Throws IndexOutOfBoundsException if startPos or numBytes is negative, or if the range
        // runs past the end of the buffer.
        System.arraycopy(bytes, startPos, tempBytes, 0, numBytes)

        return tempBytes
    }

    fun readIntLittleEndian(startPos: Int): Int {
        // Example: bytes 01 00 00 00 at startPos give 1.
        return ByteBuffer.wrap(copyBytes(startPos, 4)).order(ByteOrder.LITTLE_ENDIAN).int
    }

    fun getBytes(): ByteArray {
        // Returns the internal array itself, so any write by the caller changes what later reads
        // see.
        return bytes
    }

    @Throws(IOException::class)
    private fun readAll(inputStream: InputStream): ByteArray {
        val baos = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        var len: Int
        len = inputStream.read(buf)
         // read returns -1 only at end of stream, so a zero-length read just loops again.
         while (len > -1) {
            baos.write(buf, 0, len)
             len = inputStream.read(buf)
        }

        inputStream.close()
        val bytes = baos.toByteArray()

        baos.flush()

        baos.close()
        return bytes
    }
}
