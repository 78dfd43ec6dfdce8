/*
 * Holds a camera stream's audio volume range and whether volume can be adjusted, and carries it
 * through Android Parcels.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Model object for volume information used for camera stream audio
 */
@StabilityInferred(parameters = 0)
data class CameraVolumeInformation(
    val defaultValue: Float,
    val maxValue: Float,
    val minValue: Float,
    val supportsVolumeAdjustment: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order is default, max, min, then the flag; createFromParcel reads in this same order,
     * so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(defaultValue)
        dest.writeFloat(maxValue)
        dest.writeFloat(minValue)
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (supportsVolumeAdjustment) 1 else 0)
    }

    /**
     * Parcelable helper
     */
    class VolumeInformationCreator : Parcelable.Creator<CameraVolumeInformation> {
        override fun createFromParcel(parcel: Parcel): CameraVolumeInformation {
            return CameraVolumeInformation(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(i: Int): Array<CameraVolumeInformation?> {
            return arrayOfNulls(i)
        }
    }

    companion object {

        const val STABILITY_FLAGS = 8

        @JvmField
        val CREATOR: Parcelable.Creator<CameraVolumeInformation> = VolumeInformationCreator()
    }
}
