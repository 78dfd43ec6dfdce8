package com.calmezo.android.pellevo.model

/**
 * A Nami device's WiFi information.
 *
 * @property rssi The RSSI value of the WiFi connection.
 * @property bssid The BSSID of the access point the device is connected to.
 */
data class NamiDeviceWifiInfo(val rssi: Int, val bssid: ByteArray?) {
    /**
     * bssid is compared by content, where the generated equals would compare arrays by reference.
     * Two null bssids are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NamiDeviceWifiInfo

        if (rssi != other.rssi) return false
        if (bssid != null) {
            if (other.bssid == null) return false
            if (!bssid.contentEquals(other.bssid)) return false
        } else if (other.bssid != null) return false

        return true
    }

    /**
     * Matches equals: content hash for bssid, 0 for null.
     */
    override fun hashCode(): Int {
        var result = rssi
        result = 31 * result + (bssid?.contentHashCode() ?: 0)
        return result
    }
}
