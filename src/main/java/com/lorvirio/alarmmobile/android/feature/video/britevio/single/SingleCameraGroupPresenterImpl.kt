/*
 * Builds the item list for one camera group from two responses that the application caches: the
 * camera list and the doorbell camera list. onStart asks the model for whichever response is
 * missing, shows the loading state and tries a first load. showResultWithState retries the load
 * whenever either response arrives. A load finishes only once both responses are cached, and then
 * it shows the list.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.single

import android.os.Bundle
import app.core2.AlarmAppContract
import app.activity.requests.ActivityRequestActions
import app.activity.requests.ActivityRequestActionsImpl
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.devices.ui.DeviceKind
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import app.singlecamera.SingleCameraGroupCameraItem

class SingleCameraGroupPresenterImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    msaManager: SystemGroupStore,
    private val cameraGroupId: Long,
) : AlarmPresenterImpl<SingleCameraGroupView, ActivityRequestActions>(
    application,
    msaManager,
    requestProcessor,
), SingleCameraGroupPresenter {
    override fun createComponent(): ActivityRequestActions = ActivityRequestActionsImpl(
        mAlarmApplication,
        mRequestProcessor,
        this,
    )

    override fun onStart() {
        // Each missing response is requested separately: requestSync for the camera list and
        // requestRefresh for the doorbell list.
        if (mAlarmApplication.getResponse(GetCameraListResponse::class.java) == null) {
            model?.requestSync()
        }
        if (mAlarmApplication.getResponse(GetDoorbellCameraListResponse::class.java) == null) {
            model?.requestRefresh()
        }

        view?.setContentVisible(false)
        view?.setLoadingVisible(true)
        // May return early here; the load then completes in showResultWithState once the remaining
        // response arrives.
        loadCameraGroup()
    }

    /**
     * Other response types are ignored. Either list arriving triggers a reload, which still needs
     * both lists to be cached.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        if (response is GetCameraListResponse) {
            loadCameraGroup()
        } else if (response is GetDoorbellCameraListResponse) {
            loadCameraGroup()
        }
    }

    private fun loadCameraGroup() {
        // Returns without touching the view while either response is missing, so the loading state
        // stays up.
        val getCamerasResponse = mAlarmApplication.getResponse(GetCameraListResponse::class.java) ?: return
        val getDoorbellCameraListResponse =
            mAlarmApplication.getResponse(GetDoorbellCameraListResponse::class.java) ?: return
        // A group id that is absent from the cached camera response raises an error rather than
        // giving an empty list.
        val cameraGroup = getCamerasResponse.cameraGroupItems
            .find { it.id == cameraGroupId }
            ?: throw IllegalArgumentException("CameraGroup with ID $cameraGroupId not found")

        val items = buildCameraItems(
            cameraGroup,
            getCamerasResponse.cameraList,
            getDoorbellCameraListResponse.cameraList
        )

        // Skipped when no view is attached.
        view?.let {
            it.setContentVisible(true)
            it.setLoadingVisible(false)
            it.setItems(items)
        }
    }

    private fun buildCameraItems(
        cameraGroupItem: CameraGroupItem,
        cameraList: List<CameraListItem>,
        doorbellCameraList: List<CameraListItem>
    ): List<SingleCameraGroupCameraItem> {
        fun findCameraItem(cameraId: CameraId, cameraList: List<CameraListItem>, type: DeviceKind): SingleCameraGroupCameraItem? {
            // Both deviceId and unitId must match, and the first match wins. A missing name
            // becomes an empty string.
            val cameraListItem = cameraList.find { cameraId.deviceId == it.deviceId && cameraId.unitId == it.unitId }
            if (cameraListItem != null) {
                return SingleCameraGroupCameraItem(
                    name = cameraListItem.name ?: "",
                    type = type,
                )
            }
            return null
        }
        // Keeps the group's camera order. Each id is matched against regular cameras first, then
        // doorbells, and ids found in neither list are dropped. For ids [A, B, C], where A is a
        // camera, B a doorbell and C unknown, the result is A as CAMERA, then B as DOORBELL.
        return cameraGroupItem.cameraIds.mapNotNull { cameraId ->
            findCameraItem(cameraId, cameraList, DeviceKind.CAMERA)
                ?: findCameraItem(cameraId, doorbellCameraList, DeviceKind.DOORBELL)
        }
    }
}
