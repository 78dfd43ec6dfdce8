/*
 * Okio source that passes GIF bytes through while rewriting short frame delays in graphic control
 * blocks. Each read fills a private buffer from the delegate and copies bytes up to each marker
 * into the sink. It patches the delay bytes that follow when the block qualifies, then tops up the
 * sink toward the requested count.
 */
package gif

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source

class GifFixingSource(delegate: Source) : ForwardingSource(delegate) {

    private val buffer = Buffer()

    override fun read(sink: Buffer, byteCount: Long): Long {
        request(byteCount)

        // An empty buffer after the fill means the delegate is exhausted, so the read reports end
        // of stream, except for a zero-byte request.
        if (buffer.size == 0L) {
            return if (byteCount == 0L) 0L else -1L
        }

        var offset = 0L

        do {
            val pos = indexOfGraphicControl(graphicControlMarker)
            if (pos == -1L) break
            offset += readBuffered(sink, pos + 4)

            // Frame delays shorter than 2 hundredths of a second are rewritten to 10.
            if (request(5)) {
                val blockSize = buffer[4L].toUByte().toInt()
                // The delay is little-endian in bytes 1 and 2 after the marker; for example 0x01,
                // 0x00 gives 1, which is rewritten as 0x0A, 0x00.
                val delay = (buffer[2L].toUByte().toInt() shl 8) or buffer[1L].toUByte().toInt()

                if (blockSize == 0 && delay < 2) {
                    sink.writeByte(buffer[0L].toInt())
                    sink.writeByte(0x0A)
                    sink.writeByte(0)
                    // The three original bytes are dropped because their replacements were already
                    // written to the sink.
                    buffer.skip(3)
                }
            }
        } while (true)

        if (offset < byteCount) {
            offset += readBuffered(sink, byteCount - offset)
        }

        return if (offset == 0L) -1 else offset
    }

    /**
     * An empty buffer returns -1 from read; coercing it to 0 keeps the offset sums right.
     */
    private fun readBuffered(sink: Buffer, byteCount: Long): Long = buffer.read(sink, byteCount).coerceAtLeast(0L)
    private fun request(byteCount: Long): Boolean {
        if (buffer.size >= byteCount) return true
        val deficit = byteCount - buffer.size
        // Makes one delegate read; a short read returns false, though the bytes it got stay
        // buffered.
        return super.read(buffer, deficit) == deficit
    }

    private fun indexOfGraphicControl(bytes: ByteString): Long {
        var fromIndex = -1L

        while (true) {
            // Finds each occurrence of the first marker byte after the previous one, and returns
            // the first index where the whole marker matches.
            val index = buffer.indexOf(bytes[0], fromIndex + 1L)

            if (index == -1L) {
                return -1L
            } else if (request(bytes.size.toLong()) && buffer.rangeEquals(index, bytes)) {
                return index
            }

            fromIndex = index
        }
    }


    private companion object {
        // Start of a GIF graphic control extension block.
        val graphicControlMarker = "0021F904".decodeHex()
    }
}
