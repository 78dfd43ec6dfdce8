/*
 * Carries one video device's settings between Android components by flattening them into a Parcel
 * and rebuilding them from it. writeToParcel and each CREATOR.createFromParcel must handle the
 * fields in exactly the same order and encoding. Booleans go in as ints, the illumination mode
 * goes in by enum name, and each nullable field is preceded by an int flag (0 absent, 1 present).
 * The nested ConnectedSvr follows the same scheme and is written inline inside the outer parcel.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.NetworkInfo
import videosettings.IlluminationMode as LightCameraType
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.BatteryInformation

data class VideoSettingsDevice(
    /**
     * The device id.
     */
    val id: Int,

    /**
     * The device unit id.
     */
    val unitId: Int,

    val name: String,
    val model: String,
    val macAddress: String,
    val smallImageUrl: String,
    val mediumImageUrl: String,
    val largeImageUrl: String,
    val lightCameraType: LightCameraType,
    val isAlertCamera: Boolean,
    val isDoorbellCamera: Boolean,
    val supportsTwoWayAudio: Boolean,
    val supportsSDCardRecording: Boolean,
    val hasVideoSettings: Boolean,
    val supportsRecordingRules: Boolean,
    val isCameraNameLocked: Boolean,
    val formattedSupportPhoneNumber: String,
    val batteryInformation: BatteryInformation?,
    val connectedSvr: ConnectedSvr?,
    val networkInfo: NetworkInfo?
) : Parcelable {

    /**
     * The device's connected SVR information.
     */
    data class ConnectedSvr(
        val recorderId: Int,
        val recorderName: String,
        val recorderChannel: Int?
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(recorderId)
                writeString(recorderName)

                // An Int? cannot be passed to writeInt, so a presence marker comes first: channel
                // 3 writes 1 then 3, while null writes only 0.
                if (recorderChannel != null) {
                    writeInt(1)
                    writeInt(recorderChannel)
                } else {
                    writeInt(0)
                }
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<ConnectedSvr> {
                override fun createFromParcel(parcel: Parcel): ConnectedSvr = ConnectedSvr(
                    recorderId = parcel.readInt(),
                    recorderName = parcel.readString()!!,
                    recorderChannel = if (parcel.readInt() == 0) null else parcel.readInt()
                )

                // Parcelable.Creator requires this method; it returns an array of the requested
                // size filled with nulls.
                override fun newArray(size: Int): Array<ConnectedSvr?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeInt(unitId)
            writeString(name)
            writeString(model)
            writeString(macAddress)
            writeString(smallImageUrl)
            writeString(mediumImageUrl)
            writeString(largeImageUrl)
            // Reading uses LightCameraType.valueOf on this name, which throws
            // IllegalArgumentException if the written name is not a constant of the enum.
            writeString(lightCameraType.name)
            // Each flag becomes 1 or 0. The reader treats any nonzero int as true.
            writeInt(if (isAlertCamera) 1 else 0)
            writeInt(if (isDoorbellCamera) 1 else 0)
            writeInt(if (supportsTwoWayAudio) 1 else 0)
            writeInt(if (supportsSDCardRecording) 1 else 0)
            writeInt(if (hasVideoSettings) 1 else 0)
            writeInt(if (supportsRecordingRules) 1 else 0)
            writeInt(if (isCameraNameLocked) 1 else 0)
            writeString(formattedSupportPhoneNumber)
            // Each nested object is preceded by a presence flag and then writes its own fields
            // into this same parcel. The reader must therefore call the matching creator right
            // after reading a flag of 1.
            if (batteryInformation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                batteryInformation.writeToParcel(this, flags)
            }
            if (connectedSvr == null) {
                writeInt(0)
            } else {
                writeInt(1)
                connectedSvr.writeToParcel(this, flags)
            }
            if (networkInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                networkInfo.writeToParcel(this, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoSettingsDevice> {
            // These arguments run top to bottom in source order, so the list must mirror the write
            // order above. Reordering either side shifts every later read.
            override fun createFromParcel(parcel: Parcel): VideoSettingsDevice = VideoSettingsDevice(
                id = parcel.readInt(),
                unitId = parcel.readInt(),
                name = parcel.readString()!!,
                model = parcel.readString()!!,
                macAddress = parcel.readString()!!,
                smallImageUrl = parcel.readString()!!,
                mediumImageUrl = parcel.readString()!!,
                largeImageUrl = parcel.readString()!!,
                lightCameraType = LightCameraType.valueOf(parcel.readString()!!),
                isAlertCamera = parcel.readInt() != 0,
                isDoorbellCamera = parcel.readInt() != 0,
                supportsTwoWayAudio = parcel.readInt() != 0,
                supportsSDCardRecording = parcel.readInt() != 0,
                hasVideoSettings = parcel.readInt() != 0,
                supportsRecordingRules = parcel.readInt() != 0,
                isCameraNameLocked = parcel.readInt() != 0,
                formattedSupportPhoneNumber = parcel.readString()!!,
                batteryInformation = if (parcel.readInt() == 0) null else parcelableCreator<BatteryInformation>().createFromParcel(parcel),
                connectedSvr = if (parcel.readInt() == 0) null else ConnectedSvr.CREATOR.createFromParcel(parcel),
                networkInfo = if (parcel.readInt() != 0) parcelableCreator<NetworkInfo>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<VideoSettingsDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
