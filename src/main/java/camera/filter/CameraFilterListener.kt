package camera.filter

import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

/**
 * Listener for events that occur when the user interacts with the camera filter.
 */
interface CameraFilterListener {
    /**
     * @param group the selected filter group.
     */
    fun onGroupSelected(group: FilterCameraGroup) {}

    /**
     * @param doorbellsList the loaded doorbell list
     */
    fun onDoorbellsLoaded(doorbellsList: List<CameraListItem>) {}

    /**
     * @param cameraList the loaded camera list, and
     * @param groupList the loaded group list
     */
    fun onCamerasAndGroupsLoaded(cameraList: List<CameraListItem>, groupList: List<CameraGroupItem>) {}

    /**
     * Handles the event that the filter was reset.
     */
    fun onFilterCleared() {}
}
