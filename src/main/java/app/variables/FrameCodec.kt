/*
 * Walks and patches a byte buffer made of type-length-value frames: a type byte, a length byte,
 * then that many payload bytes. forEachFrame drives the walk and hands each frame to a callback
 * that can stop it. markEscapedFrame and writeTimestamp are such callbacks, and they edit the
 * buffer in place. unescape runs them on a copy: it marks the first type-7 frame, and it stamps
 * the first type-14 frame only if that mark rewrote bytes.
 */
package app.variables

import kotlin.jvm.internal.Ref

object FrameCodec {

    fun forEachFrame(
        bytes: ByteArray,
        callback: (valueCode: Int, length: Int, offset: Int) -> Boolean
    ) {
        var offset = 0
        // Two header bytes must remain, so a lone trailing byte is ignored.
        while (offset + 2 <= bytes.size) {
            val type = bytes[offset].toInt() and 0xFF
            val length = bytes[offset + 1].toInt() and 0xFF
            if (offset + 2 + length > bytes.size) {
                break // Malformed structure
            }
            // A true result ends the walk, so a helper that returns true on its matching frame
            // handles only the first such frame.
            val shouldBreak = callback(type, length, offset)
            if (shouldBreak) {
                break
            }
            // A frame at offset 0 with length 8 puts the next header at offset 10.
            offset += 2 + length
        }
    }

    fun writeTimestamp(bytes: ByteArray, type: Int, length: Int, offset: Int) : Boolean {
        // Other frames return false so the walk keeps looking.
        if (!(type == 14 && length == 8)) return false

        // Current Unix epoch time in ms in the upper 48 bits, big-endian
        val timestamp = (System.currentTimeMillis().toULong() shl 16) or (0UL shl 1)

        // The value goes into the 8 payload bytes after the header, most significant byte first.
        byteArrayOf(
            (timestamp shr 56).toByte(),
            (timestamp shr 48).toByte(),
            (timestamp shr 40).toByte(),
            (timestamp shr 32).toByte(),
            (timestamp shr 24).toByte(),
            (timestamp shr 16).toByte(),
            (timestamp shr 8).toByte(),
            timestamp.toByte(),
        ).forEachIndexed { timestampOffset, timestampByte ->
            bytes[offset + 2 /* type, length*/ + timestampOffset] = timestampByte
        }

        return true
    }

    fun markEscapedFrame(
        bytes: ByteArray,
        foundEscapedFrame: Ref.BooleanRef,
        type: Int,
        length: Int,
        offset: Int,
    ): Boolean {
        // Only a type-7 frame with an 8-byte payload qualifies, and the walk stops there even if
        // no 0xFC byte is found.
        if (!(type == 7 && length == 8)) return false

        val escapeCodePos = offset + 2 + 1
        // When the second payload byte is 0xFC, the first two payload bytes are rewritten and the
        // shared flag tells unescape to stamp a timestamp.
        if (bytes[escapeCodePos] == 0xFC.toByte()) {
            bytes[offset + 2] = 0xFD.toByte()
            bytes[escapeCodePos] = 0x00
            foundEscapedFrame.element = true
        }

        return true
    }

    fun ByteArray.unescape(): ByteArray {
        // Edits are made on a copy, so the receiver array stays unchanged.
        val copy = copyOf()
        val foundEscapedFrame = Ref.BooleanRef()

        forEachFrame(copy) { type, length, offset ->
            markEscapedFrame(copy, foundEscapedFrame, type, length, offset)
        }
        // The second pass runs only when the first pass rewrote a frame.
        if (foundEscapedFrame.element) {
            forEachFrame(copy) { type, length, offset ->
                writeTimestamp(copy, type, length, offset)
            }
        }
        return copy
    }
}
