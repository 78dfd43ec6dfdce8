/*
 * Holds one packet and serialises it as the flag bits, then a two-byte little-endian total length
 * only when flag bit 0 is set, then the payload. Equality compares payload contents rather than
 * array identity.
 */
package app.lifecycle2

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

class Packet(
    val flags: PacketFlags,
    val totalLength: Short,
    val payload: ByteArray,
) {
    fun toBytes(): ByteArray {
        // BitSet.toByteArray drops trailing zero bytes, so an all-clear flag set contributes no
        // flag byte.
        var result = flags.rawValue.toByteArray()
        if (flags.rawValue[0]) {
            // Example: a totalLength of 300 is written as the bytes 0x2C, 0x01.
            val buffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
            buffer.putShort(totalLength)
            val lengthBytes = buffer.array()
            result = result + lengthBytes
        }
        result = result + payload
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Packet) return false

        if (flags != other.flags) return false
        if (totalLength != other.totalLength) return false
        if (!payload.contentEquals(other.payload)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = flags.hashCode()
        result = 31 * result + totalLength.hashCode()
        result = 31 * result + payload.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "Packet(flags=$flags, totalLength=$totalLength, payload=${Arrays.toString(payload)})"
    }
}
