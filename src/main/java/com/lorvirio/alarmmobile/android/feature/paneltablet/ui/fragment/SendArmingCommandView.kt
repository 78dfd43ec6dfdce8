/*
 * Defines the calls the presenter uses to drive the arming screen: state rendering, keypad
 * control, messages, timers and closing. The fragment implementation treats waitingDuration and
 * timeoutLength as seconds.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import app.capability.MvpView

import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.SendArmingCommandPresenter

interface SendArmingCommandView : MvpView<SendArmingCommandPresenter> {
    fun setKeypadEnabled2(isEnabled: Boolean)

    fun showDisarmedWithDelay(waitingDuration: Long)

    fun closeArmingView()

    fun showArmedAway(waitingDuration: Long)

    fun showArmedStay(waitingDuration: Long)

    fun startTimeoutHandler(timeoutLength: Long)

    fun clearKeypad()

    fun showMessage(message: String)

    fun cancelCloseHandler()

    fun showAlarmActive()

    fun closeArmingViewWithDelay(waitingDuration: Long)

    fun cancelCountdown()

    fun cancelTimeoutHandler()

    fun showErrorMessage(message: String)

    /**
     * By default, the fragment takes the path that hides the error without notifying the
     * presenter.
     */
    fun hideInvalidCodeMessageView(isAnimate: Boolean = false)

    fun showArmingActive()

    fun showArmedByUser(userName: String)

    fun showDisarmingView()

    fun showDisarmingDelay(waitingDuration: Long)

    fun setTexts(delayText: String, actionText: String, cancelButtonText: String)

    fun showDisarmingInProgress()

    fun showDisarmed()

    fun showDisarmedByUser(userName: String)

    fun hideActionViews()

    /**
     * By default, the spinner ring is shown instead of the countdown ring.
     */
    fun showDisarmingViews(isCountdownStarted: Boolean = false)
}
