/*
 * Rebuilds a message from successive packets. A packet with flag bit 0 set starts a new message
 * and declares its total length. Later packets append their payloads until the buffer reaches that
 * length. Each receive returns success carrying completeness, or failure on a bad format or size.
 */
package app.lifecycle2

import errors.SimpleException

class FragmentReassembler {
    internal lateinit var receiving: ByteArray
    private var expectedLength: Int = 0
    private var header: ByteArray? = null
    private var headerLength = 0

    fun receive(data: ByteArray): Result<Boolean> {
        val packet = PacketDecoder.parse(data)
        val invalidPacket = packet == null || !packet.flags.isExclusive

        if (packet != null && !invalidPacket) {
            // A start packet resets the buffer, and a declared length of zero is rejected
            // outright.
            if (packet.flags.rawValue[0]) {
                if (packet.totalLength.toInt() == 0) {
                    expectedLength = 0
                    receiving = byteArrayOf()
                    return Result.failure(SimpleException("Wrong data size"))
                }
                expectedLength = packet.totalLength.toInt()
                receiving = byteArrayOf()
            }
            receiving = if (!::receiving.isInitialized || receiving.isEmpty()) packet.payload else receiving + packet.payload
            // Growing past the declared length discards everything. This also covers a
            // continuation arriving with no start, where expectedLength is 0. Lengths above 32767
            // read as negative and fail here too.
            if (receiving.size > expectedLength) {
                expectedLength = 0
                receiving = byteArrayOf()
                return Result.failure(SimpleException("Wrong data size"))
            }
        } else {
            return Result.failure(SimpleException("Wrong data format"))
        }
        return Result.success(isComplete())
    }

    fun isComplete(): Boolean {
        return expectedLength > 0 && expectedLength == receiving.size
    }
}
