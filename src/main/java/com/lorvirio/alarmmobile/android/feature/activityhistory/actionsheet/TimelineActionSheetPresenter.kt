/*
 * Builds the single-page action sheet for one timeline event: the sheet holds that event plus
 * buttons chosen from the event's source code, its type id, the customer's permissions and the
 * activity flags in the params. Buttons are rebuilt from scratch on each getActionSheetModels
 * call, and whichever button is added first gets the primary colors. Most buttons open a screen
 * and dismiss the sheet. The loading recordings button can instead ask the interactor for device
 * info; onResponse then opens the video modal directly, uses a cached or fetched camera list, or
 * shows an AssociateDeviceActionSheetPresenter chooser built from that list.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.activityhistory4.CameraRequestListener
import app.activityhistory4.CameraRequestProcessor
import app.actionsheet.ActionSheetColors
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.adapter.delegate.AdapterDelegate
import app.ambient.data.SystemGroupStore
import app.cancel.CancelCode
import app.camera.presentation.RecordingLocation
import app.core2.AlarmAppContract
import app.eventhistory.model.EventHistoryItem2
import palette.AssociateDeviceActionSheetLoadingButtonModel as LoadingButtonModel
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener as DefaultRequestListener
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.navigation7.ActivityFeature
import app.permissions.gates.AlarmClock
import app.permissions.gates.StoriesAccessGate
import app.permissions.dallelio.RequestSensorUploadCheck
import app.permissions.dallelio.ViewSensorImagesCheck
import app.permissions5.LinkedDevicesViewPermission
import app.torvavio.RequestClient
import app.resources2.ColorResources
import app.resources2.StringResources
import app.timeline.actionsheet.TimelineActionSheetParams
import app.ui.UiText
import app.ui.items.ActionButtonDelegate
import app.webservice.coroutine.ResponseBase
import app.widget.CancelableThumbnailAdapter
import app.widget.WidgetSelectionRouter
import activityhistory.permissions.NvrClipsAccessRule
import activityhistory.permissions.SdFootageAccessRule
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetPrimaryAssociatedVideoDeviceIdResponse
import com.lorvirio.alarmmobile.android.feature.commandtimeout.ui.CancelCommandFragment
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioDetailsFragmentMvp
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetContinuousCamerasResponse
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.BraleRioExoPlaybackFragment
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.SnapshotFragment
import com.lorvirio.alarmmobile.android.view.EventHistoryActions
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.AbstractActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dallelio.DalleLioUploadRequest
import ui.history.SystemGroupEventHistoryAdapter

/**
 * Passes the app, store and request client to the base presenter; the params carry the event,
 * customer id, time zone id, thumbnail URL and activity flags used by every button rule below.
 */
@StabilityInferred(parameters = 0)
class TimelineActionSheetPresenter(
    applicationInstance: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val params: TimelineActionSheetParams,
) : AbstractActionSheetPresenter<CameraRequestListener>(applicationInstance, msaManager, requestProcessor) {

    /**
     * Holds the buttons of the sheet being built; buildButtons clears it first, so it only ever
     * reflects the latest pass. Its emptiness at the moment of adding is what marks a button as
     * the primary one.
     */
    private val buttons: ArrayList<Any>
    /**
     * Refers to the loading button created by the most recent addCustomButtons call, so its click
     * handler can turn on the spinner; stays null if that button was never added.
     */
    private var loadingButtonModel: LoadingButtonModel? = null

    init {
        buttons = ArrayList()
    }

    /**
     * Always returns exactly one model, pairing the single event with freshly rebuilt buttons.
     */
    override fun getActionSheetModels(): List<ActionSheetModel> {
        return listOf(ActionSheetModel(getEventItems(), buildButtons()))
    }

    private fun getEventItems(): ArrayList<EventHistoryItem2> {
        return arrayListOf(params.eventItem)
    }

    /**
     * Nothing is added when shouldAdd is false or when there is no view or view context, since the
     * colors need a Context. Primary or secondary color depends on whether the list is still
     * empty, so the call order in buildButtons decides which button is primary.
     */
    private fun addButton(shouldAdd: Boolean, buttonTextResId: Int, listener: (View) -> Unit) {
        if (shouldAdd) {
            getView()?.let { view ->
                view.viewContext?.let { viewContext ->
                    buttons.add(
                        ActionSheetButton(
                            UiText.Resource(buttonTextResId),
                            getButtonTextColor(viewContext, buttons.isEmpty()),
                            getButtonBackgroundTint(viewContext, buttons.isEmpty()),
                            true,
                            listener,
                        )
                    )
                }
            }
        }
    }

    /**
     * Order matters: the source-specific button comes first, then the OpenEye button, then at most
     * one recordings button. For example, a source "I" event with upload permission and an OpenEye
     * stream gets a primary upload button and a secondary OpenEye button. A source or type id not
     * matched here adds no specific button.
     */
    private fun buildButtons(): List<Any> {
        buttons.clear()
        val eventItem = params.eventItem
        // Extra actions depend on the event source code and, for "A" and "M", on the event type id
        when (eventItem.eventSource) {
            "C" -> addCancelButton(eventItem)
            "I" -> addUploadButton(eventItem)
            "A", "M" -> {
                when (eventItem.eventTypeId) {
                    71, 76 -> addPlayButton(eventItem)
                    99 -> addViewSensorButton(eventItem)
                    580 -> addSnapshotButton(eventItem)
                }
            }
        }
        addOpenEyeButton(eventItem)
        // Without the linked-devices permission the plain recordings button is tried, still gated
        // by its own flags and permissions; with it, the loading variant is added only when the
        // associated-device info allows sharing and the activity has SD or SVR footage.
        if (!mMsaManager.hasPermissionForCustomer(LinkedDevicesViewPermission(), params.customerId)) {
            addGoToRecordingsButton(eventItem)
        } else if (params.eventItem.associateDeviceEventInfo?.canShare() == true &&
            (params.activityFlags.hasSd || params.activityFlags.hasSvr)
        ) {
            addCustomButtons(buttons, params.eventItem)
        }
        return buttons
    }

    /**
     * Shown only while the command status is CANCELABLE; the click opens the cancel screen for
     * this event id, device description and customer.
     */
    private fun addCancelButton(eventItem: EventHistoryItem2) {
        val shouldAddButton = eventItem.commandStatus == CancelCode.CANCELABLE
        addButton(shouldAddButton, StringResources.cancel_command) {
            showFragment(getView(), CancelCommandFragment.newInstance(eventItem.eventId, eventItem.deviceDescription, params.customerId))
        }
    }

    /**
     * Unlike addButton, this is skipped only when no view context exists, resolves its label to a
     * string right away, and adds a LoadingButtonModel that is remembered in loadingButtonModel
     * for the spinner.
     */
    private fun addCustomButtons(
        customButtons: ArrayList<Any>,
        eventItem: EventHistoryItem2
    ) {
        getView()?.viewContext?.let { viewContext ->
            customButtons.add(
                LoadingButtonModel(
                    mAlarmApplication.context.getString(StringResources.action_sheet_go_to_recordings),
                    getButtonTextColor(viewContext, buttons.isEmpty()),
                    getButtonBackgroundTint(viewContext, buttons.isEmpty()),
                    false,
                    {
                        // When the associated-device info allows saving, the video modal opens at
                        // once for the event's own device; otherwise device info is requested
                        // first.
                        if (eventItem.associateDeviceEventInfo?.canSave() == true) {
                            openEventForDevice(eventItem, eventItem.deviceId, params.timezoneId)
                        } else {
                            // Rebuilding the models also replaces loadingButtonModel with a new
                            // instance, so the spinner flag lands on the model about to be pushed
                            // to the view rather than on the one that was clicked.
                            val models = getActionSheetModels()
                            loadingButtonModel?.isSpinnerVisible = true
                            getView()?.setModels(models)
                            getInteractor()?.requestDeviceInfo(params.customerId, eventItem.deviceId)
                        }
                    }
                ).also { loadingButtonModel = it }
            )
        }
    }

    /**
     * Shown only for OPEN_EYE stream events; unlike openEventForDevice, it passes fixed extra
     * properties instead of ones derived from the connection state.
     */
    private fun addOpenEyeButton(eventItem: EventHistoryItem2) {
        val showOpenEyeButton = eventItem.videoStreamType == RecordingLocation.OPEN_EYE
        addButton(showOpenEyeButton, StringResources.continuous_recording_view_in_openeye) { view ->
            EventHistoryActions.openEvent(
                eventItem,
                getView()?.viewContext, null,
                ActivityHistoryExtraProperties(
                    params.customerId,
                    false, true,
                    true, params.timezoneId
                )
            )
            getView()?.dismiss()
        }
    }

    /**
     * Gated only on the sensor-upload permission; the click submits an upload request for the
     * event's correlated id with a default listener and closes the sheet without waiting for a
     * reply.
     */
    private fun addUploadButton(eventItem: EventHistoryItem2) {
        val hasPermissionForCustomer = mMsaManager.hasPermissionForCustomer(
            RequestSensorUploadCheck(), params.customerId
        )
        addButton(hasPermissionForCustomer, StringResources.upload_confirmation_dialog_upload_button) { view ->
            val request = DalleLioUploadRequest(params.customerId, eventItem.correlatedId)
            request.setListener(DefaultRequestListener(request, mAlarmApplication as AlarmApplication))
            mRequestProcessor.submitRequest(request)
            getView()?.dismiss()
        }
    }

    private fun addViewSensorButton(eventItem: EventHistoryItem2) {
        val hasPermissionForCustomer = mMsaManager.hasPermissionForCustomer(ViewSensorImagesCheck(), params.customerId)
        // A deleted event gets no view button even when the permission is present.
        addButton(hasPermissionForCustomer && !eventItem.isDeleted, StringResources.view) {
            val detailsFragmentIntent = DalleLioDetailsFragmentMvp.buildDetailsArgs(
                eventItem,
                getView()?.viewContext,
                params.customerId,
                params.timezoneId
            )
            val detailsFragment = DalleLioDetailsFragmentMvp.newInstance(detailsFragmentIntent)
            showFragment(getView(), detailsFragment)
        }
    }

    private fun addGoToRecordingsButton(eventItem: EventHistoryItem2) {
        // Needs SD or SVR footage on the activity and at least one of the two footage permissions;
        // either half alone is not enough.
        val shouldShow = (params.activityFlags.hasSd || params.activityFlags.hasSvr) &&
            (
                mMsaManager.hasPermissionForCustomer(SdFootageAccessRule(), params.customerId) ||
                    mMsaManager.hasPermissionForCustomer(
                        NvrClipsAccessRule(),
                        params.customerId
                    )
                )
        addButton(shouldShow, StringResources.action_sheet_go_to_recordings) {
            // An event whose stream type is NONE is opened as SVR; any other stream type is passed
            // through unchanged.
            EventHistoryActions.openEventWith(
                eventItem, getView()?.viewContext, null,
                if (eventItem.videoStreamType == RecordingLocation.NONE) RecordingLocation.SVR else eventItem.videoStreamType,
                ActivityHistoryExtraProperties(
                    params.customerId,
                    false, true,
                    true, params.timezoneId
                )
            )
            getView()?.dismiss()
        }
    }

    /**
     * Used for source "A" or "M" with type id 580; needs the stories permission and a non-deleted
     * event, and opens the snapshot screen for the event id.
     */
    private fun addSnapshotButton(eventItem: EventHistoryItem2) {
        val hasPermissionForCustomer = mMsaManager.hasPermissionForCustomer(StoriesAccessGate(), params.customerId)
        val addSnapshotButton = hasPermissionForCustomer && !eventItem.isDeleted
        addButton(addSnapshotButton, StringResources.view) {
            val snapshotFragment = SnapshotFragment.newInstanceWithCustomer(eventItem.eventId, params.customerId)
            showFragment(getView(), snapshotFragment)
        }
    }

    /**
     * Used for type ids 71 and 76; the correlated id becomes the only playback entry, sent with
     * the activity feature name, customer and time zone.
     */
    private fun addPlayButton(eventItem: EventHistoryItem2) {
        val hasPermissionForCustomer = mMsaManager.hasPermissionForCustomer(AlarmClock(), params.customerId)
        val addPlayButton = hasPermissionForCustomer && !eventItem.isDeleted
        addButton(addPlayButton, StringResources.play) {
            val braleRioExoPlaybackFragment = BraleRioExoPlaybackFragment.newInstance(
                arrayListOf(eventItem.correlatedId.toString()),
                true,
                ActivityFeature.featureName,
                params.customerId,
                params.timezoneId
            )
            showFragment(getView(), braleRioExoPlaybackFragment)
        }
    }

    /**
     * The first button uses the timeline primary background and every later one the shared
     * secondary background; the tint itself comes from the overload that takes a resource id.
     */
    private fun getButtonBackgroundTint(context: Context, isFirstButton: Boolean): ColorStateList {
        val backgroundResId = if (isFirstButton) {
            ColorResources.action_sheet_button_timeline_primary_background
        } else {
            ActionSheetColors.action_sheet_button_secondary_background
        }
        return getButtonBackgroundTint(context, backgroundResId)
    }

    /**
     * Mirrors the background rule for text: primary text color for the first button, secondary for
     * the rest.
     */
    private fun getButtonTextColor(context: Context, isFirstButton: Boolean): ColorStateList {
        val textResId = if (isFirstButton) {
            ActionSheetColors.action_sheet_button_primary_text
        } else {
            ActionSheetColors.action_sheet_button_secondary_text
        }
        return getButtonTextColor(context, textResId)
    }

    /**
     * Appends a cancelable-thumbnail adapter and an event-history adapter, both given the event's
     * command status and thumbnail URL, after the base delegates.
     */
    override fun getDefaultItems(): List<AdapterDelegate<out Any, *>> {
        return super.getDefaultItems() +
            CancelableThumbnailAdapter(params.eventItem.commandStatus, params.thumbnailUrl) +
            SystemGroupEventHistoryAdapter(params.eventItem.commandStatus, params.thumbnailUrl)
    }

    /**
     * The first string is the sheet's accessibility title and the second the dialog's.
     */
    override fun getCurrentPageFlow(): Pair<Int, Int> {
        return Pair(
            StringResources.accessibility_activity_action_sheet_title,
            StringResources.accessibility_activity_action_dialog_title
        )
    }

    /**
     * Combines the base default delegates with an ActionButtonDelegate.
     */
    override fun getExtraItems(): List<AdapterDelegate<out Any, *>> {
        return super.getDefaultItems() + ActionButtonDelegate()
    }

    /**
     * The sheet opens on page 0, its only page.
     */
    override fun getInitialPage(): Int {
        return 0
    }

    override fun <T : ResponseBase?> onResponse(response: T, extraData: Bundle) {
        // The base class sees the response first; only the two video lookups below are handled
        // here, and any other response type is ignored.
        super.onResponse(response, extraData)
        when (response) {
            is GetPrimaryAssociatedVideoDeviceIdResponse -> {
                handleAssociatedDeviceId(response)
            }

            is GetContinuousCamerasResponse -> {
                handleCameraList(response)
            }
        }
    }

    private fun handleAssociatedDeviceId(response: GetPrimaryAssociatedVideoDeviceIdResponse) {
        // An id of 0 triggers the fallback: a cached camera list is used when the application
        // holds one, otherwise a fresh list is requested for the customer with the current
        // connection state.
        if (response.primaryAssociatedVideoDeviceId == 0) {
            val cachedResponse = mAlarmApplication.getCachedResponse(GetContinuousCamerasResponse::class.java)
            if (cachedResponse != null) {
                handleCameraList(cachedResponse)
            } else {
                getInteractor()?.requestCameraList(params.customerId, mMsaManager.isConnected())
            }
        } else {
            // Any non-zero id opens the video modal for that device.
            openEventForDevice(params.eventItem, response.primaryAssociatedVideoDeviceId, params.timezoneId)
        }
    }

    /**
     * Exactly one camera opens the modal for it directly. Zero cameras, like two or more, fall to
     * the else branch and open the chooser with the whole list.
     */
    private fun handleCameraList(response: GetContinuousCamerasResponse) {
        val camerasFound = response.getCameraSummaries().size
        when {
            camerasFound == 1 -> {
                openEventForDevice(params.eventItem, response.getCameraSummaries()[0].deviceId, params.timezoneId)
            }
            else -> {
                val launcher = WidgetSelectionRouter(mAlarmApplication)
                // The sheet is dismissed before the chooser dialog is shown, so the chooser
                // replaces it.
                getView()?.dismiss()
                (getView()?.viewContext as MainActivity).showDialogSafely(
                    launcher.createDialog(
                        AssociateDeviceActionSheetPresenter(
                            mAlarmApplication,
                            mMsaManager,
                            mRequestProcessor,
                            response.getCameraSummaries(),
                            params.eventItem,
                            ActivityHistoryExtraProperties(
                                params.customerId,
                                mMsaManager.isConnected(),
                                !mMsaManager.isConnected(),
                                !mMsaManager.isConnected(),
                                params.timezoneId
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * The three flags are derived from isConnected at call time: the first is the connected state
     * and the next two its negation, so a connected session gives true, false, false.
     */
    private fun openEventForDevice(
        eventItem: EventHistoryItem2,
        videoDeviceId: Int,
        unitTimeZoneId: String,
    ) {
        // The caller picks the video device id, which may differ from the event's own device id
        // when it came from a lookup.
        EventHistoryActions.openVideoModal(
            eventItem,
            videoDeviceId,
            getView()?.viewContext, ActivityHistoryExtraProperties(
                params.customerId,
                mMsaManager.isConnected(),
                !mMsaManager.isConnected(),
                !mMsaManager.isConnected(),
                unitTimeZoneId
            )
        )
        getView()?.dismiss()
    }

    /**
     * The processor is created with the application, the request client and this presenter.
     */
    override fun createInteractor(): CameraRequestProcessor {
        return CameraRequestProcessor(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Opens the fragment in the hosting activity, then dismisses the sheet; used by the cancel,
     * view, snapshot and play buttons.
     */
    private fun showFragment(
        view: BaseActionSheetView<CameraRequestListener>?,
        fragment: AlarmFragment
    ) {
        (view?.viewContext as MainActivity).openFragment(fragment)
        view!!.dismiss()
    }
}
