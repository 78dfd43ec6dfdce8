package gif

import app.streams.e
import app.streams.h
import app.streams.k0_2
import app.streams.o_2

class GifFixingSource(delegate: k0_2) : o_2(delegate) {

    private val buffer = e()

    /**
     * Returns -1 when nothing was written, and 0 only when byteCount is 0 and nothing is buffered.
     */
    override fun z(sink: e, byteCount: Long): Long {
        request(byteCount)

        if (buffer.size == 0L) {
            return if (byteCount == 0L) 0L else -1L
        }

        var offset = 0L

        // Each marker is copied through its fourth byte. The next five bytes are then checked and
        // may be rewritten in place.
        do {
            val pos = indexOfGraphicControl(graphicControlMarker)
            if (pos == -1L) break
            offset += readBuffered(sink, pos + 4)

            // Frame delays shorter than 2 hundredths of a second are rewritten to 10.
            if (request(5)) {
                val blockSize = buffer.m(4L).toUByte().toInt()
                // The byte at offset 2 is the high byte. Bytes 0x01,0x00 read as 1, which is below
                // 2, so 0x0A,0x00 is written instead.
                val delay = (buffer.m(2L).toUByte().toInt() shl 8) or buffer.m(1L).toUByte().toInt()

                if (blockSize == 0 && delay < 2) {
                    sink.writeByte(buffer.m(0L).toInt())
                    sink.writeByte(0x0A)
                    sink.writeByte(0)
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
     * Negative results are clamped to 0 so they never lower the running offset.
     */
    private fun readBuffered(sink: e, byteCount: Long): Long = buffer.z(sink, byteCount).coerceAtLeast(0L)
    private fun request(byteCount: Long): Boolean {
        if (buffer.size >= byteCount) return true
        val deficit = byteCount - buffer.size
        return super.z(buffer, deficit) == deficit
    }

    private fun indexOfGraphicControl(bytes: h): Long {
        var fromIndex = -1L

        while (true) {
            val index = buffer.n(bytes.h(0), fromIndex + 1L)

            if (index == -1L) {
                return -1L
            } else if (request(bytes.Z()) && buffer.s(index, bytes)) {
                return index
            }

            fromIndex = index
        }
    }


    private companion object {
        // Start of a GIF graphic control extension block.
        val graphicControlMarker = h.b("0021F904")
    }
}
