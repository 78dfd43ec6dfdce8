package app.video.britevio

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.alarm.factory.AlarmPresenterFactory
import ambient.base.DelegatingPresenter
import app.britevio.CameraGroupFilterPresenter
import app.britevio.CameraGroupFilterView
import app.core2.AlarmAppContract
import app.webservice.coroutine.ResponseBase
import camera.filter.CameraFilterListener
import com.lorvirio.alarmmobile.android.feature.video.britevio.PostBriteVioResponse
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse

/**
 * Presenter for requesting and receiving data to create the [CameraGroupFilterView]
 *
 * @param alarmApplication [AlarmAppContract] Used to get cached data already retrieved from the server
 * @param listener [CameraFilterListener] callbacks to be executed
 * @param dependencyProvider [AlarmPresenterFactory] used to [createDelegate]
 */
class BriteVioPresenter(
    private val alarmApplication: AlarmAppContract,
    private var listener: CameraFilterListener?,
    private val dependencyProvider: AlarmPresenterFactory = AlarmPresenterFactory(),
) : DelegatingPresenter<CameraGroupFilterView>() {
    /**
     * These lists are handed to the listener directly, so a later clear and addAll also changes
     * what the listener already holds.
     */
    private val cameraList = mutableListOf<CameraListItem>()
    private val doorbellCameraList = mutableListOf<CameraListItem>()
    private val briteVio = mutableListOf<CameraGroupItem>()

    /**
     * Provides the implementation of [CameraGroupFilterPresenter]
     *
     * @return An instance of [CameraGroupFilterPresenter]
     */
    override fun createDelegate(): CameraGroupFilterPresenter = dependencyProvider.createPresenter(alarmApplication, this)

    /**
     * Create a new camera group and send it to be processed
     *
     * @param name the name of the new group
     * @param cameras the cameras to add to the new group
     */
    fun createGroup(
        name: String,
        cameras: List<CameraId>,
    ) {
        val newGroup =
            FilterCameraGroup(
                name,
            ).addCameras(cameras)
        delegate.sendProcessedGroupRequest(newGroup)
    }

    /**
     * Retrieve camera list from cache
     */
    fun loadCameras() {
        alarmApplication.getResponse(GetCameraListResponse::class.java)?.let { cameraListResponse ->
            storeCameraList(cameraListResponse)
        }
    }

    /**
     * Retrieve doorbell list from cache
     */
    fun loadDoorbellCameras() {
        alarmApplication.getResponse(GetDoorbellCameraListResponse::class.java)?.let { doorbellListResponse ->
            storeDoorbellList(doorbellListResponse)
        }
    }

    /**
     *  Request camera list if it doesn't exist or show the camera list if it does
     */
    fun showCameras() {
        loadCameras()

        // loadCameras has just refilled from the cached response, so the server is asked only when
        // there is no cache or it held no cameras.
        if (cameraList.isEmpty()) {
            delegate.sendGetCameraListRequest()
        } else {
            listener?.onCamerasAndGroupsLoaded(
                cameraList = cameraList,
                groupList = briteVio,
            )
        }
    }

    /**
     * Request doorbell list if it doesn't exist or show the list if it does
     */
    fun showDoorbellCameras() {
        loadDoorbellCameras()

        // An empty doorbell list after loading from cache sends a request instead of calling the
        // listener.
        if (doorbellCameraList.isEmpty()) {
            delegate.sendGetBriteVioRequest()
        } else {
            listener?.onDoorbellsLoaded(doorbellCameraList)
        }
    }

    /**
     * Handle the camera list response, storing and passing on the information
     *
     * @param response the response to be handled
     */
    fun handleCameraList(response: GetCameraListResponse) {
        storeCameraList(response)

        listener?.onCamerasAndGroupsLoaded(
            cameraList = cameraList,
            groupList = briteVio,
        )
    }

    fun storeCameraList(response: GetCameraListResponse) {
        // Clearing first makes the lists hold only the latest response; groups are always replaced
        // together with cameras.
        cameraList.clear()
        cameraList.addAll(response.cameraList)

        briteVio.clear()
        briteVio.addAll(response.cameraGroupItems)
    }

    /**
     * Handle the doorbell list response, storing and passing on the information
     *
     * @param response the response to be handled
     */
    fun handleDoorbellList(response: GetDoorbellCameraListResponse) {
        storeDoorbellList(response)

        listener?.onDoorbellsLoaded(doorbellCameraList)
    }

    fun storeDoorbellList(response: GetDoorbellCameraListResponse) {
        doorbellCameraList.clear()
        doorbellCameraList.addAll(response.cameraList)
    }

    /**
     * Handle responses coming from the camera groups repository, passing on the information
     *
     * @param response the response to be handled
     * @param extraData any information passed to the service prior to the request
     */
    override fun <T : ResponseBase> showResultWithState(
        response: T?,
        extraData: Bundle?,
    ) {
        // Responses without extras, or whose extras lack FROM_CAMERA_GROUPS_REPOSITORY (getBoolean
        // gives false for a missing key), are ignored.
        extraData?.let { bundle ->
            if (!extraData.getBoolean(FROM_CAMERA_GROUPS_REPOSITORY)) return

            when (response) {
                is GetCameraListResponse -> {
                    // A camera list flagged GROUP_UPDATED only clears the filter; the stored lists
                    // are left untouched.
                    if (bundle.getBoolean(GROUP_UPDATED)) {
                        notifyGroupUpdated()
                        return
                    }
                    handleCameraList(response)
                }

                is GetDoorbellCameraListResponse -> handleDoorbellList(response)

                is PostBriteVioResponse -> {
                    val processedGroup =
                        BundleCompat.getParcelable(
                            bundle,
                            PROCESSED_GROUP_KEY,
                            FilterCameraGroup::class.java,
                        )

                    // If the group cannot be read from the bundle, nothing is dispatched and no
                    // refresh is sent.
                    processedGroup?.let { resolveGroupId(response, processedGroup) }
                }
            }
        }
    }

    /**
     * Dispatch processed [group] and refresh.
     *
     * @param group The selected [FilterCameraGroup].
     */
    private fun dispatchFilterGroup(group: FilterCameraGroup?) {
        group?.let { listener?.onGroupSelected(it) }
        // The refresh is sent even when the group or listener is null.
        refreshView()
    }

    /**
     * Assign the id returned from the server to the selected [group].
     *
     * @param response The response containing the camera groups.
     * @param group The currently selected [FilterCameraGroup] to be assigned to.
     */
    private fun resolveGroupId(
        response: PostBriteVioResponse,
        group: FilterCameraGroup,
    ) {
        // Only a group with id -1 takes an id from the response. The last item matching both name
        // and camera ids wins, so two matching items give the later one's id. With no match the id
        // stays -1 and the group is still dispatched.
        if (group.id == -1L) {
            response.briteVio
                .lastOrNull {
                    it.name == group.groupName && it.cameraIds == group.cameras
                }?.let {
                    group.id = it.id
                }
        }
        dispatchFilterGroup(group)
    }

    /**
     * Notifies the listener that the filters have been cleared.
     */
    private fun notifyGroupUpdated() {
        listener?.onFilterCleared()
    }

    /**
     * Refreshes the current camera list and groups.
     */
    private fun refreshView() {
        delegate.sendGetCameraListRequest(true)
    }

    /**
     * Saves the selected cameras ids to the group and sends it to be updated.
     *
     * @param group The selected camera group
     * @param cameras The cameras to save to the group
     */
    fun saveGroupCameras(
        group: FilterCameraGroup,
        cameras: List<CameraId>,
    ) {
        delegate.sendGroupUpdateRequest(group.addCameras(cameras))
    }

    /**
     * Used to detach the [CameraFilterListener]
     */
    fun detachListener() {
        // After this, callbacks are dropped, but responses are still stored in the lists.
        listener = null
    }

    companion object {
        /**
         * Keys read from the extras in handleResponse; the sender must use the same strings.
         */
        private const val FROM_CAMERA_GROUPS_REPOSITORY = "FROM_CAMERA_GROUPS_REPOSITORY"
        private const val GROUP_UPDATED = "GROUP_UPDATED"
        private const val PROCESSED_GROUP_KEY = "PROCESSED_GROUP_KEY"
    }
}
