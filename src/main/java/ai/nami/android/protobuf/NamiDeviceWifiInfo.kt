/*
 * Holds the Wi-Fi signal strength and access-point BSSID taken from a device message, and turns
 * the BSSID bytes into readable text. The companion from picks the first endpoint that carries
 * Wi-Fi info. bssidString joins the bytes as hex and then inserts colons through the private
 * string helpers. Equality and hashing compare the bytes by content rather than by array identity.
 */
package ai.nami.android.protobuf

import nami.localmsgs.v1.Localmsgs

/**
 * Simple wrapper around protobuf Localmsgs.WifiInfoCluster.State
 */
data class NamiDeviceWifiInfo(
    val rssi: Int,
    val bssid: ByteArray?) {

    /**
     * Overridden because a data class compares ByteArray by reference; two null arrays count as
     * equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamiDeviceWifiInfo) return false
        if (rssi != other.rssi) return false
        return bssid.contentEquals(other.bssid)
    }

    override fun hashCode(): Int {
        var result = rssi
        result = 31 * result + (bssid?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NamiDeviceWifiInfo(" +
                "rssi=$rssi, " +
                "bssid=${bssid.contentToString()})"
    }

    /**
     * Example: bytes 0A,1B become "0x0A 1B", then "0A1B", then "0A:1B". A null BSSID gives "", and
     * substring(2, 0) throws, so the catch returns "".
     */
    fun bssidString(): String {
        val bssidString = bssid?.flatArrayToString() ?: ""
        return try {
            bssidString.substring(2, bssidString.length)
                .replace(" ", "").toMacAddress()
        } catch (ex: Exception) {
            bssidString
        }
    }

    private fun ByteArray.flatArrayToString(): String {
        return this.joinToString(" ", prefix = "0x") { String.format("%02X", it) }
    }

    /**
     * A colon follows each odd index except the last character, so "0A1B" with length 4 gets a
     * colon only after index 1.
     */
    private fun String.toMacAddress(): String {
        var index = 0
        val sbStr = StringBuilder()
        this.toCharArray().forEach {
            sbStr.append(it.toString().uppercase())
            // a colon after every second hex digit, except at the end
            if (index % 2 != 0 &&
                index < this.length - 1
            ) {
                sbStr.append(":")
            }
            index++
        }
        return sbStr.toString()
    }

    companion object {
        const val DEFAULT_RSSI: Int = 0

        fun from(message: Localmsgs.Message): NamiDeviceWifiInfo {
            // An unset protobuf submessage serializes to zero bytes, so endpoints without Wi-Fi
            // info are skipped. If none match, the RSSI is 0 and the BSSID is null.
            val wifiInfoPair =
                message.gettable.endpointsList.firstOrNull {
                    it.wifiInfo.toByteArray().isNotEmpty()
                }?.wifiInfo

            val rssi = wifiInfoPair?.rssi ?: DEFAULT_RSSI
            val bssid = wifiInfoPair?.bssid?.toByteArray()
            return NamiDeviceWifiInfo(rssi, bssid)
        }
    }
}
