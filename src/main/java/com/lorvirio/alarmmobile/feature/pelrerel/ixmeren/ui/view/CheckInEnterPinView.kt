package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view

import app.capability.MvpView
import app.core.NotificationAction
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInEnterPinPresenter

/**
 * PIN entry view for a check-in operation. The presenter reports progress through setProgress,
 * then ends with finishScreen, showPinIncorrect, showOperationFailed or scheduleRetry.
 */
interface CheckInEnterPinView : MvpView<CheckInEnterPinPresenter> {

    /**
     * Attempts a checkin operation based on the operation type
     * @param checkInId Check in the operation applies to
     * @param operation Type of operation
     */
    fun submitOperation(checkInId: Int, operation: NotificationAction)

    /**
     * Display the pin is not correct
     */
    fun showPinIncorrect()

    /**
     * Set the view progress to a float
     * @param progress .0 - 1.0 percentage of progress
     */
    fun setProgress(progress: Float)

    /**
     * Display a generic error
     */
    fun showGenericError()

    /**
     * Progress is completed so show success
     */
    fun finishScreen()

    /**
     * Clear the currently entered pin from the view
     */
    fun clearPin()

    /**
     * Show checkin failed error
     */
    fun showOperationFailed(operation: NotificationAction)

    /**
     * Retry a checkin operation after a delay to give the user time to read instructions
     * @param delay Time in ms to delay the retry
     */
    fun scheduleRetry(delay: Long)
}
