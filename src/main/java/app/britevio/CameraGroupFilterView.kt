/*
 * Declares the presenter calls for loading cameras and doorbell cameras and for creating or
 * updating a camera group.
 */
package app.britevio

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup

// region CameraGroupFilterView

interface CameraGroupFilterView : ViewCallbacks {
    /**
     * Omitting the flag sends false.
     */
    fun sendGetCameraListRequest(followingGroupUpdate: Boolean = false)

    fun sendProcessedGroupRequest(group: FilterCameraGroup)

    fun sendGetBriteVioRequest()

    fun sendGroupUpdateRequest(group: FilterCameraGroup)
}

// endregion CameraGroupFilterView
