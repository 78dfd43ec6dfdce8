/*
 * Carries a video device's id, name, image URL and optional battery status, with hand-written
 * Parcelable code that writes and reads the fields in one fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.model

import android.os.Parcel
import android.os.Parcelable

import com.lorvirio.alarmmobile.android.feature.video.settings.batterystatus.model.BatteryStatusUiModel

/**
 * Provides the necessary view info for a Video Device in the settings screen
 */
data class VideoSettingsDeviceUiModel(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val batteryStatus: BatteryStatusUiModel?
) : Parcelable {

    /**
     * The write order here is the contract that createFromParcel reads back. batteryStatus may be
     * null, and writeParcelable records that so it reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeParcelable(batteryStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoSettingsDeviceUiModel> {
        override fun createFromParcel(parcel: Parcel): VideoSettingsDeviceUiModel {
            // Both strings are read with !!, so a parcel holding a null name or image URL throws
            // here instead of building a model.
            return VideoSettingsDeviceUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(VideoSettingsDeviceUiModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VideoSettingsDeviceUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
