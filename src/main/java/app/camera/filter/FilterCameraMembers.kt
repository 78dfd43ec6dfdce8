/*
 * Prepares camera groups for the reorder screen: filterCameraMembers narrows the groups by a
 * selected group or by selected cameras, and toReorderMembers flattens the remaining groups'
 * members into reorder models.
 */
package app.camera.filter

import app.camera2.CameraGroupModel
import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder.MVTUReorderCameraMemberModel
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraSettings

/**
 * Keeps the groups of the selected group's cameras, in that group's order, or else the groups
 * matching the selected cameras. Without either filter the list is returned unchanged.
 */
fun List<CameraGroupModel>.filterCameraMembers(
    filters: FilterCameraSettings,
): List<CameraGroupModel> {
    val selectedGroup = filters.selectedGroup
    if (selectedGroup != null) {
        // Groups are keyed by their primary camera; if two groups share one, associateBy keeps the
        // later group.
        val groupsByCamera: Map<CameraId, CameraGroupModel> = this
            .associateBy { group ->
                CameraId(group.primaryCamera.streamCount, group.primaryCamera.channelIndex)
            }

        // The result follows the selected group's camera order and drops ids with no group, so
        // cameras [B, A] over groups [A, B] give [B, A], and an empty camera list gives an empty
        // result.
        return selectedGroup.cameras.mapNotNull { cameraId ->
            groupsByCamera[cameraId]
        }
    }

    val selectedCameras = filters.selectedCameras
    if (!selectedCameras.isNullOrEmpty()) {
        // Unlike the selected-group branch, this keeps the receiver's own order.
        return filter { group ->
            val cameraId = CameraId(group.primaryCamera.streamCount, group.primaryCamera.channelIndex)
            selectedCameras.firstOrNull { it.cameraId == cameraId } != null
        }
    }

    return this
}

fun CameraMember.toReorderMember(): MVTUReorderCameraMemberModel {
    return MVTUReorderCameraMemberModel(
        mac = macAddress,
        description = name,
        thumbnailUrl = if (hasVideo()) camera.liveFootageUrl else null,
        cameraId = CameraId(streamCount, channelIndex),
    )
}

fun List<CameraGroupModel>.toReorderMembers(): List<MVTUReorderCameraMemberModel> {
    return flatMap(CameraGroupModel::members).map(CameraMember::toReorderMember)
}
