/*
 * Decompresses raw-deflate payloads in place, reusing one Inflater across messages unless
 * noContextTakeover is set. Each call moves the payload into a private buffer, appends a four-byte
 * trailer, and inflates into the caller's buffer.
 */
package app.websocket.compression

import okio.Buffer
import okio.InflaterSource
import java.io.Closeable
import java.io.IOException
import java.util.zip.Inflater

class MessageInflater(
  private val noContextTakeover: Boolean,
) : Closeable {
  private val inputBuffer = Buffer()

  private val inflater = Inflater(true)
  private val inflaterSource = InflaterSource(inputBuffer, inflater)

  /**
   * Uncompresses all bytes from [buffer]. When this returns [buffer] will contain the uncompressed
   * data.
   */
  @Throws(IOException::class)
  fun decompress(buffer: Buffer) {
    require(inputBuffer.size == 0L)
    if (noContextTakeover) inflater.reset()

    inputBuffer.writeAll(buffer)
    inputBuffer.writeInt(0xffff)

    // The target is cumulative because bytesRead also counts earlier messages.
    val totalBytesToRead = inflater.bytesRead + inputBuffer.size
    do {
      inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
    } while (inflater.bytesRead < totalBytesToRead)
  }

  @Throws(IOException::class)
  override fun close() {
    inflaterSource.close()
  }
}
