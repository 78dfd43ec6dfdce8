/*
 * Parses raw bytes into a Packet. It returns null for empty input, or when not exactly one of flag
 * bits 0 and 1 is set.
 */
package app.lifecycle2

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.BitSet

object PacketDecoder {
    fun parse(data: ByteArray): Packet? {
        if (data.isEmpty()) return null
        // indexOf of the first byte always finds index 0, so the flags byte is always data[0].
        val offset = data.indexOf(data.first())

        val flagsByte = data[offset]
        val flagsBuffer = ByteBuffer.allocate(Byte.SIZE_BYTES * 8).order(ByteOrder.LITTLE_ENDIAN)
        val flags = PacketFlags(BitSet.valueOf(longArrayOf(flagsByte.toLong())))
        var payloadOffset = offset + 1

        if (!flags.isExclusive) return null

        var totalLen: Short = 0u.toShort()
        // The length is read only when there are at least three bytes. Otherwise totalLength stays
        // 0, which FragmentReassembler rejects for start packets.
        if (flags.rawValue[0] && data.size >= 3) {
            val lengthBytes = data.copyOfRange(payloadOffset, payloadOffset + 2)
            val lengthBuffer = ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN)
            totalLen = lengthBuffer.short
            payloadOffset += 2
        }

        val payload = data.copyOfRange(payloadOffset, data.size)
        return Packet(flags, totalLen, payload)
    }
}
