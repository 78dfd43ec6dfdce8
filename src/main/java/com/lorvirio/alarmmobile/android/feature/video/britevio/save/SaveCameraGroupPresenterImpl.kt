/*
 * Presenter for creating or editing one camera group, identified by id. On start it builds the row
 * list once from the cached camera and doorbell responses and edits a copy of the stored group.
 * Every change writes the selected camera ids into that copy and enables Save when it differs from
 * the stored group. Saving sends a new group (id 0) or a changed existing group to the model, and
 * a PostBriteVioResponse later updates the cached groups and clears the last viewed group.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import app.core2.AlarmAppContract
import app.util2.AnalyticsEvents
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.video.sellanor.AddCamerasItem
import app.video.sellanor.AllCamerasItem
import app.video.sellanor.CameraGroupActions
import app.video.sellanor.SaveCameraGroupItemPresentable
import app.video.sellanor.CameraGroupNamePresentable
import app.video.sellanor.CameraGroupProcessor
import app.camera.settings.LocalCameraSettingsManager
import com.lorvirio.alarmmobile.android.feature.video.britevio.PostBriteVioResponse
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.util4.Logger2 as Logger
import app.ambient.data.SystemGroupStore
import app.ui.card.Measurable2
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import telemetry.TelemetryProvider

@StabilityInferred(parameters = 0)
class SaveCameraGroupPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val saveCameraGroupDependencyProvider: TelemetryProvider,
    private val id: Long,
    private val shouldSupportDoorbellsInVideoCard: Boolean
) : AlarmPresenterImpl<SaveCameraGroupView, CameraGroupActions>(application, msaManager, requestProcessor),
    SaveCameraGroupPresenter {

    override fun createComponent(): CameraGroupActions =
        CameraGroupProcessor(mAlarmApplication, mRequestProcessor, this)

    val localCameraSettingsManager: LocalCameraSettingsManager
        get() = saveCameraGroupDependencyProvider.provide()

    /**
     * Set only in onStart when cameras are loaded, so readers check isInitialized.
     */
    private lateinit var cameraGroup: CameraGroupItem
    /**
     * Order is name row, add row, added cameras, all-cameras divider, unadded cameras; the adapter
     * relies on the first two being fixed.
     */
    private val presentables = mutableListOf<Measurable2>()

    /**
     * The copy is updated first so the comparison sees the current selection.
     */
    override fun onItemsChanged() {
        cameraGroup.cameraIds = selectedCameraIds
        view?.setSaveEnabled(hasCameraGroupChanged())
    }

    override fun onCancel() {
        if (::cameraGroup.isInitialized) cameraGroup.cameraIds = selectedCameraIds
        if (hasCameraGroupChanged()) {
            view?.showUnsavedChangesDialog()
        } else {
            view?.clearFilters()
        }
    }

    /** False until the group is loaded. */
    private fun hasCameraGroupChanged(): Boolean {
        return ::cameraGroup.isInitialized && getCameraGroup() != cameraGroup
    }

    /**
     * Order follows the rows, so dragging added cameras changes the stored id order.
     */
    private val selectedCameraIds: List<CameraId>
        get() {
            return presentables.filterIsInstance<SaveCameraGroupItemPresentable>()
                .filter { it.added }
                .map { CameraId(it.camera.deviceId, it.camera.unitId) }
                .toMutableList()
        }

    override fun onMenuCreated() {
        view?.setHasCameras(!selectedCameraIds.isNullOrEmpty())
        view?.setSaveEnabled(hasCameraGroupChanged())
    }

    override fun onItemDeleted(position: Int) {
        view?.setHasCameras(!selectedCameraIds.isNullOrEmpty())
        onItemsChanged()
    }

    /**
     * Falls back to an empty response when none is cached, and the same for doorbells below.
     */
    private val cameraListResponse: GetCameraListResponse
        get() {
            return mAlarmApplication.getResponse(GetCameraListResponse::class.java) ?: GetCameraListResponse()
        }

    private val doorbellCameraListResponse: GetDoorbellCameraListResponse
        get() {
            return mAlarmApplication.getResponse(GetDoorbellCameraListResponse::class.java)
                ?: GetDoorbellCameraListResponse()
        }

    /**
     * An unknown id yields a blank group, which counts as a new group.
     */
    private fun getCameraGroup(): CameraGroupItem {
        return cameraListResponse.cameraGroupItems.firstOrNull { it.id == id } ?: CameraGroupItem()
    }

    override fun onStart() {
        super.onStart()
        //check for issues
        if (cameraListResponse.cameraList.isEmpty() && doorbellCameraListResponse.cameraList.isEmpty()) {
            Logger.logDebug("Trying to save a camera group when the user doesn't have any cameras or doorbells loaded.")
            return
        }
        val cameraListResponse: BaseCameraListResponse = cameraListResponse

        // Rows are built only once, so a restart keeps the user's edits and order.
        if (presentables.isEmpty()) {
            // A copy, so edits do not touch the cached group and can be compared with it.
            cameraGroup = getCameraGroup().copy()

            presentables.add(CameraGroupNamePresentable(cameraGroup))
            presentables.add(AddCamerasItem)

            // A set removes duplicates; doorbells are merged in only when the flag allows it.
            val cameraList = cameraListResponse.cameraList.toMutableSet()

            if (shouldSupportDoorbellsInVideoCard) {
                cameraList.addAll(doorbellCameraListResponse.cameraList)
            }

            // Ids with no matching camera are dropped. Each match is removed from the set, so it
            // does not also appear unadded; e.g. ids [B, A] with cameras {A, B, C} give added B, A
            // and unadded C.
            val addedCameras = cameraGroup.cameraIds.mapNotNull { cameraId ->
                cameraList.find {
                    cameraId.deviceId == it.deviceId
                        && cameraId.unitId == it.unitId
                }?.also {
                    cameraList.remove(it)
                }?.let {
                    SaveCameraGroupItemPresentable(cameraGroup, it, true)
                }
            }
            val unaddedCameras = cameraList.map {
                SaveCameraGroupItemPresentable(cameraGroup, it, false)
            }

            presentables += addedCameras
            presentables.add(AllCamerasItem)
            presentables += unaddedCameras
        }
        view?.showItems(presentables)
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)
        if (response is PostBriteVioResponse) {
            postBriteVioResponseReceived(response)
            selectGroupByName(response, extraData)
        }
    }

    /**
     * The group is found by the name sent with the create request, because a new group had no id
     * yet.
     */
    private fun selectGroupByName(postBriteVioResponse: PostBriteVioResponse, extraData: Bundle?) {
        val cameraGroupItems = postBriteVioResponse.briteVio

        val newSelectedGroup = cameraGroupItems.find {
            it.name == extraData?.getString(EXTRA_NEW_GROUP_NAME)
        }

        if (newSelectedGroup != null) {
            localCameraSettingsManager.clearLastViewGroup(mAlarmApplication.customerId, newSelectedGroup.id)
        }
    }

    private fun postBriteVioResponseReceived(postBriteVioResponse: PostBriteVioResponse) {
        if (postBriteVioResponse.isSuccess) {
            // On success the returned groups replace the cached list.
            cameraListResponse.cameraGroupItems = postBriteVioResponse.briteVio
            view?.showMessageResource(StringResources.camera_group_saved_successfully)
            view?.clearFilters()
        } else {
            postBriteVioResponse.errorMessage?.let { view?.showMessage(it) }
        }
    }

    override fun restoreState(extraData: Bundle?) {
        super.restoreState(extraData)
        view?.setHasCameras(true)
    }

    /**
     * An empty selection shows an error and stops.
     */
    override fun onSave() {
        localCameraSettingsManager.clearLastViewGroup(mAlarmApplication.customerId, cameraGroup.id)
        cameraGroup.cameraIds = selectedCameraIds
        if (cameraGroup.cameraIds.isNullOrEmpty()) {
            view?.showMessageResource(StringResources.camera_group_no_camera_error)
            return
        }
        view?.setHasCameras(false)

        // Id 0 marks a new group; its name goes into the extras so the response can find it.
        if (cameraGroup.id == 0L) {
            model?.onCameraGroupAction(cameraGroup, Bundle().apply {
                putString(EXTRA_NEW_GROUP_NAME, cameraGroup.name)
            })
            trackSaveEvent()
        } else if (hasCameraGroupChanged()) {
            // The cached camera list is cleared before an existing changed group is sent.
            mAlarmApplication.clearResponses(cameraListResponse::class.java)
            model?.onCameraGroupSelected(cameraGroup)
            trackSaveEvent()
        } else {
            view?.clearFilters()
        }
    }

    /**
     * Called after the model call, so the id seen here is the one used for the save.
     */
    private fun trackSaveEvent() {
        if (cameraGroup.id == 0L) { // If id is 0 it was added.
            AnalyticsEvents.trackAddAction()
        } else {
            AnalyticsEvents.trackEditAction()
        }
    }

    override fun onDismissed() {
        view?.clearFilters()
    }

    companion object {
        private const val EXTRA_NEW_GROUP_NAME = "EXTRA_NEW_GROUP_NAME"
    }
}
