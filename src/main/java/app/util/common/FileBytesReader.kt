/*
 * Reads a whole file into a buffer sized from File.length and logs any failure. An IOException is
 * rethrown after logging; other exceptions are swallowed and the buffer is returned.
 */
package app.util.common

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger

object FileBytesReader {
  private val TAG = FileBytesReader::class.java.name
  private val logger: Logger = Logger.getLogger(TAG)

  @Throws(IOException::class)
  fun readBytes(file: File?): ByteArray? {
    val bytes: ByteArray? = file?.let { ByteArray(it.length().toInt()) }
    var inputStream: FileInputStream? = null
    try {
      inputStream = FileInputStream(file)
      inputStream.read(bytes)
    } catch (e: Exception) {
      logger.log(Level.WARNING, "File could not be read: " + e.message + ".")
      // For a null file, bytes is null and FileInputStream throws a NullPointerException, which is
      // only logged, so null is returned.
      if (e is IOException) throw e
    } finally {
      inputStream?.close()
    }
    return bytes
  }
}
