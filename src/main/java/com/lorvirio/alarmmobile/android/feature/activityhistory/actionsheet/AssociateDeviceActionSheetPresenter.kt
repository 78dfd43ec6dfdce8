/*
 * Presents an action sheet of cameras for one activity-history event. Tapping a camera opens its
 * video straight away. When the associate toggle is on, the tap instead hands the customer, event
 * device and camera ids to the model's onVideoDeviceUpdated and starts a pending selection.
 * Association responses and failures return through onResponse and onRequestFailed. A success
 * opens the camera named in the extra data, and a failure shows a toast. isToggleChecked and
 * isSelecting hold the sheet's state, and every change to isSelecting rebuilds the models so the
 * action rows match it.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import palette.ActionSheetItem
import palette.AssociateDeviceActionSheetCameraItemModel as CameraItemModel
import palette.AssociateDeviceActionSheetLinkButtonModel as LinkButtonModel
import palette.SpacerModel
import palette.AssociateDeviceActionSheetToggleModel as ToggleModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import activityhistory.AssociateDeviceWithVideoDeviceRequest
import app.adapter.delegate.AdapterDelegate
import app.core2.AlarmAppContract
import app.activityhistory4.CameraSelectionProcessor
import app.activityhistory4.VideoDeviceListener
import app.search2.CameraSearchFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.AssociateDeviceWithVideoDeviceResponse
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.addCustomerId
import com.lorvirio.alarmmobile.android.view.EventHistoryActions
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import app.eventhistory.model.EventHistoryItem2
import app.http.HttpException2
import app.ui.items.AlarmButtonDelegate
import app.ui.items.EmptyDelegate
import app.ui.items.SwitchDelegate
import app.ui.items.VideoCallItemDelegate
import java.net.URLEncoder
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.screen2.ScreenId
import actionsheet.search.SearchMode
import app.ui.UiText
import video.playback.ContinuousCamera
import app.permissions5.VideoDeviceAssociationAltPermission
import app.permissions5.VideoDeviceAssociationPermission
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

class AssociateDeviceActionSheetPresenter(
    applicationInstance: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private var cameraItems: List<ContinuousCamera>,
    private val eventHistoryItem: EventHistoryItem2,
    private val activityHistoryExtraProperties: ActivityHistoryExtraProperties
) : AbstractActionSheetPresenter<VideoDeviceListener>(applicationInstance, msaManager, requestProcessor) {

    /**
     * False if we are toggled off, true if we are toggled on
     */
    private var isToggleChecked = false
    /**
     * True while an association request for the selected camera is in progress.
     */
    private var isSelecting = false

    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            StringResources.accessibility_activity_action_sheet_title,
            StringResources.accessibility_activity_action_dialog_title
        )
    }

    override fun getInitialPage(): Int {
        return 0
    }

    override fun getHeaderView(): UiText {
        return UiText.Resource(StringResources.activity_history_select_camera)
    }

    override fun getActionSheetModels(): List<ActionSheetModel> {
        // Builds one model from the deduplicated camera rows, the action rows for the current
        // state, and a camera search filter. startSelecting and stopSelecting call it again, so
        // the rows and permission checks reflect that moment.
        return listOf(ActionSheetModel(buildCameraItems(), buildActionItems(), filter = SearchMode.Enabled(CameraSearchFilter())))
    }

    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        // VideoCallItemDelegate is appended after the base presenter's entries.
        return super.getDefaultItems() + listOf(
            VideoCallItemDelegate()
        )
    }

    // Extends the base presenter's default items
    override fun getExtraItems(): List<AdapterDelegate<out Any, *>> {
        return super.getDefaultItems() + listOf(
            SwitchDelegate(), AlarmButtonDelegate(), EmptyDelegate()
        )
    }

    override fun createComponent() = CameraSelectionProcessor(mAlarmApplication, mRequestProcessor, this)

    fun buildCameraItems(): List<CameraItemModel> {

        val encounteredIds = HashSet<Int>()
        // filterTo keeps an item only when HashSet.add returns true, which happens the first time
        // its deviceId is seen. For example, ids 4, 7, 4 yield rows for 4 and 7, in that order.
        val filteredList = cameraItems.filterTo(ArrayList()) {
            encounteredIds.add(it.deviceId)
        }

        return filteredList.map { deviceModel ->
            CameraItemModel(deviceModel.getName(), onClickListener = View.OnClickListener {
                // Each row's listener captures its own deviceId.
                onCameraSelected(deviceModel.deviceId)
            })
        }
    }

    fun onCameraSelected(videoDeviceId: Int) {
        // isSelecting is set by startSelecting and cleared only by stopSelecting, which runs when
        // an association response or failure arrives.
        if (isSelecting) {
            // Ignore all click while attempting to open a camera
            return
        }

        // The toggle is read at tap time, so flipping it changes only what later taps do.
        if (isToggleChecked) {
            val withSystem = getModel()
            // The arguments are the customer id, the event's own device id and the tapped camera
            // id, in that order.
            withSystem?.onVideoDeviceUpdated(activityHistoryExtraProperties.customerId, eventHistoryItem.deviceId, videoDeviceId)
            startSelecting()
        } else {
            // With the toggle off, no association is made and the camera opens directly.
            openVideo(eventHistoryItem, videoDeviceId)
        }
    }

    private fun buildActionItems(): List<ActionSheetItem> {
        // Both the toggle and the manage button need the event's association info to allow
        // deletion and VideoDeviceAssociationPermission for the customer. A null
        // associateDeviceEventInfo counts as false.
        val hasAssociateDevicePermission = eventHistoryItem.associateDeviceEventInfo?.canDelete() == true &&
            hasPermission(VideoDeviceAssociationPermission(), activityHistoryExtraProperties.customerId)
        // listOfNotNull drops each item whose takeIf condition fails, so the list can hold
        // anywhere from none to all three items. The spacer comes first while a selection is
        // pending.
        return listOfNotNull(
            createSpacer().takeIf { isSelecting },
            createAssociateToggle().takeIf { hasAssociateDevicePermission },
            createManageLinkingButton().takeIf { hasAssociateDevicePermission }
        )
    }

    private fun createManageLinkingButton(): LinkButtonModel = LinkButtonModel(
        buttonText = mAlarmApplication.context.getString(StringResources.activity_history_manage_camera_linking),
        listener = View.OnClickListener {
            openManageCameraLinking()
        }
    )

    private fun createSpacer(): SpacerModel {
        return SpacerModel()
    }

    /**
     * The toggle is shown under one permission but enabled by VideoDeviceAssociationAltPermission.
     * Its checked state is rebuilt from isToggleChecked, and its listener only stores the new
     * value without rebuilding the models.
     */
    private fun createAssociateToggle(): ToggleModel = ToggleModel(
        buttonText = mAlarmApplication.context.getString(StringResources.activity_history_associate_camera),
        buttonDescription = mAlarmApplication.context.getString(StringResources.activity_history_associate_camera_subtext),
        isChecked = isToggleChecked,
        isEnabled = hasPermission(VideoDeviceAssociationAltPermission(), activityHistoryExtraProperties.customerId),
        listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            isToggleChecked = isChecked
        }
    )

    fun openVideo(eventItem: EventHistoryItem2, videoDeviceId: Int) {
        // The modal gets the view's context, or null if the view is gone, and then the sheet is
        // hidden.
        EventHistoryActions.openVideoModal(eventItem, videoDeviceId, getView()?.getViewContext(), activityHistoryExtraProperties)
        getView()?.setVisible(false)
    }

    override fun <R : ResponseBase> onResponse(response: R, extraData: Bundle?) {
        // The base class handles every response first, and only association responses get extra
        // handling here.
        super.onResponse(response, extraData)
        if (response is AssociateDeviceWithVideoDeviceResponse) {
            onAssociateResponse(response, extraData)
        }
    }

    private fun onAssociateFailed() {
        Toast.makeText(getView()?.getViewContext(), StringResources.activity_history_manage_camera_linking_request_failed, Toast.LENGTH_LONG).show()
        stopSelecting()
    }

    private fun onAssociateResponse(response: AssociateDeviceWithVideoDeviceResponse, extraData: Bundle?) {
        // Selection is cleared before the success check. On failure, onAssociateFailed clears it
        // again, which rebuilds the models a second time.
        stopSelecting()
        if (!response.isSuccess) {
            onAssociateFailed()
            return
        }
        // -1 is the default for a missing key and counts as no camera. A null extraData or a
        // bundle without the key leaves the video unopened.
        val selectedCameraId = extraData?.getInt("SELECTED_CAMERA_IDENTIFIER", -1)?.takeIf { it != -1 }
        selectedCameraId?.let {
            openVideo(eventHistoryItem, it)
        }
    }

    override fun <A : WebRequest<*>> onRequestFailed(request: A, httpException: HttpException2) {
        super.onRequestFailed(request, httpException)
        // Only failures of the association request show the toast and end selection. Other
        // failures are left to the base class.
        if (request is AssociateDeviceWithVideoDeviceRequest) {
            onAssociateFailed()
        }
    }

    private fun openManageCameraLinking() {
        // The sheet is hidden before the web view fragment is shown.
        getView()?.setVisible(false)

        // The id string is "[]," followed by the URL-encoded device description, a comma and the
        // device id. For example, "Front Door" with id 12 gives "[],Front+Door,12". The customer
        // id is then added to the fragment.
        getView()?.showFragment(EmberWebViewFragment.newInstanceWithSpecificId(
            ScreenId.MANAGE_CAMERA_LINKING,
            "[]," + URLEncoder.encode(eventHistoryItem.deviceDescription, "UTF-8") + "," + eventHistoryItem.deviceId,
            StringResources.activity_history_associated_devices
        ).addCustomerId(activityHistoryExtraProperties.customerId), true)
    }

    private fun stopSelecting() {
        isSelecting = false
        getView()?.setModels(getActionSheetModels())
    }

    private fun startSelecting() {
        // Setting the flag before the rebuild makes the spacer appear and causes further camera
        // taps to be ignored.
        isSelecting = true
        getView()?.setModels(getActionSheetModels())
    }
}
