/*
 * Contract its presenter uses to show countdown, PIN entry, help, confirmation, cancelled or error
 * states, toggle loading, navigate to a possibly null destination, or dismiss.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.WelbenorButtonPresenter
import app.capability.MvpView
import app.navigation8.ScreenDestination

interface WelbenorButtonView : MvpView<WelbenorButtonPresenter> {
    fun showCancelled()

    fun showPinEntry()

    fun navigateTo(navDestination: ScreenDestination?)

    fun setLoading(isLoading: Boolean)

    fun showConfirmation()

    fun showError()

    fun dismiss()

    fun showHelp()

    fun showCountdown()
}
