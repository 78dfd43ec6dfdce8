/*
 * Drives the camera arming card through one MutableStateFlow of ArmingViewState, which observeUi
 * collects in the view scope and routes to the view. The arming state is fetched when the
 * presenter is ready, when the view is created, and again after each arm-all or disarm-all
 * request. Fetch results become Content through applyArmingState. A GetCustomerArmingStateResponse
 * that arrives through onRequestSuccess is first pushed as UiUpdateAvailable and converted by the
 * observer. applyArmingState also caches the latest ArmingState, and updateArmingPermission reads
 * that cache to choose the action sheet mode.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import app.camera.arming.ArmingState
import app.camera.arming.CyvoLinDuration
import app.camera.arming.ScheduleEvent
import armingmodel.CardCyvoLinModel
import armingmodel.CardCyvoLinModelImpl
import arming.ui.ArmingMode
import armingutil.ArmingStateChecker
import armingutil.DateTimeHelper
import app.res.ColorRes
import com.lorvirio.alarmmobile.android.feature.cyvolin.data.RvmArmingEvent
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.ArmingViewState
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.CardCyvoLinView
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetCustomerArmingStateResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import dashboard5.DashboardTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import resources.R
import app.ui.UiText
import app.ui.emptyText
import app.webservice.coroutine.ResponseBase

class CardCyvoLinPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val dateTimeHelper: DateTimeHelper = DateTimeHelper(application.context)
) : AlarmPresenterImpl<CardCyvoLinView, CardCyvoLinModel>(
    application, msaManager, requestProcessor
), CardCyvoLinPresenter {

    /**
     * Starts as Loading, so a collector that attaches before any fetch finishes shows the loading
     * view first.
     */
    private val uiState = MutableStateFlow<ArmingViewState>(ArmingViewState.Loading)

    private var enabled = true
    /**
     * Stays null until the first fetch is applied; until then updateArmingPermission shows
     * nothing.
     */
    private var currentStatus: ArmingState? = null

    override fun onReady() {
        super.onReady()
        fetchCustomerArmingState()
    }

    override fun createModel(): CardCyvoLinModelImpl {
        return CardCyvoLinModelImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // If viewScope is null, nothing collects uiState, but the fetch below still runs and
        // updates it. Resetting to Loading replaces any content left from an earlier view, and the
        // collector still receives it because a StateFlow always delivers its latest value.
        viewScope?.launch {
            observeUi(this)
            uiState.update { ArmingViewState.Loading }
        }
        fetchCustomerArmingState()
    }

    override fun <T : ResponseBase> onRequestSuccess(response: T?, extraData: Bundle?) {
        super.onRequestSuccess(response, extraData)

        // Only this response type is handled here. It is sent as UiUpdateAvailable, so it is
        // turned into Content only while observeUi is collecting.
        if (response is GetCustomerArmingStateResponse) {
            uiState.update { ArmingViewState.UiUpdateAvailable(response) }
            DashboardTimer.recordTimestamp()
        }
    }

    override fun sendResumeSchedulesRequest() {
        uiState.update {
            ArmingViewState.Polling(
                headerText = UiText.Resource(R.string.camera_arming_arming_all_cameras),
                icon = R.drawable.icn_rvm_armed,
                statusColor = ColorRes.adc_accent_red
            )
        }
        // If the model is null, the Polling state stays as it is. When didSeamlesslyLogin is
        // false, Error is shown, and the refetch still runs, so a later successful fetch replaces
        // Error with Content.
        presenterScope.launch {
            model?.armAllRules()?.let {
                if (!it.didSeamlesslyLogin) {
                    uiState.update { ArmingViewState.Error }
                }
                fetchCustomerArmingState()
            }
        }
    }

    override fun enable() {
        enabled = true
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun updateArmingPermission() {
        // The Armed case relies on areAllCamerasArmed, which applyArmingState fills in from the
        // camera counts. For example, 3 of 3 cameras armed gives ONLY_ALLOW_DISARMING, while 2 of
        // 3 allows both arming and disarming.
        val armingMode = when (val currentStatus = currentStatus) {
            is ArmingState.Armed -> {
                // The user can only disarm if all the cameras are already armed.
                if (currentStatus.areAllCamerasArmed) {
                    ArmingMode.ONLY_ALLOW_DISARMING
                } else {
                    ArmingMode.ALLOW_ARMING_AND_DISARMING
                }
            }

            is ArmingState.DisarmedState -> {
                // Whether a disarmed state may be armed is decided entirely by
                // ArmingStateChecker.canArm.
                if (ArmingStateChecker.canArm(currentStatus)) {
                    ArmingMode.ALLOW_ARMING_AND_DISARMING
                } else {
                    ArmingMode.ONLY_ALLOW_DISARMING
                }
            }

            is ArmingState.DisabledState -> ArmingMode.ONLY_ALLOW_ARMING
            ArmingState.OverQuota -> ArmingMode.CLIP_LIMIT_REACHED
            // No state has been fetched yet, so no action sheet is shown.
            null -> return
        }

        view?.showActionSheet(armingMode)
    }

    override fun disable() {
        enabled = false
    }

    override fun sendDisarmAllRequest(pauseDurationInMins: Int) {
        // The TURN_OFF duration gets the "disabling" label in gray, and any other duration gets
        // the "disarming" label in green. Both use the disarmed icon.
        val label = if (pauseDurationInMins == CyvoLinDuration.TURN_OFF.valueInMin) {
            UiText.Resource(R.string.camera_arming_disabling_all_cameras)
        } else {
            UiText.Resource(R.string.camera_arming_disarming_all_cameras)
        }
        val color = if (pauseDurationInMins == CyvoLinDuration.TURN_OFF.valueInMin) {
            ColorRes.gray_60
        } else {
            ColorRes.adc_accent_green
        }

        uiState.update {
            ArmingViewState.Polling(
                headerText = label,
                icon = R.drawable.icn_rvm_disarmed,
                statusColor = color
            )
        }

        presenterScope.launch {
            model?.disarmAllRules(pauseDurationInMins)?.let {
                if (!it.didSeamlesslyLogin) {
                    uiState.update { ArmingViewState.Error }
                }
                fetchCustomerArmingState()
            }
        }
    }

    /**
     * Applies the result directly rather than through UiUpdateAvailable, so Content is set even
     * when no observer is active. A null model or a null result leaves uiState unchanged.
     */
    fun fetchCustomerArmingState() {
        presenterScope.launch {
            model?.getCustomerArmingState()?.let {
                applyArmingState(it)
            }
        }
    }

    private fun applyArmingState(response: GetCustomerArmingStateResponse) {
        // Only the cached copy carries areAllCamerasArmed. The status put into Content is the
        // unmodified value, and the message builders compare the counts themselves.
        val status = ArmingState.fromValue(response.armingStatus)
        // Track current status as local state as well.
        currentStatus = if (status is ArmingState.Armed) {
            status.copy(areAllCamerasArmed = isAllCamerasArmed(response))
        } else {
            status
        }

        val statusMessage = buildStatusMessage(
            status = status,
            numberOfArmedCameras = response.numberOfArmedCameras,
            totalAvailableCameras = response.totalArmingCameras
        )

        val eventMessage = buildEventMessage(
            totalArmingCameras = response.totalArmingCameras,
            event = response.nextEvent
        )

        uiState.update {
            ArmingViewState.Content(
                status = status,
                headerText = statusMessage,
                nextEventStatusText = eventMessage
            )
        }
    }

    private fun buildStatusMessage(
        status: ArmingState,
        numberOfArmedCameras: Int,
        totalAvailableCameras: Int
    ): UiText {
        if (status is ArmingState.Armed) {
            return buildArmedCamerasMessage(
                state = status,
                numberOfArmedCameras = numberOfArmedCameras,
                totalAvailableCameras = totalAvailableCameras
            )
        }

        return UiText.Resource(status.dashboardStateText)
    }

    private fun buildArmedCamerasMessage(
        state: ArmingState.Armed,
        numberOfArmedCameras: Int,
        totalAvailableCameras: Int
    ): UiText {
        // Matching counts show the state's own text. Otherwise the plural form is chosen by the
        // total, with armed and total as arguments; for example, 2 of 3 gives quantity 3 with
        // arguments 2 and 3.
        return if (numberOfArmedCameras == totalAvailableCameras) {
            UiText.Resource(state.dashboardStateText)
        } else {
            UiText.PluralWithArgs(
                R.plurals.camera_arming_armed_camera,
                totalAvailableCameras,
                numberOfArmedCameras,
                totalAvailableCameras
            )
        }
    }

    private fun buildEventMessage(
        totalArmingCameras: Int,
        event: RvmArmingEvent
    ): UiText {
        // These early returns come before the event type is checked, so the panel and geofence
        // messages also need an event time that can be formatted.
        val time = event.eventTime ?: return emptyText()
        val formattedTime = dateTimeHelper.formatEventTime(time) ?: return emptyText()
        // For example, 2 of 4 cameras gives a plural with quantity 2 and arguments 2 and the time,
        // while 4 of 4 gives the single formatted schedule string.
        val camerasThatWillBeScheduled = event.cameras.size
        val isAllCamerasIncluded = camerasThatWillBeScheduled == totalArmingCameras

        return when (ScheduleEvent.fromValue(event.statusChange)) {
            ScheduleEvent.SCHEDULE_ON,
            ScheduleEvent.RESUME,
            ScheduleEvent.VACATION_WATCH_ON -> {
                if (isAllCamerasIncluded) {
                    UiText.FormattedResource(
                        R.string.camera_arming_arming_by_schedule,
                        formattedTime
                    )
                } else {
                    UiText.PluralWithArgs(
                        R.plurals.camera_arming_time_scheduled,
                        camerasThatWillBeScheduled,
                        camerasThatWillBeScheduled,
                        formattedTime
                    )
                }
            }

            ScheduleEvent.SCHEDULE_OFF,
            ScheduleEvent.VACATION_WATCH_OFF -> {
                if (isAllCamerasIncluded) {
                    UiText.FormattedResource(
                        R.string.camera_arming_disarming_by_schedule,
                        formattedTime
                    )
                } else {
                    UiText.PluralWithArgs(
                        R.plurals.camera_disarming_time_scheduled,
                        camerasThatWillBeScheduled,
                        camerasThatWillBeScheduled,
                        formattedTime
                    )
                }
            }

            // Panel schedule events show a fixed message that uses neither the time nor the camera
            // counts.
            ScheduleEvent.SCHEDULED_PANEL_DISARM,
            ScheduleEvent.SCHEDULED_PANEL_ARM_AWAY,
            ScheduleEvent.SCHEDULED_PANEL_ARM_STAY,
            ScheduleEvent.SCHEDULED_PANEL_ARM_NIGHT -> {
                UiText.Resource(R.string.camera_arming_arm_by_panel)
            }

            ScheduleEvent.EXCEPTION_ON,
            ScheduleEvent.EXCEPTION_OFF -> {
                UiText.Resource(R.string.camera_arming_arm_by_geofence)
            }

            else -> emptyText()
        }
    }

    /**
     * The same equality is used for the cached areAllCamerasArmed flag and for the choice of
     * header text.
     */
    private fun isAllCamerasArmed(response: GetCustomerArmingStateResponse): Boolean {
        return response.numberOfArmedCameras == response.totalArmingCameras
    }

    /**
     * Collection is tied to the given scope and stops when that scope is cancelled.
     */
    private fun observeUi(scope: CoroutineScope) {
        uiState.onEach { state ->
            when (state) {
                ArmingViewState.Loading -> view?.showLoading()
                is ArmingViewState.Polling -> view?.showPolling(state)
                ArmingViewState.Error -> view?.showNoData()
                is ArmingViewState.UiUpdateAvailable -> applyArmingState(state.response)
                is ArmingViewState.Content -> view?.showContent(state)
            }
        }.launchIn(scope)
    }
}
