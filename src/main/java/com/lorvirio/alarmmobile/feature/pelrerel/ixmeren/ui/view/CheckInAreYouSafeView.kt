/*
 * Declares what the are-you-safe check-in screen must do for CheckInAreYouSafePresenter: toggle
 * progress, show check-in times with a snooze in minutes, report errors or success, and run a
 * check-in action.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view

import app.capability.MvpView
import app.core.NotificationAction
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInAreYouSafePresenter

interface CheckInAreYouSafeView : MvpView<CheckInAreYouSafePresenter> {

    fun showProgress()

    fun hideProgress()

    fun showCheckInDetails(scheduledTime: String, responseByTime: String, snoozeMin: Int)

    fun showGenericError()

    fun showRetryButton()

    fun showSuccess()

    fun navigateBack()

    fun performCheckInOperation(operation: NotificationAction, checkInId: Int)
}
