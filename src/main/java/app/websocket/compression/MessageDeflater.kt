package app.websocket.compression

import okio.Buffer
import okio.ByteString
import okio.DeflaterSink
import java.io.Closeable
import java.util.zip.Deflater

class MessageDeflater(
  private val noContextTakeover: Boolean,
) : Closeable {
  private val outputBuffer = Buffer()
  /**
   * Default compression level; nowrap gives raw deflate with no zlib header or checksum.
   */
  private val deflater = Deflater(-1, true)
  private val deflaterSink = DeflaterSink(outputBuffer, deflater)

  private fun Buffer.endsWith(suffix: ByteString): Boolean {
    return rangeEquals(size - suffix.size, suffix)
  }

  /**
   * Compresses all bytes from [buffer]. When this returns [buffer] will contain the compressed
   * data.
   */
  fun compress(buffer: Buffer) {
    // A previous call must have moved all output out of outputBuffer.
    require(outputBuffer.size == 0L)

    // Resetting drops the history from earlier messages, so each message compresses on its own.
    if (noContextTakeover) deflater.reset()

    deflaterSink.write(buffer, buffer.size)
    deflaterSink.flush()

    if (outputBuffer.endsWith(tailBytes)) {
      // Drop the last four bytes of the sync flush trailer
      val fourBytesLessSize = outputBuffer.size - 4
      outputBuffer.readAndWriteUnsafe().use { outputBufferUnsafeCursor ->
        outputBufferUnsafeCursor.resizeBuffer(fourBytesLessSize)
      }
    } else {
      // Output without the trailer gets a single zero byte appended instead.
      outputBuffer.writeByte(0)
    }

    buffer.write(outputBuffer, outputBuffer.size)
  }

  override fun close() {
    deflaterSink.close()
  }
}
