/*
 * Holds the reorder screen's state (its camera list, scroll position, layout display mode and
 * selected camera MAC) and flattens it into a parcel. writeToParcel emits a count followed by each
 * member's record, then the scroll int, the enum name and the MAC, and ConfigCreator must read
 * them back in exactly that order. Equality and hashing cover all four fields.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder

import android.os.Parcel
import android.os.Parcelable
import app.layout.LayoutDisplay

class MVTUReorderConfig(
    val simpleCameras: List<MVTUReorderCameraMemberModel>,
    var scrollPosition: Int = 0,
    var currentDisplayEnum: LayoutDisplay = LayoutDisplay.STACKED,
    var selectedCameraMac: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MVTUReorderConfig) return false

        if (simpleCameras != other.simpleCameras) return false
        if (scrollPosition != other.scrollPosition) return false
        if (currentDisplayEnum != other.currentDisplayEnum) return false
        if (selectedCameraMac != other.selectedCameraMac) return false

        return true
    }

    /**
     * The mutable properties feed the hash, so changing scrollPosition, currentDisplayEnum or
     * selectedCameraMac after storing a config in a hashed collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = simpleCameras.hashCode()
        result = 31 * result + scrollPosition
        result = 31 * result + currentDisplayEnum.hashCode()
        result = 31 * result + (selectedCameraMac?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MVTUReorderConfig(simpleCameras=$simpleCameras, scrollPosition=$scrollPosition, currentDisplayEnum=$currentDisplayEnum, selectedCameraMac=$selectedCameraMac)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(simpleCameras.size)
        simpleCameras.forEach { memberModel ->
            memberModel.writeToParcel(dest, flags)
        }

        dest.writeInt(scrollPosition)
        // The enum travels by name, so renaming a LayoutDisplay constant stops parcels written
        // earlier from restoring.
        dest.writeString(currentDisplayEnum.name)
        dest.writeString(selectedCameraMac)
    }

    class ConfigCreator : Parcelable.Creator<MVTUReorderConfig> {
        override fun createFromParcel(parcel: Parcel): MVTUReorderConfig {
            // With two cameras the parcel starts with 2 followed by two member records, and a
            // count of 0 yields an empty list.
            val simpleCamerasSize = parcel.readInt()
            val simpleCameras = ArrayList<MVTUReorderCameraMemberModel>(simpleCamerasSize)
            for (i in 0 until simpleCamerasSize) {
                simpleCameras.add(
                    MVTUReorderCameraMemberModel.CREATOR.createFromParcel(parcel)
                )
            }

            // LayoutDisplay.valueOf throws IllegalArgumentException for a name that matches no
            // constant.
            return MVTUReorderConfig(
                simpleCameras,
                parcel.readInt(),
                LayoutDisplay.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MVTUReorderConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MVTUReorderConfig> = ConfigCreator()
    }
}
