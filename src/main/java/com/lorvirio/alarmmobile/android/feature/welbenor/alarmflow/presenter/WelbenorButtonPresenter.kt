package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter

import app.core.NotificationAction
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view.WelbenorButtonView
import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient
import feature.safety.PelreRelPresenterState
import pelrerel.PelreRelListener
import state.StateProvider
import app.mivetix.TooltipCountDownTimer

/**
 * One presenter combines the view and client contract, tooltip countdown callbacks, state
 * providing and safety button events.
 */
interface WelbenorButtonPresenter :
    BasePresenter<WelbenorButtonView, WelbenorClient>,
    TooltipCountDownTimer.Listener,
    StateProvider<PelreRelPresenterState>,
    PelreRelListener {

    /**
     * The PIN may be null, so implementations must handle a missing value.
     */
    fun onPinEntered(pin: String?)
    fun onRetry()

    /**
     * The safety button was let go (the press ends).
     */
    fun onButtonReleased()

    /**
     * The check-in inline alert was acknowledged.
     */
    fun onCheckInOpAlertAck()

    fun onSendClicked()
    /**
     * Only the request and result codes are passed; any result data is not available here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int)
    fun onCallClicked()

    /**
     * Useful for permissions - check if location permission has been granted.
     */
    fun hasLocationPermission(): Boolean

    /**
     * Perform the check or escalation state.
     */
    fun performCheckIn(checkInOperation: NotificationAction?)

    /**
     * Check to see if the CheckIn operation has been performed.
     */
    fun isCheckedIn(): Boolean

    /**
     * The widget has been stopped.
     */
    fun onWidgetStopped()

    /**
     * The widget has been resumed.
     */
    fun onWidgetResumed()

    fun onSettingsClicked()
}
