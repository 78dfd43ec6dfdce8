package app.network3

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Conversions for the IPv4 values that [android.net.DhcpInfo] holds as little-endian ints, and the
 * security check of a network's capability text.
 */
object WifiUtils {

    /** "a.b.c.d" from a little-endian IPv4 int (the low byte is the first part). */
    @JvmStatic
    fun intToIpString(address: Int): String =
        "${address and 0xff}.${address shr 8 and 0xff}.${address shr 16 and 0xff}.${address shr 24 and 0xff}"

    /** The address of a little-endian IPv4 int; an AssertionError when it can't be built. */
    @JvmStatic
    fun intToInetAddress(address: Int): InetAddress {
        val bytes = byteArrayOf(
            (address and 0xff).toByte(), (address shr 8 and 0xff).toByte(),
            (address shr 16 and 0xff).toByte(), (address shr 24 and 0xff).toByte()
        )
        return try {
            InetAddress.getByAddress(bytes)
        } catch (e: UnknownHostException) {
            throw AssertionError(e)
        }
    }

    /** The netmask of a prefix length (0..32) as a little-endian int, like the other DhcpInfo values. */
    @JvmStatic
    fun prefixLengthToNetmask(prefixLength: Int): Int {
        require(prefixLength in 0..32) { "Invalid prefix length $prefixLength" }
        val mask = if (prefixLength == 0) 0 else -1 shl (32 - prefixLength)
        return Integer.reverseBytes(mask)
    }

    /** Whether a network's capability (or security) text names WEP. */
    @JvmStatic
    fun isWep(capabilities: String?): Boolean = capabilities?.contains("WEP") == true
}
