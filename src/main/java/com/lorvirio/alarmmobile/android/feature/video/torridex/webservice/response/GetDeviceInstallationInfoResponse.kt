/*
 * Holds the device installation info parsed from JSON by a Moshi-generated adapter and lets it be
 * sent through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: two lists, two strings, a boolean, four more lists, then the connect
 * instruction string. Each list is written as its size followed by each element's own parcel data.
 * The reader reads that count and then uses the matching element type's creator once per element.
 * A field added, removed or reordered on one side must be changed on the other, or later reads
 * pick up the wrong bytes.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixCommand
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessInstallEnumToFlagMapping
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the Kotlin default values when a JSON key is missing, so an absent SupportsSiteSurvey
 * gives true while the lists and strings come out empty.
 */
@JsonClass(generateAdapter = true)
data class GetDeviceInstallationInfoResponse(
        @Json(name = "PotentialConnectionInfo")
        override var potentialConnectionInfo: List<PotentialConnectionInfo> = mutableListOf(),

        @Json(name = "StoredWifiCredentials")
        override var storedWifiCredentials: List<StoredWifiCredentials> = mutableListOf(),

        @Json(name = "DeviceWifiNameFormat")
        override var deviceWifiNameFormat: String = "",

        @Json(name = "DeviceSpecificNetworkInformation")
        override var deviceSpecificNetworkInformation: String = "",

        @Json(name = "SupportsSiteSurvey")
        override var supportsSiteSurvey: Boolean = true,

        @Json(name = "EnumToPayloadFlagMapping")
        override var enumToPayloadFlagMapping: List<WirelessInstallEnumToFlagMapping> = listOf(),

        @Json(name = "EncryptionAlgorithmPropertiesList")
        override var encryptionAlgorithmPropertiesList: List<WirelessEncryptionAlgorithmProperties> = listOf(),

        @Json(name = "EncryptionPropertiesList")
        override var encryptionPropertiesList: List<WirelessEncryptionProperties> = listOf(),

        @Json(name = "WirelessInstallCommands")
        override var wirelessInstallCommands: List<WirelessJalleNixCommand> = listOf(),

        @Json(name = "DeviceAPConnectInstruction")
        val deviceAPConnectInstruction: String = ""

) : BaseInstallationInfoResponse(), Parcelable {

    /**
     * The steps follow the constructor's parameter order because createFromParcel reads fields
     * back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the size first lets the reader know how many elements follow. For example, two
        // entries give the int 2 followed by two element payloads, and the reader's repeat(2)
        // consumes exactly those.
        potentialConnectionInfo.apply{
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
        storedWifiCredentials.apply{
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(deviceWifiNameFormat)
        dest.writeString(deviceSpecificNetworkInformation)
        // A Boolean is stored as 1 or 0 and read back as readInt() != 0.
        dest.writeInt(if (supportsSiteSurvey) 1 else 0)
        enumToPayloadFlagMapping.apply{
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
        encryptionAlgorithmPropertiesList.apply {
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
        encryptionPropertiesList.apply{
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
        wirelessInstallCommands.apply{
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
        // deviceAPConnectInstruction is a val of this class and not an override, so it is written
        // last, after all the overridden fields.
        dest.writeString(deviceAPConnectInstruction)
    }

    /**
     * Android finds this companion by its CREATOR name when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GetDeviceInstallationInfoResponse> {
        override fun createFromParcel(parcel: Parcel): GetDeviceInstallationInfoResponse {
            // The arguments are positional, so their order must match both the constructor and
            // writeToParcel.
            return GetDeviceInstallationInfoResponse(
                    mutableListOf<PotentialConnectionInfo>().apply{
                        repeat(parcel.readInt()) {
                            // parcelableCreator from kotlinx.parcelize looks up the type's CREATOR
                            // at runtime, while the other lists call CREATOR directly.
                            add(parcelableCreator<PotentialConnectionInfo>().createFromParcel(parcel))
                        }
                    },
                    mutableListOf<StoredWifiCredentials>().apply{
                        repeat(parcel.readInt()) {
                            add(StoredWifiCredentials.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    mutableListOf<WirelessInstallEnumToFlagMapping>().apply{
                        repeat(parcel.readInt()) {
                            add(WirelessInstallEnumToFlagMapping.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<WirelessEncryptionAlgorithmProperties>().apply{
                        repeat(parcel.readInt()) {
                            add(WirelessEncryptionAlgorithmProperties.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<WirelessEncryptionProperties>().apply{
                        repeat(parcel.readInt()) {
                            add(WirelessEncryptionProperties.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<WirelessJalleNixCommand>().apply{
                        repeat(parcel.readInt()) {
                            add(WirelessJalleNixCommand.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!
            )
        }

        /**
         * The array starts filled with nulls, and Parcel fills it in when it reads a typed array.
         */
        override fun newArray(size: Int): Array<GetDeviceInstallationInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
