/*
 * Splits one filtered camera list into two overlapping views: primary groups skip the first item
 * and filtered groups skip the last. The inherited countGroups adds both sizes, so 4 cameras count
 * as 3 + 3 = 6, and 1 or 0 cameras count as 0.
 */
package app.layout

import app.camera.filter.filterCameraMembers
import app.camera2.CameraGroupList
import app.camera2.CameraGroupModel
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraSettings

object FirstLastGroupFilter: DefaultGroupFilter() {

    /**
     * Filters again on every call, so each list reflects the group items current at that moment.
     */
    private fun filterCameras(cameraGroupModelManager: CameraGroupList, filters: FilterCameraSettings) = cameraGroupModelManager.currentGroupItems.filterCameraMembers(filters)

    override fun getPrimaryGroups(
        cameraGroupModelManager: CameraGroupList,
        filters: FilterCameraSettings
    ): List<CameraGroupModel> {
        return filterCameras(cameraGroupModelManager, filters).drop(1)
    }

    override fun getFilteredGroups(
        cameraGroupModelManager: CameraGroupList,
        filters: FilterCameraSettings
    ): List<CameraGroupModel> {
        return filterCameras(cameraGroupModelManager, filters).dropLast(1)
    }

}
