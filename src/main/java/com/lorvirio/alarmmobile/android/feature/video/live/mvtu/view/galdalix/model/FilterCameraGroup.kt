/*
 * Describes a named, typed group of camera ids that can be filtered, parcelled through @Parcelize
 * and converted into a CameraGroupItem. Its list is mutable: addCameras changes it in place, and
 * toCameraGroupItem passes that same list on.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model

import android.os.Parcelable
import listutils.replaceAll
import kotlinx.parcelize.Parcelize
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.base.BaseVideoFilterableItem

@Parcelize
data class FilterCameraGroup(
    var groupName: String = "",
    var id: Long = -1,
    val cameras: MutableList<CameraId> = mutableListOf(),
    val groupType: Int = 0
) : BaseVideoFilterableItem(), Parcelable {

    /**
     * Equality compares all four constructor properties, including the camera list element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterCameraGroup) return false

        if (groupName != other.groupName) return false
        if (id != other.id) return false
        if (cameras != other.cameras) return false
        if (groupType != other.groupType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + cameras.hashCode()
        result = 31 * result + groupType.hashCode()
        return result
    }

    fun toCameraGroupItem() = CameraGroupItem(
        id = id,
        name = groupName,
        cameraIds = cameras
    )

    /**
     * Hands selectedCameras to replaceAll on this group's own list and returns this same instance,
     * not a copy, so callers can chain calls.
     */
    fun addCameras(selectedCameras: List<CameraId>): FilterCameraGroup {
        cameras.replaceAll(selectedCameras)
        return this
    }

    companion object
}
