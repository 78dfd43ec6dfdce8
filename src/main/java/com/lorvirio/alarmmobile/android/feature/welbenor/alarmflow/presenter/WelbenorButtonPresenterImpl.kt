/*
 * Runs a hold-and-release safety alarm screen, keeping its screen state in a StateHolder flow that
 * every action updates through copy-based reducer functions. Releasing the button sends a
 * create-alarm request, a finished countdown sends another or moves to the help screen, and a PIN
 * matching the cached profile PIN is submitted to stop the alarm. Location callbacks fill latitude
 * and longitude, and together with the cached profile PIN they decide when loading ends and when a
 * widget launch releases the button by itself. Server results arrive through showWebServiceResult
 * and onRequestError, which return the screen to the ready button and broadcast tracking events.
 * Profile, account status and check-ins are read from the host's response cache, so those
 * responses must be cached before the methods that read them give useful results.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter

import pelrerel.PelreRelStatusHelper
import android.location.Location
import android.os.Bundle
import app.core2.AlarmAppContract
import app.welbenor.alarm.isTerminalForAccount
import app.alarm.model.ActivityStatus
import app.alarm.model.PelreRelCreateAlarmModel
import feature.safety.PelreRelPresenterState
import feature.safety.PelreRelScreenState
import app.core.DateFormatter
import app.core.NotificationAction
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view.WelbenorButtonView
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response.CancelWelbenorAlarmResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response.VerifyWelbenorAlarmPinResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.WelbenorAlarmEvent
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.CreatePelreRelAlarmResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetAllPelreRelCheckInResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatus
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.util3.DateUtils2
import pelrerel.state.PelreRelEvent
import app.http.HttpException2
import welbenor.WelbenorModule
import app.checkin.InlineAlert
import java.util.TimeZone
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import safety.location.LocationUpdatesClient
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.navigation8.ScreenDestination
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.torvavio.RequestClient
import app.welbenor.locations.CreateWelbenorAlarmRequest
import app.welbenor.locations.GetWelbenorProfileRequest
import app.resources2.ColorResources
import app.webservice.coroutine.ResponseBase
import app.ambient.data2.SessionManager2
import state.StateHolder
import state.StateProvider
import app.security.WebRequest

/**
 * Besides the base presenter, it receives location callbacks and exposes its state flow;
 * launchedFromWidget lets onStart and location updates release the button automatically once PIN
 * and location are both available.
 */
class WelbenorButtonPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    injectorUtils: WelbenorModule = WelbenorModule(),
    private val launchedFromWidget: Boolean = false,
    private val stateDelegate: StateHolder<PelreRelPresenterState> = StateHolder(PelreRelPresenterState())
) : AlarmPresenterImpl<WelbenorButtonView, WelbenorClient>(application, msaManager, requestProcessor), WelbenorButtonPresenter, LocationUpdatesClient.LocationListener2, StateProvider<PelreRelPresenterState> {

    private val alarmHelper = PelreRelStatusHelper()
    /**
     * Consulted only in onViewResumed, which dismisses the view when either of its checks fails.
     */
    private val permissionChecker = injectorUtils.provideEnvironment()
    /**
     * Asked for a location in onStart while no valid fix is held; results return through
     * onCurrentLocation and onLocationUpdate.
     */
    private val locationTracker = injectorUtils.provideWebRouter(application)
    /**
     * Used only to route plan-ahead clicks by whether check-in is being used for the first time.
     */
    private val checkInPolicy = injectorUtils.provideAlarmRepository(application)
    private val featureGate = injectorUtils.provideAppChecker()
    /**
     * Every tracking event goes through this object's broadcastEvent with the host context.
     */
    private val eventTracker = injectorUtils.provideFormatter()

    /**
     * Holds welbenorAlarmId from a create response whose alarmId was empty; while non-zero it is
     * sent with the next create request and with the PIN, and it returns to 0 after a successful
     * create or a cancellation.
     */
    private var lockoutSeconds = 0
    /**
     * True between onStop and the next onStart; a countdown finishing in that window sets
     * alarmPending.
     */
    private var stopped = false
    /**
     * Set when the countdown finishes while stopped; applyCurrentState then opens the help screen
     * once the presenter starts again in ENTER_PIN.
     */
    private var alarmPending = false
    // 100/200 lie outside valid coordinates and mark that no location has been received yet
    private var latitude = 100.0
    private var longitude = 200.0

    /**
     * Opens directly on PIN entry when alarmHelper reports the account enabled.
     */
    override fun onCreate() {
        if (isFirstLaunch()) {
            updateState(block = ::showEnterPin)
        }
    }

    override fun onStart() {
        stopped = false

        // An account status with an alarm id means an alarm may be running: show PIN entry for an
        // enabled account, otherwise a still-cached create response is cleared through the cancel
        // path.
        getAccountStatus()?.let { status ->
            if (!status.alarmId.isNullOrEmpty()) {
                if (isFirstLaunch()) {
                    updateState(block = ::showEnterPin)
                } else if (host.getCachedResponse(CreatePelreRelAlarmResponse::class.java) != null) {
                    lockoutSeconds = 0
                    onAlarmCancelled()
                }
            }
        }

        // Re-emits the current screen and completes any navigation deferred while stopped.
        applyCurrentState()

        if (!hasValidLocation()) {
            view?.setLoading(true)
            locationTracker.requestLocation(this)
        }

        // An empty PIN means no profile is cached yet, so loading stays on until the profile fetch
        // below or a location update ends it.
        if (getPin().isEmpty()) {
            view?.setLoading(true)
        }

        // Loading is cleared here only when a location is also held; if not, onLocationUpdate
        // clears it once a fix arrives.
        presenterScope.launch {
            val client = component ?: return@launch
            val profile = client.getPelreRelProfile()
            if (profile != null && hasValidLocation()) {
                view?.run {
                    setLoading(false)
                    startAlarmFromWidget()
                }
            }
        }

        // Covers the case where profile and location were already available when starting.
        if (isReadyForAlarm()) {
            startAlarmFromWidget()
        }
    }

    override fun onStop() {
        stopped = true
    }

    override fun onWidgetStopped() = onStop()

    override fun onWidgetResumed() = onStart()

    override val state: StateFlow<PelreRelPresenterState>
        get() = stateDelegate.state

    fun updateState(block: (PelreRelPresenterState) -> PelreRelPresenterState) {
        stateDelegate.update(block)
    }

    /**
     * Always returns true; outside PIN entry it also dismisses the view.
     */
    override fun isCheckedIn(): Boolean {
        if (state.value.screenState != PelreRelScreenState.ENTER_PIN) {
            view?.dismiss()
        }
        return true
    }

    override fun onSendClicked() {
        updateState { showCheckInPrompt(it) }
    }

    override fun onCheckInOpAlertAck() {
        updateState { showPinPromptState(it) }
    }

    /**
     * Sets the plan-ahead color from the cached account status first, then replaces it with a
     * color derived from freshly fetched check-ins.
     */
    override fun onCallClicked() {
        val accountStatus = host.getCachedResponse(PelreRelAccountStatusListResponse::class.java)?.items?.firstOrNull()
        updateState { applyStatusColor(accountStatus, it) }

        presenterScope.launch {
            val allCheckIns = component?.getAllCheckIns()?.checkins
            
            updateState { currentState ->
                if (allCheckIns?.any { it.status == 3 } == true) {
                    currentState.copy(planAheadStatusColor = ColorResources.adc_accent_orange)
                } else if (!allCheckIns.isNullOrEmpty()) {
                    val today = TimeZone.getDefault()
                    val hasCheckInToday = allCheckIns.any { checkIn ->
                        val checkInTimestamp = with(DateFormatter) { checkIn.scheduledDateTime.parseXmlDate() }.time
                        DateUtils2.isSameDay(checkInTimestamp, today)
                    }
                    if (hasCheckInToday) {
                        currentState.copy(planAheadStatusColor = ColorResources.adc_accent_blue)
                    } else {
                        currentState.copy(planAheadStatusColor = null)
                    }
                } else {
                    currentState.copy(planAheadStatusColor = null)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Both handled result codes navigate, and any result for this request code clears the
        // overlay; other result codes only clear it.
        if (requestCode == 1890) {
            when (resultCode) {
                0 -> {
                    view?.navigateTo(ScreenDestination.CHECK_IN_PLAN_AHEAD)
                }
                1 -> {
                    view?.navigateTo(ScreenDestination.NOTIFICATIONS)
                }
            }
            updateState { clearErrorFlag(it) }
        }
    }

    override fun onPlanAheadClicked() {
        // Every entry point into another screen first returns to the ready button and clears
        // countdown progress and failed attempts.
        resetToReady()

        val res = host.getCachedResponse(GetAllPelreRelCheckInResponse::class.java)

        // Routing order: existing cached check-ins open the list; a first-time user with check-in
        // available gets the overlay and PIN entry; other first-time users get plan-ahead;
        // everyone else gets check-in.
        if (res?.checkins?.isNotEmpty() == true) {
            view?.navigateTo(ScreenDestination.CHECK_IN_LIST)
        } else if (checkInPolicy.isCheckInFirstTime() && featureGate.isCheckInAvailable()) {
            updateState { showErrorFlag(it) }
            view?.showPinEntry()
        } else if (checkInPolicy.isCheckInFirstTime()) {
            view?.navigateTo(ScreenDestination.CHECK_IN_PLAN_AHEAD)
        } else {
            view?.navigateTo(ScreenDestination.CHECK_IN)
        }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        // A cancel response counts only when its status code equals CANCELED, whereas a PIN
        // verification response always leads to the cancelled screen.
        when (response) {
            is CreatePelreRelAlarmResponse -> handleAlarmCreated(response)
            is CancelWelbenorAlarmResponse -> if (response.welbenorAlarm.status == ActivityStatus.CANCELED.statusCode) onAlarmCancelled()
            is VerifyWelbenorAlarmPinResponse -> {
                updateState { showReadyAfterVerify(it) }
                resetAlarmState()
                view?.navigateTo(ScreenDestination.ALARM_CANCELED)
                trackEvent(PelreRelEvent.SAFETY_BUTTON_ALARM_CANCELED)
            }
            is WelbenorAlarmEvent -> if (response.isTerminalForAccount(getAccountStatus())) {
                onAlarmCancelled()
            }
        }
    }

    override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2) {
        // A failed create returns to the ready button; a failed profile fetch just ends loading;
        // failures of other requests are ignored.
        when (request) {
            is CreateWelbenorAlarmRequest -> {
                updateState { showReadyButton(it) }
                applyCurrentState()
                resetAlarmState()
                trackEvent(PelreRelEvent.SAFETY_BUTTON_RESET)
            }
            is GetWelbenorProfileRequest -> view?.setLoading(false)
        }
    }

    override fun onHowToUseClicked() {
        resetToReady()
        view?.navigateTo(ScreenDestination.HOW_TO_USE)
    }

    override fun onNotesClicked() {
        resetToReady()
        view?.showError()
    }

    /**
     * Each tick turns the remaining time into progress through updateCountdown.
     */
    override fun onCountdownTick(millisUntilFinished: Long) {
        updateState { updateCountdown(millisUntilFinished, it) }
    }

    override fun onCountdownFinished() {
        // All of the branches below run only while a view is attached.
        view?.run {
            updateState(block = ::clearLoading)
            // A stored lockout value is resent with a new create request; with none and a zero
            // status code a plain create is sent; otherwise the alarm is treated as already raised
            // and the help screen opens.
            if (lockoutSeconds != 0) {
                component?.submitRequest(PelreRelCreateAlarmModel(latitude, longitude, lockoutSeconds, null, false))
            } else if (getStoredCount() == 0) {
                component?.submitRequest(PelreRelCreateAlarmModel(latitude, longitude, null, null, false))
            } else {
                resetAlarmState()
                navigateTo(ScreenDestination.HELP_IS_ON_THE_WAY)
            }
        }

        if (stopped) {
            alarmPending = true
        }
    }

    override fun onRetry() {
        updateState(block = ::showActiveFromCheckIn)
    }

    /**
     * Moves to PIN entry with zero progress, then sends a create request using the current
     * coordinates with the final flag set to true.
     */
    override fun onButtonReleased() {
        updateState(block = ::showEnterPinAfterRelease)
        trackEvent(PelreRelEvent.SAFETY_BUTTON_RELEASED)
        component?.submitRequest(PelreRelCreateAlarmModel(latitude, longitude, null, null, true))
    }

    override fun onPinEntered(pin: String?) {
        // An empty or null PIN only resets the failure count, without contacting the server.
        if (pin.isNullOrEmpty()) {
            updateState(block = ::clearPinError)
            return
        }

        if (pin == getPin()) {
            // A matching PIN is submitted with the lockout value if present, else with a non-zero
            // status code, else verified alone; progress and failures are then cleared.
            when {
                lockoutSeconds != 0 -> component?.submitAlarmPin(lockoutSeconds, getPin())
                getStoredCount() != 0 -> component?.submitAlarmPin(getStoredCount(), getPin())
                else -> component?.verifyAlarmPin(getPin())
            }
            resetAlarmState()
        } else {
            // A mismatch adds one to the failure count and sends nothing.
            updateState { incrementPinAttempts(this, it) }
        }
    }

    override fun onSettingsClicked() {
        resetToReady()
        view?.navigateTo(ScreenDestination.SETTINGS)
    }

    /**
     * A null location leaves the previous coordinates, including the initial values, unchanged.
     */
    override fun onCurrentLocation(location: Location?) {
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
    }

    override fun onLocationUpdate(location: Location?) {
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
        // Each update re-checks readiness, so the first fix after the profile is cached ends
        // loading and may auto-release a widget launch.
        if (isReadyForAlarm()) {
            view?.run {
                setLoading(false)
                startAlarmFromWidget()
            }
        }
    }

    override fun performCheckIn(checkInOperation: NotificationAction?) {
        // Snooze produces a snoozed alert with the profile's snooze duration; every other action,
        // including null, produces the dismissed alert.
        updateState { applyCheckInOperation(checkInOperation, this, it) }
    }

    /**
     * Decided only by screen state: true on the active button or PIN entry, false on the ready
     * button.
     */
    override fun hasLocationPermission(): Boolean = state.value.screenState in listOf(PelreRelScreenState.ACTIVE_BUTTON, PelreRelScreenState.ENTER_PIN)

    override fun createComponent(): WelbenorClient = WelbenorClientImpl(host, errorHandler, this)

    /**
     * The readiness check runs first, so an unready environment shows help and never reaches the
     * device-support check.
     */
    override fun onViewResumed() {
        super.onViewResumed()
        view?.run {
            if (!permissionChecker.isReady(host.context)) {
                showHelp()
                dismiss()
            } else if (!permissionChecker.isDeviceSupported(host.context)) {
                showConfirmation()
                dismiss()
            }
        }
    }

    private fun startAlarmFromWidget() {
        // Only widget launches that are still on the ready button auto-release, so it does nothing
        // once PIN entry is showing.
        if (launchedFromWidget && state.value.screenState == PelreRelScreenState.READY_BUTTON) {
            onButtonReleased()
        }
    }

    private fun applyCurrentState() {
        // Ready and active screens are re-emitted unchanged; PIN entry either completes the
        // pending alarm navigation or reports the release event again.
        when (state.value.screenState) {
            PelreRelScreenState.READY_BUTTON -> updateState(block = ::showReadyButtonState)
            PelreRelScreenState.ACTIVE_BUTTON -> updateState(block = ::showActiveButton)
            PelreRelScreenState.ENTER_PIN -> {
                if (alarmPending) {
                    alarmPending = false
                    resetAlarmState()
                    view?.navigateTo(ScreenDestination.HELP_IS_ON_THE_WAY)
                    trackEvent(PelreRelEvent.SAFETY_BUTTON_ALARM_CREATED)
                } else {
                    trackEvent(PelreRelEvent.SAFETY_BUTTON_RELEASED)
                }
            }
        }
    }

    /**
     * Both the profile PIN and a real fix are required before a widget launch can auto-release.
     */
    private fun isReadyForAlarm(): Boolean = getPin().isNotEmpty() && hasValidLocation()

    private fun getPin(): String = host.getCachedResponse(GetPelreRelProfileResponse::class.java)?.firstProfile?.pin.orEmpty()

    private fun getAccountStatus(): PelreRelAccountStatus? = alarmHelper.getAccountStatus(host)

    /**
     * Valid only when both coordinates have moved off their initial values, so a fix exactly at
     * latitude 100 or longitude 200 would still read as missing.
     */
    private fun hasValidLocation(): Boolean = latitude != 100.0 && longitude != 200.0

    private fun getStoredCount(): Int = alarmHelper.getAccountStatusCode(host)

    private fun isFirstLaunch(): Boolean = alarmHelper.isAccountEnabled(host)

    private fun resetAlarmState() {
        updateState(block = ::clearAlarmStatus)
    }

    private fun resetToReady() {
        updateState(block = ::showReadyState)
        resetAlarmState()
    }

    private fun trackEvent(event: PelreRelEvent) {
        eventTracker.broadcastEvent(host.context, event)
    }

    /**
     * Besides navigating and tracking, this clears the cached create response so onStart does not
     * cancel again, and blanks the cached first account status so later reads of it show no active
     * alarm.
     */
    private fun onAlarmCancelled() {
        updateState(block = ::showReadyAfterCancel)
        resetAlarmState()
        view?.navigateTo(ScreenDestination.ALARM_CANCELED)
        view?.showCancelled()
        trackEvent(PelreRelEvent.SAFETY_BUTTON_ALARM_CANCELED)

        host.removeResponse(CreatePelreRelAlarmResponse::class.java)
        host.getCachedResponse(PelreRelAccountStatusListResponse::class.java)?.items
                ?.firstOrNull()
                ?.apply {
                    welbenorAlarmId = 0
                    alarmId = ""
                    alarmStatus = ActivityStatus.CANCELED
                }
        lockoutSeconds = 0
    }

    private fun handleAlarmCreated(response: CreatePelreRelAlarmResponse) {
        // An empty alarmId means no alarm was created; the returned welbenorAlarmId is kept in
        // lockoutSeconds and sent with the next create or PIN request.
        if (response.welbenorAlarm.alarmId.isNotEmpty()) {
            resetAlarmState()
            view?.run {
                showCountdown()
                navigateTo(ScreenDestination.HELP_IS_ON_THE_WAY)
            }
            trackEvent(PelreRelEvent.SAFETY_BUTTON_ALARM_CREATED)
            // The helper receives the response only after the view has switched to the help
            // screen.
            alarmHelper.applyAlarmResponse(host, response)
            lockoutSeconds = 0
        } else {
            lockoutSeconds = response.welbenorAlarm.welbenorAlarmId
        }
    }

    private fun clearPinError(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(failedPinAttempts = 0)

    /**
     * The count comes from the presenter's current state value rather than the reducer's input, so
     * it increments whatever is already stored.
     */
    private fun incrementPinAttempts(presenter: WelbenorButtonPresenterImpl, currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(failedPinAttempts = presenter.state.value.failedPinAttempts + 1)

    /**
     * showReadyButton, showReadyAfterVerify, showReadyAfterCancel, showReadyState and
     * showReadyButtonState all produce the same copy, changing only screenState to READY_BUTTON.
     */
    private fun showReadyButton(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(screenState = PelreRelScreenState.READY_BUTTON)

    private fun showEnterPin(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(
        inlineAlertModel = InlineAlert.NoInlineAlert,
        screenState = PelreRelScreenState.ENTER_PIN
    )

    private fun showReadyAfterVerify(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(screenState = PelreRelScreenState.READY_BUTTON)

    private fun showReadyAfterCancel(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(screenState = PelreRelScreenState.READY_BUTTON)

    /**
     * Leaves screenState unchanged, so callers pair it with a screen reducer when the screen must
     * change.
     */
    private fun clearAlarmStatus(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(
        pinEntryCountdownProgress = 0f,
        failedPinAttempts = 0
    )

    private fun showReadyState(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(screenState = PelreRelScreenState.READY_BUTTON)

    private fun showReadyButtonState(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(screenState = PelreRelScreenState.READY_BUTTON)

    private fun showActiveButton(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(screenState = PelreRelScreenState.ACTIVE_BUTTON)

    private fun showCheckInPrompt(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(inlineAlertModel = InlineAlert.DeletedInlineAlert)

    private fun showPinPromptState(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(inlineAlertModel = InlineAlert.NoInlineAlert)

    private fun applyStatusColor(accountStatus: PelreRelAccountStatus?, currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(
        planAheadStatusColor = if (accountStatus?.isCheckInStatusThree() == true) {
            ColorResources.adc_accent_orange
        } else if (accountStatus?.isCheckInOverdue() == true) {
            ColorResources.adc_accent_blue
        } else {
            null
        }
    )

    /**
     * The presenter is passed in so getSnoozeMinutes can read the cached profile; an absent
     * profile or duration falls back to 10 minutes.
     */
    private fun applyCheckInOperation(operation: NotificationAction?, presenter: WelbenorButtonPresenterImpl, currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(
        inlineAlertModel = if (operation == NotificationAction.SNOOZE) {
            InlineAlert.SnoozedInlineAlert(presenter.getSnoozeMinutes())
        } else {
            InlineAlert.DismissedInlineAlert
        }
    )

    private fun getSnoozeMinutes(): Int = host.getCachedResponse(GetPelreRelProfileResponse::class.java)?.firstProfile?.checkInSnoozeDuration ?: 10

    /**
     * Unlike showEnterPin, this also resets countdown progress so the PIN countdown restarts from
     * zero.
     */
    private fun showEnterPinAfterRelease(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(
        inlineAlertModel = InlineAlert.NoInlineAlert,
        screenState = PelreRelScreenState.ENTER_PIN,
        pinEntryCountdownProgress = 0f
    )

    private fun clearErrorFlag(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(showOverlay = false)

    private fun showErrorFlag(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(showOverlay = true)

    private fun showActiveFromCheckIn(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(screenState = PelreRelScreenState.ACTIVE_BUTTON)

    private fun clearLoading(currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(pinEntryCountdownProgress = 0f)

    /**
     * Progress assumes a 10,000 ms countdown: 7,500 ms remaining gives (10000 − 7500) / 10000 =
     * 0.25, and the value stays within 0 to 1 only while the remaining time is within 0 to 10,000
     * ms.
     */
    private fun updateCountdown(millisUntilFinished: Long, currentState: PelreRelPresenterState): PelreRelPresenterState = currentState.copy(pinEntryCountdownProgress = (10000L - millisUntilFinished) / 10000f)

}
