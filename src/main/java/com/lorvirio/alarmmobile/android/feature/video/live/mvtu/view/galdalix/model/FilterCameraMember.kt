/*
 * Represents one camera that can be filtered, with its name, id, doorbell flag and model,
 * parcelled through @Parcelize.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.base.BaseVideoFilterableItem

@Parcelize
data class FilterCameraMember(
    val cameraName: String = "",
    val cameraId: CameraId = CameraId(),
    val isDoorbell: Boolean = false,
    val model: String = ""
) : BaseVideoFilterableItem(), Parcelable {

    /**
     * Declared in the class body, so it is left out of the parcel and of equality, and it is
     * recomputed on each construction: model "X1" with name "Porch" gives "X1Porch".
     */
    val searchKey = model + cameraName

    /**
     * Equality ignores searchKey, which always follows from model and cameraName anyway.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterCameraMember) return false

        if (cameraName != other.cameraName) return false
        if (cameraId != other.cameraId) return false
        if (isDoorbell != other.isDoorbell) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cameraName.hashCode()
        result = 31 * result + cameraId.hashCode()
        result = 31 * result + isDoorbell.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }
}
