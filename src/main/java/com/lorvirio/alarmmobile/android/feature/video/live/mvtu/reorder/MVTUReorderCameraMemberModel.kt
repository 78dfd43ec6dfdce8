/*
 * Carries one camera's MAC, optional description and thumbnail URL, and id across Android parcels
 * for the reorder screen. writeToParcel and MemberModelCreator must keep the same field order:
 * three strings, then the CameraId's own record.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId

data class MVTUReorderCameraMemberModel(
    val mac: String,
    val description: String?,
    val thumbnailUrl: String?,
    val cameraId: CameraId,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mac)
        dest.writeString(description)
        dest.writeString(thumbnailUrl)
        cameraId.writeToParcel(dest, flags)
    }

    class MemberModelCreator : Parcelable.Creator<MVTUReorderCameraMemberModel> {
        /**
         * Arguments are evaluated left to right, so the reads follow constructor order. A null mac
         * in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) =
            MVTUReorderCameraMemberModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                CameraId.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) =
            arrayOfNulls<MVTUReorderCameraMemberModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MVTUReorderCameraMemberModel> = MemberModelCreator()
    }
}
