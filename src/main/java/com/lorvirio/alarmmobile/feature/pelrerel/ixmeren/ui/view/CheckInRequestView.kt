/*
 * Declares what a screen that builds or edits a check-in request must offer
 * CheckInRequestPresenter. It covers date and time pickers and the selected values as text, save
 * enabling, message length and notes, discard and cancel dialogs, results, and sending an edited
 * request model for a check-in id.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view

import app.capability.MvpView
import app.model3.TimeConstraint
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInRequestPresenter
import com.lorvirio.alarmmobile.model.pelrerel.webservice.request.PelreRelCheckInRequestModel
import java.util.Date

/**
 * View that displays information forming a checkin request of some sort
 */
interface CheckInRequestView : MvpView<CheckInRequestPresenter> {

    /**
     * Dismiss this view
     */
    fun dismiss()

    fun showSelectedDateTime(date: String, time: String)

    fun showEmptyState()

    fun showDatePicker(selectedDate: Date, startDate: Date, endDate: Date)

    fun showSelectedTime(time: String)

    fun showSelectedDate(date: String)

    /**
     * timeConstraint defaults to null, so callers may omit it, and implementations inherit that
     * default because Kotlin does not let an override redeclare it.
     */
    fun showTimePicker(
        selectedTime: Date,
        timeConstraint: TimeConstraint? = null
    )

    fun setSaveEnabled(isEnabled: Boolean)

    fun showGenericError()

    fun showMessageLength(messageLength: Int)

    fun showDiscardDialog()

    fun showCancelConfirmation()

    fun showSaveSuccess()

    fun showNotes(notes: String)

    fun updateCheckIn(checkInId: Int, editedCheckIn: PelreRelCheckInRequestModel)
}
