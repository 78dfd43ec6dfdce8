package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInConfirmationPresenter
import java.util.Date

/**
 * Interface for View classes that handle displaying check in details
 */
interface CheckInConfirmationView : MvpView<CheckInConfirmationPresenter> {

    /**
     * Display all the relevant information for a scheduled checkin
     * @param scheduledDate the time the user needs to be checked in
     * @param minToRespond the time the user has to respond to the check in
     */
    fun showScheduledCheckIn(scheduledDate: Date, minToRespond: Int)

    /**
     * Closes this view. scheduledDate above is a full Date, so any formatting of it is left to the
     * implementation.
     */
    fun dismiss()
}
