/*
 * Describes one camera in the video settings list. Moshi builds it from the server's JSON, and
 * hand-written Parcelable code lets it be passed between Android components. Because a Parcel
 * carries no field names, writeToParcel and the CREATOR companions must handle the fields in
 * exactly the same order and encoding. The nested ConnectedSvr is written inline inside its
 * parent's stream. Each nullable child is preceded by a 0/1 presence int, booleans travel as 1/0
 * ints, and the light type is kept as its raw int and decoded on demand.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.NetworkInfo
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.BatteryInformation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient
import videosettings.IlluminationMode

/**
 * Moshi's generated adapter maps the capitalised JSON keys to these properties. A key that is
 * absent falls back to the Kotlin default, so only the properties without defaults must appear in
 * the JSON. networkInfo is marked transient, so the adapter skips it and it stays null after
 * parsing, yet it still travels through the Parcel.
 */
@JsonClass(generateAdapter = true)
data class SettingsCameraListItem(

    @Json(name = "DeviceId")
    val id: Int,

    @Json(name = "UnitId")
    val unitId: Int,

    @Json(name = "Name")
    val name: String,

    @Json(name = "SmallImageURL")
    val smallImageUrl: String,

    @Json(name = "MediumImageURL")
    val mediumImageUrl: String,

    @Json(name = "LargeImageURL")
    val largeImageUrl: String,

    @Json(name = "Model")
    val model: String,

    @Json(name = "MacAddress")
    val macAddress: String,

    @Json(name = "ConnectedSvr")
    val connectedSvr: ConnectedSvr? = null,

    @Json(name = "IsAlertCamera")
    val isAlertCamera: Boolean,

    @Json(name = "LightCameraType")
    val rawLightCameraType: Int = IlluminationMode.NONE.value,

    @Json(name = "SupportsTwoWayAudio")
    val supportsTwoWayAudio: Boolean = false,

    @Json(name = "IsDoorbellCamera")
    val isDoorbellCamera: Boolean = false,

    @Json(name = "SupportsSDCardRecording")
    val supportsSdCardRecording: Boolean = false,

    @Json(name = "SupportsRecordingRules")
    val supportsRecordingRules: Boolean = true,

    @Json(name = "HasVideoSettings")
    val hasVideoSettings: Boolean = true,

    @Json(name = "SupportsPrivacyMode")
    val supportsPrivacyMode: Boolean = false,

    @Json(name = "HasNetworkSettings")
    val hasNetworkSettings: Boolean = true,

    @Json(name = "IsCameraNameLocked")
    val isCameraNameLocked: Boolean = false,

    @Json(name = "FormattedSupportPhoneNumber")
    val formattedSupportPhoneNumber: String = "",

    @Json(name = "SupportsViewUsageReport")
    val supportsViewUsageReport: Boolean = true,

    @Json(name = "BatteryInformation")
    val batteryInformation: BatteryInformation? = null,

    @Transient
    val networkInfo: NetworkInfo? = null,

    @Json(name = "SupportsBleDeviceRecovery")
    val supportsBleDeviceRecovery: Boolean = false,

    /** true when the camera has no video/image only recording (audio only) */
    @Json(name = "IsAudioOnly")
    val isAudioOnly: Boolean = false

) : Parcelable {

    // This is recomputed from rawLightCameraType on every access and has no backing field, so it
    // is never parcelled itself; only the raw int is.
    val lightCameraType get() = IlluminationMode.fromValue(rawLightCameraType)

    // 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is a contract with CREATOR.createFromParcel below. Adding, removing or
    // reordering a field on only one side shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeInt(unitId)
            writeString(name)
            writeString(smallImageUrl)
            writeString(mediumImageUrl)
            writeString(largeImageUrl)
            writeString(model)
            writeString(macAddress)

            // A 0 marker alone means null. A 1 marker is followed by the child's own fields, which
            // are written inline rather than as a separate Parcelable object.
            if (connectedSvr == null)
                writeInt(0)
            else {
                writeInt(1)
                connectedSvr.writeToParcel(this, flags)
            }

            // Booleans are written as 1 or 0 and read back as != 0.
            writeInt(if (isAlertCamera) 1 else 0)
            // The raw int is written rather than lightCameraType, so any value received from JSON
            // survives the round trip unchanged.
            writeInt(rawLightCameraType)
            writeInt(if (supportsTwoWayAudio) 1 else 0)
            writeInt(if (isDoorbellCamera) 1 else 0)
            writeInt(if (supportsSdCardRecording) 1 else 0)
            writeInt(if (supportsRecordingRules) 1 else 0)
            writeInt(if (hasVideoSettings) 1 else 0)
            writeInt(if (supportsPrivacyMode) 1 else 0)
            writeInt(if (hasNetworkSettings) 1 else 0)
            writeInt(if (isCameraNameLocked) 1 else 0)
            writeString(formattedSupportPhoneNumber)
            writeInt(if (supportsViewUsageReport) 1 else 0)
            // The reader uses parcelableCreator<BatteryInformation>() to rebuild this, so
            // BatteryInformation's own writer and creator must agree with each other.
            if (batteryInformation == null)
                writeInt(0)
            else {
                writeInt(1)
                batteryInformation.writeToParcel(this, flags)
            }

            // networkInfo is written here even though JSON parsing never fills it, so a value set
            // in code survives parcelling.
            if (networkInfo == null)
                writeInt(0)
            else {
                writeInt(1)
                networkInfo.writeToParcel(this, flags)
            }

            // These last two flags must stay last on both sides, matching the end of
            // createFromParcel.
            writeInt(if (supportsBleDeviceRecovery) 1 else 0)
            writeInt(if (isAudioOnly) 1 else 0)
        }
    }

    // Identifies the recorder the camera is attached to. It is only parcelled inline within
    // SettingsCameraListItem, after a presence marker.
    @JsonClass(generateAdapter = true)
    data class ConnectedSvr(

        @Json(name = "RecorderID")
        val recorderId: Int,

        @Json(name = "RecorderName")
        val recorderName: String,

        @Json(name = "RecorderChannel")
        val recorderChannel: Int?

    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(recorderId)
                writeString(recorderName)
                // For example, a channel of 5 writes 1 then 5, while null writes only 0. The
                // reader consumes the second int only when the marker is non-zero.
                if (recorderChannel == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    writeInt(recorderChannel)
                }
            }
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that the Android
         * framework looks up.
         */
        companion object CREATOR :
            Parcelable.Creator<ConnectedSvr> {
            /**
             * Arguments are evaluated in order, so the named parameters also fix the read order.
             * readString()!! throws if a null string was stored.
             */
            override fun createFromParcel(parcel: Parcel): ConnectedSvr {
                return ConnectedSvr(
                    recorderId = parcel.readInt(),
                    recorderName = parcel.readString()!!,
                    recorderChannel = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ConnectedSvr?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Used by the framework and by intents to rebuild an item from a Parcel.
    companion object CREATOR :
        Parcelable.Creator<SettingsCameraListItem> {
        /**
         * Each readInt() consumes one slot. A presence marker is read before each nested object,
         * and the nested creator then reads that object's fields in place.
         */
        override fun createFromParcel(parcel: Parcel): SettingsCameraListItem {
            return SettingsCameraListItem(
                id = parcel.readInt(),
                unitId = parcel.readInt(),
                name = parcel.readString()!!,
                smallImageUrl = parcel.readString()!!,
                mediumImageUrl = parcel.readString()!!,
                largeImageUrl = parcel.readString()!!,
                model = parcel.readString()!!,
                macAddress = parcel.readString()!!,
                connectedSvr =
                    if (parcel.readInt() == 0) null
                    else ConnectedSvr.CREATOR.createFromParcel(parcel),
                isAlertCamera = (parcel.readInt() != 0),
                rawLightCameraType = parcel.readInt(),
                supportsTwoWayAudio = (parcel.readInt() != 0),
                isDoorbellCamera = (parcel.readInt() != 0),
                supportsSdCardRecording = (parcel.readInt() != 0),
                supportsRecordingRules = (parcel.readInt() != 0),
                hasVideoSettings = (parcel.readInt() != 0),
                supportsPrivacyMode = (parcel.readInt() != 0),
                hasNetworkSettings = (parcel.readInt() != 0),
                isCameraNameLocked = (parcel.readInt() != 0),
                formattedSupportPhoneNumber = parcel.readString()!!,
                supportsViewUsageReport = (parcel.readInt() != 0),
                batteryInformation =
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<BatteryInformation>().createFromParcel(parcel),
                networkInfo =
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<NetworkInfo>().createFromParcel(parcel),
                supportsBleDeviceRecovery = (parcel.readInt() != 0),
                isAudioOnly = (parcel.readInt() != 0),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework fills when
         * reading typed arrays.
         */
        override fun newArray(size: Int): Array<SettingsCameraListItem?> {
            return arrayOfNulls(size)
        }
    }
}
