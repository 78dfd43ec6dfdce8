/*
 * Declares the callbacks that a presenter bound to CheckInRequestView and PelreRelApi must handle:
 * loading data, picking a date and time, editing notes, going back, and submitting notes with an
 * emergency-contact flag.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInRequestView
import app.mvp.BasePresenter
import app.prilano.PelreRelApi

interface CheckInRequestPresenter :
    BasePresenter<CheckInRequestView, PelreRelApi> {

    fun onLoadData()

    fun onDatePickerRequested()

    fun onTimeSelected(hour: Int, minute: Int)

    fun onBackPressed()

    fun onTimePickerRequested()

    fun onDateSelected(year: Int, month: Int, day: Int)

    fun onNotesChanged(notes: String)

    fun onSubmitRequest(
        notes: String,
        includeEmergencyContacts: Boolean
    )
}
