/*
 * Captures a camera filter choice: whether every camera is selected, an optional list of chosen
 * cameras and an optional group. writeToParcel writes a flag int, then a presence marker, a count
 * and each member, then the group. SettingsCreator reads them back in that same order, so the two
 * must change together.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model

import android.os.Parcel
import android.os.Parcelable

data class FilterCameraSettings(
    val allCamerasSelected: Boolean = true,
    val selectedCameras: MutableList<FilterCameraMember>? = null,
    val selectedGroup: FilterCameraGroup? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterCameraSettings) return false

        if (allCamerasSelected != other.allCamerasSelected) return false
        if (selectedCameras != other.selectedCameras) return false
        if (selectedGroup != other.selectedGroup) return false

        return true
    }

    override fun hashCode(): Int {
        var result = allCamerasSelected.hashCode()
        result = 31 * result + (selectedCameras?.hashCode() ?: 0)
        result = 31 * result + (selectedGroup?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (allCamerasSelected) 1 else 0)

        // The 0/1 marker keeps null apart from an empty list: null writes 0, and an empty list
        // writes 1 then 0.
        if (selectedCameras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedCameras.size)
            selectedCameras.forEach {
                // writeParcelable records the concrete class with each item, so the reader needs a
                // class loader to resolve it.
                dest.writeParcelable(it, flags)
            }
        }

        dest.writeParcelable(selectedGroup, flags)
    }

    class SettingsCreator : Parcelable.Creator<FilterCameraSettings> {
        override fun createFromParcel(parcel: Parcel): FilterCameraSettings {
            // Any non-zero value reads as true.
            val allCamerasSelected = parcel.readInt() != 0

            val hasCameras = parcel.readInt()
            val selectedCameras = if (hasCameras != 0) {
                val cameraCount = parcel.readInt()
                val selectedCameras = ArrayList<FilterCameraMember>(cameraCount)

                repeat(cameraCount) {
                    val camera = parcel.readParcelable<FilterCameraMember>(
                        FilterCameraSettings::class.java.classLoader
                    )
                    // A null entry throws here. The writer never emits one, since the list holds
                    // non-null members.
                    selectedCameras.add(camera!!)
                }

                selectedCameras
            } else null

            // A null selectedGroup is written as a null parcelable and reads back as null.
            val selectedGroup = parcel.readParcelable<FilterCameraGroup>(
                FilterCameraSettings::class.java.classLoader
            )
            return FilterCameraSettings(
                allCamerasSelected = allCamerasSelected,
                selectedCameras = selectedCameras,
                selectedGroup = selectedGroup
            )
        }

        override fun newArray(size: Int): Array<FilterCameraSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCameraSettings> = SettingsCreator()
    }
}
