package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.camera.settings.LocalCameraSettingsManager
import app.core2.AlarmAppContract
import app.prefs.TutorialPreferences
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.video.britevio.PostBriteVioResponse
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder.MVTUReorderCameraMemberModel
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.MVTUDragAndDropCamerasView
import com.lorvirio.alarmmobile.android.presenter.video.BaseVideoPresenterMvp
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import livevideo.LiveVideoOverlayFactory
import app.video.sellanor.CameraGroupActions
import app.video.sellanor.CameraGroupProcessor

class MVTUDragAndDropCamerasPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore? = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient? = SessionManager2(),
    mvtuDragAndDropDp: LiveVideoOverlayFactory = LiveVideoOverlayFactory(),
) : BaseVideoPresenterMvp<MVTUDragAndDropCamerasView, CameraGroupActions>(
    application, msaManager, requestProcessor
), MVTUDragAndDropCamerasPresenter {
    /**
     * Declared before selectedCameraGroup because property initializers run in order and
     * findSelectedCameraGroup reads this field.
     */
    private val cameraSettingsManager: LocalCameraSettingsManager =
        mvtuDragAndDropDp.createOverlayConfig()
    /**
     * Resolved once at construction; later changes to the last viewed group id are not picked up.
     */
    private var selectedCameraGroup: CameraGroupItem = findSelectedCameraGroup()
    /**
     * Lazy so the context is only read on first use.
     */
    private val tutorialPreferences by lazy { TutorialPreferences(mAlarmApplication.context) }

    override fun createModel(): CameraGroupActions =
        CameraGroupProcessor(mAlarmApplication, mRequestProcessor, this)

    /**
     * Updates the selected camera group with the given order of cameras and hands the group
     * to the model when the order changed.
     * @param cameraList List of reordered cameras.
     */
    override fun updateCameraOrder(cameraList: List<MVTUReorderCameraMemberModel>) {
        val reorderedCameraIds = cameraList.map { it.cameraId }

        // List equality is order-sensitive: ids [a, b] against [b, a] count as a change. An
        // unchanged order is neither stored nor sent and shows the error instead.
        if (selectedCameraGroup.cameraIds != reorderedCameraIds) {
            selectedCameraGroup.cameraIds = reorderedCameraIds
            persistBriteVio()
        } else {
            view?.showError()
        }
    }

    /**
     * Marks the short tutorial as closed for the current customer.
     */
    override fun reset() {
        setShortTutorialClosed()

        view?.showEmptyState()
    }

    override fun onResume6() {
        super<BaseVideoPresenterMvp>.onResume6()

        showLoadingOrEmpty()
    }

    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) {
        super<BaseVideoPresenterMvp>.onResponse(response, extraData)

        // Every PostBriteVioResponse shows the error view regardless of its content; other
        // responses get only the base handling.
        if (response is PostBriteVioResponse) {
            showErrorState()
        }
    }

    private fun getCameraListResponse() =
        mAlarmApplication.getResponse(GetCameraListResponse::class.java) ?: GetCameraListResponse()

    private fun tutorialPreferences() = tutorialPreferences

    private fun getBriteVio() = getCameraListResponse().cameraGroupItems

    private fun isShortTutorialClosed() =
        tutorialPreferences().isShortTutorialClosedByUser(mAlarmApplication.customerId)

    private fun showErrorState() {
        view?.showError()
    }

    /**
     * Clears the cached camera list and hands the selected camera group to the model.
     */
    private fun persistBriteVio() {
        // Cleared before notifying the model so the cached list with the old order is not served
        // again.
        mAlarmApplication.clearResponses(GetCameraListResponse::class.java)
        notifyCameraGroupSelected(selectedCameraGroup)
    }

    /**
     * Marks the short tutorial as closed for the current customer.
     */
    private fun setShortTutorialClosed() {
        tutorialPreferences().setShortTutorialClosedByUser(mAlarmApplication.customerId)
    }

    /**
     * Shows the loading state while the short tutorial is not closed, otherwise the empty state.
     */
    private fun showLoadingOrEmpty() {
        view?.run {
            // The flag is stored per customer id, so another customer sees the loading state
            // again.
            if (!isShortTutorialClosed()) {
                showLoading()
            } else {
                showEmptyState()
            }
        }
    }

    private fun notifyCameraGroupSelected(cameraGroup: CameraGroupItem) {
        model?.onCameraGroupSelected(cameraGroup)
    }

    private fun findSelectedCameraGroup(): CameraGroupItem {
        val selectedGroup = cameraSettingsManager.getLastViewGroupId(mAlarmApplication.customerId)
        // No group matching the stored id, or no cached list, yields an empty CameraGroupItem.
        return getBriteVio().firstOrNull { it.id == selectedGroup } ?: CameraGroupItem()
    }
}
