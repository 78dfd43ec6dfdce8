/*
 * Holds one Wi-Fi network's settings and addressing details and carries them between screens as a
 * Parcelable. writeToParcel writes all seventeen fields in constructor order, booleans as ints,
 * and WiFiNetworkPropertiesCreator reads them back positionally into the constructor. The two
 * sequences must stay in step: adding, removing or reordering a field in one without the other
 * shifts every later value.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects

import android.os.Parcel
import android.os.Parcelable

/**
 * Memento for keeping information about a WiFi network.
 */
data class WiFiNetworkProperties(var ssid: String = "",
                                 var password: String = "",
                                 var isOpen: Boolean = false,
                                 val signalLevel: Int = 0,
                                 val isDeviceConnected: Boolean = false,
                                 var isSsidBroadcastEnabled: Boolean = true,
                                 val linkSpeed: String = "",
                                 var capabilities: String = "",
                                 var deviceIPv4Address: String = "",
                                 var deviceIPv6Address: String = "",
                                 var isManuallyConfigured: Boolean = false,
                                 val macAddress: String = "",
                                 val gateway: String = "",
                                 val dns: String = "",
                                 // The access point's MAC address (the scan result's BSSID), the
                                 // gateway's MAC address and the subnet mask that the details screen lists.
                                 val bssid: String = "",
                                 val gatewayMacAddress: String = "",
                                 val gatewayNetmask: String = "") : Parcelable {
    /**
     * {@inheritDoc}
     */
    override fun describeContents(): Int { return 0 }

    /**
     * {@inheritDoc}
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every field is a non-null Kotlin String or primitive, so each string written here is a
        // real value and the matching readString()!! in the creator does not fail for parcels this
        // method produced.
        dest.writeString(ssid)
        dest.writeString(password)
        // Booleans go out as 1 for true and 0 for false; the creator treats any nonzero int as
        // true.
        dest.writeInt(if (isOpen) 1 else 0)
        // signalLevel is written as a raw int and read back unchanged, with no boolean conversion.
        dest.writeInt(signalLevel)
        dest.writeInt(if (isDeviceConnected) 1 else 0)
        dest.writeInt(if (isSsidBroadcastEnabled) 1 else 0)
        dest.writeString(linkSpeed)
        dest.writeString(capabilities)
        dest.writeString(deviceIPv4Address)
        dest.writeString(deviceIPv6Address)
        dest.writeInt(if (isManuallyConfigured) 1 else 0)
        dest.writeString(macAddress)
        dest.writeString(gateway)
        dest.writeString(dns)
        dest.writeString(bssid)
        dest.writeString(gatewayMacAddress)
        dest.writeString(gatewayNetmask)
    }

    /**
     * Parcelable interface object that creates our class.
     */
    class WiFiNetworkPropertiesCreator : Parcelable.Creator<WiFiNetworkProperties> {
        override fun createFromParcel(source: Parcel): WiFiNetworkProperties {
            // Argument order mirrors the writes: for example the fourth value read, an int, is
            // signalLevel, and the sixth, an int compared with zero, is isSsidBroadcastEnabled.
            return WiFiNetworkProperties(source.readString()!!, source.readString()!!,
                    source.readInt() != 0, source.readInt(), source.readInt() != 0,
                    source.readInt() != 0, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readInt() != 0,
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readString()!!)
        }
        /**
         * Returns an array of the requested size filled with nulls, as Parcelable array creation
         * expects.
         */
        override fun newArray(size: Int): Array<WiFiNetworkProperties?> { return arrayOfNulls(size) }
    }

    companion object {
        /**
         * Parcelable objects must be all caps and create our class.
         */
        @JvmField val CREATOR: Parcelable.Creator<WiFiNetworkProperties> = WiFiNetworkPropertiesCreator()
    }
}
