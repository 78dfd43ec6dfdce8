package app.websocket.compression

import app.streams.i
import java.io.Closeable
import java.util.zip.Deflater

class MessageDeflater(
  private val noContextTakeover: Boolean,
) : Closeable {
  private val outputBuffer = ol1.e()
  /**
   * Default compression level; nowrap gives raw deflate with no zlib header or checksum.
   */
  private val deflater = Deflater(-1, true)
  private val deflaterSink = i(outputBuffer, deflater)

  private fun ol1.e.endsWith(suffix: ol1.h): Boolean {
    return s(size - suffix.Z(), suffix)
  }

  /**
   * Compresses all bytes from [buffer]. When this returns [buffer] will contain the compressed
   * data.
   */
  fun compress(buffer: ol1.e) {
    // A previous call must have moved all output out of outputBuffer.
    require(outputBuffer.size == 0L)

    // Resetting drops the history from earlier messages, so each message compresses on its own.
    if (noContextTakeover) deflater.reset()

    deflaterSink.k0(buffer, buffer.size)
    deflaterSink.flush()

    if (outputBuffer.endsWith(tailBytes)) {
      // Drop the last four bytes of the sync flush trailer
      val fourBytesLessSize = outputBuffer.size - 4
      outputBuffer.C().use { outputBufferUnsafeCursor ->
        outputBufferUnsafeCursor.c(fourBytesLessSize)
      }
    } else {
      // Output without the trailer gets a single zero byte appended instead.
      outputBuffer.writeByte(0)
    }

    buffer.k0(outputBuffer, outputBuffer.size)
  }

  override fun close() {
    deflaterSink.close()
  }
}
