/*
 * Holds one stored Wi-Fi network's credentials and the devices seen on it. Moshi maps it from JSON
 * keys with capitalized names such as Ssid and EncryptionType, and it travels between Android
 * components as a Parcelable. Every constructor parameter has a default, so JSON missing a key
 * still yields an instance. The parcel layout is positional: six fields, then the device count and
 * each device, then the frequency band, and the creator reads them back in that order. Two lazy
 * properties derive values from stored fields and are not part of equals, copy or the parcel.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.jallenix.wizard.DeviceCategory2
import video.torridex.wifi.WifiSecurityMode

/**
 * Wifi credentials, parsed with Moshi and stored as a Parcelable.
 */
@JsonClass(generateAdapter = true)
data class StoredWifiCredentials(
        @Json(name = "Ssid")
        val ssid: String = "",

        @Json(name = "EncryptionType")
        val encryptionType: Int = 0,

        @Json(name = "AlgorithmType")
        val algorithmType: Int = 0,

        @Json(name = "SignalStrength")
        val signalStrength: Int = 0,

        @Json(name = "EncryptedPassword")
        val encryptedPassword: String = "",

        @Json(name = "NetworkDeviceType")
        val networkDeviceTypeValue: Int = 0,

        @Json(name = "DeviceOnNetworkList")
        val devicesOnNetworkList: List<DeviceOnNetwork> = ArrayList(),

        @Json(name = "FrequencyBand")
        val frequencyBand: Int = WifiSecurityMode.None.backendValue
) : Parcelable {
    class StoredWifiCredentialsCreator : Parcelable.Creator<StoredWifiCredentials> {
        /**
         * Reads fields in writeToParcel's order; the second string read fills encryptedPassword.
         */
        override fun createFromParcel(parcel: Parcel): StoredWifiCredentials {
            val ssid = parcel.readString()!!
            val encryptionType = parcel.readInt()
            val algorithmType = parcel.readInt()
            val signalStrength = parcel.readInt()
            val wifiPassword = parcel.readString()!!
            val specifiedNetworkDeviceType = parcel.readInt()

            // Example: a list of two devices was written as 2 followed by two entries, so the list
            // is presized to 2 and two DeviceOnNetwork values are read before the frequency band.
            val devicesOnNetworkSize = parcel.readInt()

            val devicesOnNetwork = ArrayList<DeviceOnNetwork>(devicesOnNetworkSize).apply {
                repeat(devicesOnNetworkSize) {
                    add(DeviceOnNetwork.CREATOR.createFromParcel(parcel))
                }
            }

            // Read last because writeToParcel writes it after the device entries.
            val frequencyBandValue = parcel.readInt()

            return StoredWifiCredentials(
                    ssid,
                    encryptionType,
                    algorithmType,
                    signalStrength,
                    wifiPassword,
                    specifiedNetworkDeviceType,
                    devicesOnNetwork,
                    frequencyBandValue
            )
        }

        override fun newArray(size: Int): Array<StoredWifiCredentials?> = arrayOfNulls(size)
    }

    /**
     * Holds each device's deviceName in list order, computed on first access and reused
     * afterwards.
     */
    val deviceIds: List<String> by lazy {
        ArrayList(devicesOnNetworkList.map { it.deviceName })
    }

    /**
     * Resolved through DeviceCategory2.fromId on first access; JSON and the parcel carry only the
     * raw networkDeviceTypeValue.
     */
    val networkDeviceType: DeviceCategory2 by lazy {
        DeviceCategory2.fromId(networkDeviceTypeValue)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeInt(encryptionType)
        parcel.writeInt(algorithmType)
        parcel.writeInt(signalStrength)
        parcel.writeString(encryptedPassword)
        parcel.writeInt(networkDeviceTypeValue)

        // The count goes first so the reader knows how many entries to read.
        parcel.writeInt(devicesOnNetworkList.size)
        devicesOnNetworkList.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(frequencyBand)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoredWifiCredentials> =
                StoredWifiCredentialsCreator()
    }
}
