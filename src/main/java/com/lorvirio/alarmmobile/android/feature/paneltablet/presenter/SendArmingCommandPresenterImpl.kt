/*
 * Drives an arming and disarming screen for one partition. On creation it reads the cached exit
 * delay and sends the arm command for stay or away requests when no alarm is active; on ready it
 * starts the countdown and draws the texts and keypad. Keypad callbacks keep the entered code, and
 * a valid four-digit code sends a disarm and starts a 15-unit timeout on the view. Web service
 * results come back through showWebServiceResult, which passes exit-delay responses to the delay
 * display and security-system status responses to the armed, disarmed or wrong-PIN handling.
 * Boolean flags shared by these paths keep each message and progress view from showing twice, and
 * they decide when the screen closes.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.presenter

import android.os.Bundle
import app.armingcontrol.ArgsHolder
import app.armingcontrol.ArmingController
import app.util4.Logger2 as Logger
import app.webservice.coroutine.ResponseBase
import arming3.SendArmingCommandParams as ArmingCommandParams
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.SendArmingCommandView
import com.lorvirio.alarmmobile.android.feature.paneltablet.webservice.GetEntryExitDelayResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import java.util.concurrent.atomic.AtomicBoolean
import security.arming.ArmingCommandFactory
import security.display.SetCodec

/**
 * Class to manage View related to sending arming commands.
 */
class SendArmingCommandPresenterImpl(sendArmingCommandParams: ArmingCommandParams) : AlarmPresenterImpl<SendArmingCommandView, ArgsHolder>(sendArmingCommandParams.application, sendArmingCommandParams.msaManager, sendArmingCommandParams.requestProcessor), SendArmingCommandPresenter {

    /**
     * True if we should show the Exit Delay on the disarm view, false otherwise.
     */
    private var showExitDelayOnDisarm: Boolean = false

    /**
     * Set while the invalid-code message is up, so that the next non-empty code edit hides it.
     */
    private var isInvalidCodeShown: Boolean = false
    /**
     * Set while the max-length message is up; the next code edit or disarm click only hides the
     * message.
     */
    private var isMaxLengthReached: Boolean = false
    /**
     * Makes onDisarmCommandTimeout2 show its view once; a later disarm success clears it and
     * cancels the view's countdown.
     */
    private var isDisarmTimeoutShown: Boolean = false
    /**
     * True from onReady2 while an entry or exit countdown runs; cancel uses it to choose between
     * closing and restoring the last state, and the wrong-PIN view receives it.
     */
    private var isCountDownRunning: Boolean = false
    /**
     * After the first disarm success, later status responses skip handleDisarmSuccess, and
     * onDisarmViewHidden is allowed to close the screen.
     */
    private var isDisarmHandled: Boolean = false
    /**
     * Keeps showDisarmProgress from drawing twice; success, a wrong PIN and an invalid code reset
     * it so the next attempt shows progress again.
     */
    private var isDisarmProgressShown = false
    /**
     * Taken from the EXTRA_IS_ACTIVE_ALARM extra of the latest status response, unlike alarmState,
     * which comes from the constructor parameters.
     */
    private var isActiveAlarm = false

    private val params: ArmingCommandParams = sendArmingCommandParams

    /**
     * Latest keypad content, replaced on each edit and checked when the disarm button is clicked.
     */
    private var codeValue = ""

    /**
     * Set when a status response reports stay or away; onCountDownFinish2 reads and clears it in
     * one step.
     */
    private val armingSucceeded = AtomicBoolean(false)

    /**
     * Default used until a cached or received entry/exit delay response replaces it.
     */
    private var exitDelaySeconds = 60L

    private val alarmState = sendArmingCommandParams.alarmStatus

    /**
     * Runs once per screen, guarded by isDisarmHandled. It stops the timeout and any timeout
     * countdown that is shown. It shows disarmed-by-user when neither alarmState nor the clear
     * extra reports an alarm, and armed-by-user otherwise, passing the ew extra (empty if absent).
     * It then asks the view to close after 5.
     */
    private fun handleDisarmSuccess(extras: Bundle?) {
        if (!isDisarmHandled) {
            getView()?.apply {
                if (isDisarmTimeoutShown) {
                    isDisarmTimeoutShown = false
                    cancelCountdown()
                }
                cancelTimeoutHandler()
                isCountDownRunning = false
                val endWarningRoute = extras?.getString("ew")
                        ?: ""
                val isAlarmCleared = extras?.getBoolean("clear")
                        ?: false
                Logger.logVerbose("Panel has been disarmed successfully, isAlarmCleared: $isAlarmCleared")

                if (!alarmState.isAlarmActive() && !isAlarmCleared) {
                    showDisarmedByUser(endWarningRoute)
                    isDisarmHandled = true
                    isDisarmProgressShown = false
                } else {
                    showArmedByUser(endWarningRoute)
                    isDisarmHandled = true
                    isDisarmProgressShown = false
                }
                closeArmingViewWithDelay(5)
                isDisarmHandled = true
                isDisarmProgressShown = false
            }
        }
    }

    /**
     * Uses exitDelayStay for a stay request and exitDelay otherwise, then redraws the stay or away
     * view; for a disarm request the value is only stored for a later exit-delay display.
     */
    private fun handleExitDelayResponse(exitDelayResponse: GetEntryExitDelayResponse) {
        exitDelaySeconds = if (params.armingState == ArmingState.ARM_STAY) {
            exitDelayResponse.exitDelayStay
        } else {
            exitDelayResponse.exitDelay
        }.toLong()

        getView()?.let {
            if (params.armingState == ArmingState.ARM_STAY) {
                it.showArmedStay(exitDelaySeconds)
            } else if (params.armingState == ArmingState.ARM_AWAY) {
                it.showArmedAway(exitDelaySeconds)
            }
        }
    }

    /**
     * An active alarm flagged in the extras reopens the keypad for disarming. Otherwise only the
     * first arming state in the list counts, and an empty list or null status does nothing. A
     * wrong-PIN extra takes precedence over the reported state.
     */
    private fun handleSecuritySystemResponse(systemStatusResponse: GetSecuritySystemListResponse,
                                             extras: Bundle?) {
        this.isActiveAlarm = extras?.getBoolean("EXTRA_IS_ACTIVE_ALARM") ?: false

        if (this.isActiveAlarm) {
            getView()?.apply {
                getView()?.cancelCloseHandler()

                setTexts("", params.strings.enterCodeToDisarm, params.strings.backToHomeScreen)
                showAlarmActive()
                setKeypadEnabled2(true)
            }
        } else {
            systemStatusResponse.getArmingStates().firstOrNull()?.status?.let { currentArmingState ->
                if (extras?.getBoolean("EXTRA_IS_WRONG_USER_PIN") == true) {
                    showWrongPinMessage()
                } else {
                    when (currentArmingState) {
                        ArmingState.ARM_AWAY,
                        ArmingState.ARM_STAY -> {
                            Logger.logVerbose("Panel has been armed successfully, armingState = $currentArmingState")
                            armingSucceeded.set(true)
                        }

                        // A disarmed status finishes the disarm flow, whichever request opened the
                        // screen.
                        ArmingState.DISARM -> handleDisarmSuccess(extras)

                        else -> Logger.logVerbose("Handling currentArmingState=$currentArmingState is not supported")
                    }
                }
            }
        }
    }

    /**
     * The flag goes straight to the view: the disarm click passes true, a code edit passes false.
     */
    private fun hideCodeMaxLengthReachedMessageView(addAnimationEndListener: Boolean) {
        Logger.logVerbose("hideCodeMaxLengthReachedMessageView: ${params.strings.invalidCodeErrorMessage}")
        isMaxLengthReached = false
        getView()?.hideInvalidCodeMessageView(addAnimationEndListener)
    }

    private fun hideErrorMessageView() {
        Logger.logVerbose("hideErrorMessageView: ${params.strings.invalidCodeErrorMessage}")
        isInvalidCodeShown = false
        getView()?.hideInvalidCodeMessageView()
    }

    /**
     * Stores whether the disarm view labels its countdown as exit delay; refreshArmingView and the
     * invalid-code and disarm texts read this.
     */
    private fun showArmingView(showExitDelayOnDisarm: Boolean) {
        this.showExitDelayOnDisarm = showExitDelayOnDisarm
        getView()?.run {
            if (params.alarmStatus.isAlarmActive()) {
                setTexts("", params.strings.enterCodeToDisarm, params.strings.backToHomeScreen)
                showAlarmActive()
                setKeypadEnabled2(true)
            } else {
                refreshArmingView()
            }
        }
    }

    /**
     * With no active alarm, shows the stay or away countdown from exitDelaySeconds, sets the
     * arming texts and disables the keypad.
     */
    private fun showArmingStateView(currentArmingState: ArmingState) {
        getView()?.apply {
            if (alarmState.isAlarmActive()) {
                showAlarmActive()
            } else {
                if (currentArmingState == ArmingState.ARM_STAY) {
                    showArmedStay(exitDelaySeconds)
                } else if (currentArmingState == ArmingState.ARM_AWAY) {
                    showArmedAway(exitDelaySeconds)
                }
                val strings = params.strings
                setTexts(strings.exitDelay, strings.armingAction, strings.cancelArming)
                setKeypadEnabled2(false)
            }
        }
    }

    private fun showCodeMaxLengthReachedMessageView() {
        Logger.logVerbose("showCodeMaxLengthReachedMessageView: ${params.strings.invalidCodeErrorMessage}")
        isMaxLengthReached = true
        showErrorMessage(params.strings.maxCodeLengthReached)
    }

    /**
     * Resets the disarm view after the panel rejects the code: it shows the invalid-code message,
     * clears and re-enables the keypad, cancels the timeout and hides the action views.
     */
    private fun showWrongPinMessage() {
        Logger.logVerbose("Panel hasn't been disarmed, wrong pin code")

        showInvalidCodeMessageView2()
        getView()?.apply {
            cancelTimeoutHandler()
            showDisarmingViews(isCountDownRunning)
            setKeypadEnabled2(true)
            hideActionViews()
            if (alarmState.isAlarmActive()) {
                showAlarmActive()
            }
        }
    }

    /**
     * Shows disarming-in-progress during an active alarm and the disarmed view otherwise, at most
     * once until isDisarmProgressShown is reset.
     */
    private fun showDisarmProgress() {
        if (!isDisarmProgressShown) {
            getView()?.also {
                if (alarmState.isAlarmActive()) {
                    it.showDisarmingInProgress()
                } else {
                    it.showDisarmed()
                }
                isDisarmProgressShown = true
            }
        }
    }

    /**
     * An active alarm gets the view's error styling; otherwise the text is shown as a plain
     * message.
     */
    private fun showErrorMessage(errorMessage: String) {
        if (alarmState.isAlarmActive()) {
            getView()?.showErrorMessage(errorMessage)
        } else {
            getView()?.showMessage(errorMessage)
        }
    }

    private fun showInvalidCodeMessageView2() {
        Logger.logVerbose("showInvalidCodeMessageView(): ${params.strings.invalidCodeErrorMessage}")
        isInvalidCodeShown = true

        getView()?.apply {
            val strings = params.strings
            // The qualified call reaches the presenter's showErrorMessage instead of the view's
            // member of the same name, so the choice between error and plain message by alarm
            // state still applies.
            this@SendArmingCommandPresenterImpl.showErrorMessage(strings.invalidCodeErrorMessage)
            setTexts(if (showExitDelayOnDisarm) strings.exitDelay else strings.entryDelay, strings.enterCodeToDisarm, strings.backToHomeScreen)
            clearKeypad()
        }
        isDisarmProgressShown = false
    }

    /**
     * For a disarm request the order is: a known armingDelay shown as entry delay, else the
     * remembered exit delay, else the plain disarm views. Example: after cancelling an away arm
     * with no armingDelay, the countdown uses exitDelaySeconds and offers back-to-arming. Stay and
     * away go to showArmingStateView, and UNKNOWN only logs.
     */
    private fun refreshArmingView() {
        val strings = params.strings
        getView()?.apply {
            when (params.armingState) {

                ArmingState.DISARM -> {

                    val armingDelay = params.armingDelay
                    if (armingDelay.hasValue()) {
                        showDisarmedWithDelay(armingDelay.value().toLong())
                        setTexts(strings.entryDelay, strings.enterCodeToDisarm, strings.backToHomeScreen)
                    } else if (showExitDelayOnDisarm) {
                        showDisarmedWithDelay(exitDelaySeconds)
                        setTexts(strings.exitDelay, strings.enterCodeToDisarm, strings.backToArmingScreen)
                    } else {
                        showDisarmingViews()
                        setTexts(strings.entryDelay, strings.enterCodeToDisarm, strings.backToHomeScreen)
                    }
                    setKeypadEnabled2(true)
                }

                ArmingState.ARM_STAY -> {
                    showArmingStateView(ArmingState.ARM_STAY)
                }

                ArmingState.ARM_AWAY -> {
                    showArmingStateView(ArmingState.ARM_AWAY)
                }

                else -> {
                    Logger.logDebug("Unknown arming state: refreshArmingView not supported for ${params}.armingState")
                }
            }

        }

    }

    override fun onClickButtonDisarm2() {
        Logger.logInfo("onClickButtonDisarm(), codeValue length: ${codeValue.length}")

        // Default codes are never sent to the panel
        val isDefaultCode = codeValue == "0000" || codeValue == "0001"
        // Example: code 1234 with a disarm request or an active alarm sends the disarm; 0000 or a
        // three-digit code falls through to the max-length or invalid-code branch.
        if (codeValue.length == 4 && (params.armingState == ArmingState.DISARM || alarmState.isAlarmActive()) && !isDefaultCode) {
            Logger.logVerbose("Send ${ArmingState.DISARM} command.")
            model?.disarm(host.customerId, params.partitionId, codeValue)

            getView()?.apply {
                // The keypad stays disabled while the command is pending; showWrongPinMessage
                // re-enables it.
                startTimeoutHandler(15)
                showDisarmProgress()
                val strings = params.strings
                setTexts(if (showExitDelayOnDisarm) strings.exitDelay else strings.entryDelay, strings.disarmingAction, strings.backToHomeScreen)
                setKeypadEnabled2(false)
            }
        } else if (isMaxLengthReached) {
            hideCodeMaxLengthReachedMessageView(true)
        } else {
            showInvalidCodeMessageView2()
        }
    }

    /**
     * Shows the timeout view only once, until a disarm success clears isDisarmTimeoutShown.
     */
    override fun onDisarmCommandTimeout2() {
        Logger.logVerbose("onDisarmCommandTimeout()")
        if (!isDisarmTimeoutShown) {
            getView()?.also {
                if (alarmState.isAlarmActive()) {
                    it.showArmingActive()
                } else {
                    it.showDisarmingView()
                }
                isDisarmTimeoutShown = true
            }
        }
    }

    /**
     * Gives the controller the host, the error handler, this presenter and a new
     * ArmingCommandFactory.
     */
    override fun createComponent(): ArmingController = ArmingController(host, errorHandler, this, ArmingCommandFactory())

    override fun onCodeValueChanged2(newValue: String) {
        Logger.logInfo("onCodeValueChanged(), length: ${newValue.length}")
        this.codeValue = newValue
        // Empty edits, such as a cleared keypad, keep the invalid-code message visible.
        if (newValue.isNotEmpty() && isInvalidCodeShown) {
            hideErrorMessageView()
        }

        if (isMaxLengthReached) {
            hideCodeMaxLengthReachedMessageView(false)
        }
    }

    override fun onInvalidCode() {
        showInvalidCodeMessageView2()
    }

    override fun onClickButtonCancel() {
        when (params.armingState) {
            ArmingState.DISARM -> {
                if (!isCountDownRunning) {
                    getView()?.closeArmingView()
                } else {
                    // Restore the arming state from the last security system status
                    val status = host.getCachedResponse(GetSecuritySystemListResponse::class.java)
                    // A missing status or empty state list falls back to UNKNOWN, for which
                    // refreshArmingView only logs.
                    params.armingState = status?.getArmingStates()?.firstOrNull()?.status ?: ArmingState.UNKNOWN

                    showArmingView(true)
                }
            }

            ArmingState.ARM_STAY, ArmingState.ARM_AWAY -> {
                // Cancelling an arm switches to the disarm view, and passing true makes it show
                // the exit delay.
                params.armingState = ArmingState.DISARM
                showArmingView(true)
            }

            else -> {
            }
        }
    }


    /**
     * Starts the countdown only when no alarm is active: the entry delay for a disarm with a known
     * armingDelay, or exitDelaySeconds (set in onCreate) when arming.
     */
    override fun onReady2() {
        super.onReady2()
        val armingState = params.armingState
        val isInAlarm = params.alarmStatus.isAlarmActive()
        Logger.logVerbose("onResume(), armingState: $armingState, isInAlarm: $isInAlarm")
        if (!params.alarmStatus.isAlarmActive()) {
            if (params.armingState == ArmingState.DISARM && params.armingDelay.hasValue()) {
                isCountDownRunning = true
                getView()?.showDisarmingDelay(params.armingDelay.value().toLong())
            } else if (params.armingState == ArmingState.ARM_STAY || params.armingState == ArmingState.ARM_AWAY) {
                isCountDownRunning = true
                getView()?.showDisarmingDelay(exitDelaySeconds)
            }
        }
        showArmingView(false)
    }

    override fun onDisarmViewHidden() {
        // isActiveAlarm comes from the last status extras, so an active alarm keeps the screen
        // open.
        if (!isActiveAlarm && isDisarmHandled) {
            isDisarmProgressShown = false
            getView()?.closeArmingView()
        }
    }

    override fun onCodeValueMaxLengthReached2() {
        Logger.logVerbose("onCodeValueMaxLengthReached()")
        showCodeMaxLengthReachedMessageView()
    }

    override fun onCountDownFinish2() {
        Logger.logVerbose("onCountDownFinish()")
        isCountDownRunning = false

        // getAndSet clears the success flag, so a later countdown starts from false.
        if (!armingSucceeded.getAndSet(false)) {
            Logger.logVerbose("CountDown finished, arming failed.")
        }
        getView()?.closeArmingView()
    }

    /**
     * Reads the exit delay from the cache before the arm command goes out, so onReady2 can show
     * the right countdown; arming is sent only for stay or away with no active alarm.
     */
    override fun onCreate() {
        super.onCreate()

        val response = host.getCachedResponse(GetEntryExitDelayResponse::class.java)
        response?.also {
            exitDelaySeconds = if (params.armingState == ArmingState.ARM_STAY) {
                response.exitDelayStay
            } else {
                response.exitDelay
            }.toLong()
        }
        if ((params.armingState == ArmingState.ARM_STAY || params.armingState == ArmingState.ARM_AWAY) && !params.alarmStatus.isAlarmActive()) {
            Logger.logVerbose("Send ${params.armingState} command")
            model?.apply {
                prepareArming(host.customerId)
                // The selected options pass through SetCodec decode and then encode before
                // sending, and the partition goes as a one-element list.
                arm(host.customerId, params.armingState, SetCodec.encode(SetCodec.decode(params.selectedArmingOptions)), listOf(params.partitionId), "")
            }
        }
    }

    companion object {}

    override fun <T : ResponseBase> showWebServiceResult(response: T, extras: Bundle?) {
        super.showWebServiceResult(response, extras)

        // While an alarm is active, only results marked as real-time updates are handled; the
        // others stop after the base class has processed them.
        val isRealtimeUpdate = extras?.getBoolean("IS_REAL_TIME_UPDATE") ?: false
        if (alarmState.isAlarmActive() && !isRealtimeUpdate) {
            return
        }

        if (response is GetEntryExitDelayResponse) {
            handleExitDelayResponse(response)
        } else if (response is GetSecuritySystemListResponse) {
            handleSecuritySystemResponse(response, extras)
        }
    }
}
