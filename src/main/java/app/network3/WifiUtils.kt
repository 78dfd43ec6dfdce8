package app.network3

import java.net.InetAddress

/**
 * Wi-Fi helpers over the forms that [android.net.wifi.WifiManager] hands out: a scan result's
 * capabilities text and the DHCP addresses packed into an int (first octet in the lowest byte).
 */
object WifiUtils {
    /** True when the network's capabilities (such as "[WEP][ESS]") name WEP security. */
    @JvmStatic
    fun isWep(capabilities: String?): Boolean = capabilities?.contains("WEP") == true

    @JvmStatic
    fun intToInetAddress(address: Int): InetAddress = InetAddress.getByAddress(
        byteArrayOf(address.toByte(), (address shr 8).toByte(), (address shr 16).toByte(), (address shr 24).toByte())
    )

    /** The netmask of a prefix length (0..32) in the same packing, e.g. 24 gives 255.255.255.0. */
    @JvmStatic
    fun prefixLengthToNetmask(prefixLength: Short): Int {
        require(prefixLength in 0..32) { "Invalid prefix length: $prefixLength" }
        return Integer.reverseBytes(if (prefixLength.toInt() == 0) 0 else -1 shl (32 - prefixLength))
    }

    /** The dotted form, e.g. 0x0100A8C0 gives "192.168.0.1". */
    @JvmStatic
    fun intToIpString(address: Int): String = intToInetAddress(address).hostAddress ?: ""
}
