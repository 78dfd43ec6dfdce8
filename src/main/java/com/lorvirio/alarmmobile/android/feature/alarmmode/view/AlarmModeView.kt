/*
 * Defines what the alarm mode presenter can drive: active alarms, a countdown, arm, disarm and
 * clear buttons, and status text tied to a polling id. It also covers the CynoRel screen and the
 * forwarding of responses, and AlarmModeFragment implements it.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.view

import app.capability.MvpView
import app.dashboard.items.ActionSetSummary
import app.webservice.coroutine.ResponseBase
import alarm.verification.AlarmVerifyOutcome
import com.lorvirio.alarmmobile.android.feature.alarmmode.presenter.AlarmModePresenter

interface AlarmModeView : MvpView<AlarmModePresenter> {
    fun showCynoRelScreen(cynoRelFeature: AlarmVerifyOutcome)
    fun showAlarms(alarms: ArrayList<ActionSetSummary>?)
    fun setTimeRemainingVisible(shouldShow: Boolean)
    fun setDisarmButtonVisible(shouldShow: Boolean)
    fun hideActionButtons()
    /**
     * pollingId may be null, and then the fragment updates only the text and its visibility.
     */
    fun updateStatusText(show: Boolean, isArmed: Boolean, pollingId: Int?)
    fun hideClearButton()
    fun showTimeRemaining(minutesAndSeconds: String)
    fun forwardResponse(response: ResponseBase)
    fun setArmButtonVisible(shouldShow: Boolean)

    /**
     * Shows the Clear button; when the system is armed it asks to disarm before clearing.
     */
    fun showClearButton(partitionsToClear: ArrayList<Int>?, isArmed: Boolean)
}
