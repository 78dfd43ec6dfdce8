/*
 * Drives the check-in request form by keeping one selected date-time, which starts ten minutes
 * from now, and sending its formatted date and time to the attached view. onStart reads the cached
 * profile to see whether any emergency contacts exist, then either loads an existing check-in by
 * id or shows the default time. Picker callbacks change the date and time parts separately. On
 * submit the selection is checked against a window from five minutes ahead to the end of next
 * month, and a request with UTC-formatted date and time is either given to the view for update or
 * sent through the model as a new check-in.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter

import app.core2.AlarmAppContract
import app.calendar.CalendarConverter
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInRequestView
import com.lorvirio.alarmmobile.model.pelrerel.webservice.request.PelreRelCheckInRequestModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core.DateFormatter
import app.util3.DateUtils2.isSameDay as isToday
import app.util3.DateUtils2.setDate
import app.util3.DateUtils2.setTime
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.model3.Precision
import app.model3.TimeConstraint
import app.torvavio.RequestClient
import app.prilano.PelreRelApi
import app.prilano.PelreRelApiImpl
import app.ambient.data2.SessionManager2
import app.mivetix.PelreRelSettings
import java.util.Calendar
import java.util.TimeZone

class CheckInRequestPresenterImpl(
    private val application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    val editCheckInId: Int? = null,
    private val preferenceAdapter: PelreRelSettings = PelreRelSettings(application ),
) : AlarmPresenterImpl<CheckInRequestView,PelreRelApi>(
    application,
    msaManager,
    requestProcessor
), CheckInRequestPresenter {

    /**
     * Starting ten minutes ahead puts a fresh form inside the five-minute lower bound that
     * onSubmitRequest enforces.
     */
    private var selectedDate = DateFormatter.getDateAfterMinutes(10)

    /**
     * True only when the cached profile's first profile lists at least one emergency contact; it
     * stays false when no profile response is cached.
     */
    private var hasCheckIns = false

    override fun onStart() {
        val profileResponse = application.getCachedResponse(GetPelreRelProfileResponse::class.java)
        profileResponse?.let {
            val emergencyContacts = it.firstProfile?.emergencyContacts
            // isNullOrEmpty covers both a missing first profile and a null contact list, so either
            // case leaves hasCheckIns false.
            hasCheckIns = emergencyContacts.isNullOrEmpty().not()
        }
        if (editCheckInId != null)
            handleEditState(editCheckInId)
        else {
            view?.showSelectedDateTime(
                with(DateFormatter) { selectedDate.formatShortDate() },
                with(DateFormatter) { selectedDate.formatTime12h() }
            )
            view?.setSaveEnabled(hasCheckIns)
        }
    }

    override fun onLoadData() {
        view?.showGenericError()
    }

    override fun onNotesChanged(notes: String) {
        view?.showMessageLength(notes.length)
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        // Only the date fields change here; the hour and minute of the previous selection are
        // kept.
        selectedDate = setDate(selectedDate, year, month, day)
        view?.showSelectedDate(with(DateFormatter) { selectedDate.formatShortDate() })
        // The new day combined with the kept time can fall less than five minutes ahead. For
        // example, picking today while the stored time is 9:00 and it is now 14:00 does this. The
        // selection then resets to now plus ten minutes, and the time label is refreshed too
        // because it changed.
        if (selectedDate.time < DateFormatter.getDateAfterMinutes(5).time) {
            selectedDate = DateFormatter.getDateAfterMinutes(10)
            view?.showSelectedTime(with(DateFormatter) { selectedDate.formatTime12h() })
        }
    }

    override fun onTimeSelected(hour: Int, minute: Int) {
        // The picked hour and minute go through CalendarConverter.convertTime with the UTC zone
        // and the device's default zone, and the hour and minute of the resulting calendar are
        // what get stored.
        val calendar = CalendarConverter.convertTime(
            CalendarConverter.utcZone,
            TimeZone.getDefault(),
            hour,
            minute
        )
        // Seconds are set to zero so the stored time falls on a whole minute.
        selectedDate = setTime(
            selectedDate,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            0,
            TimeZone.getDefault()
        )
        view?.showSelectedTime(with(DateFormatter) { selectedDate.formatTime12h() })
    }

    override fun onDatePickerRequested() {
        // When the selection is today, the picker gets a minute-precision constraint starting five
        // minutes from now, which matches the submit lower bound; other days get no constraint.
        if (isToday(selectedDate.time)) {
            val timeConstraint = TimeConstraint(Precision.MIN, DateFormatter.getDateAfterMinutes(5))
            view?.showTimePicker(selectedDate, timeConstraint)
        } else {
            view?.showTimePicker(selectedDate)
        }
    }

    override fun onTimePickerRequested() {
        // The range passed runs from five minutes from now to the end of next month, the same
        // bounds that onSubmitRequest checks.
        view?.showDatePicker(
            selectedDate,
            DateFormatter.getDateAfterMinutes(5),
            DateFormatter.getEndOfNextMonth()
        )
    }

    override fun onBackPressed() {
        if (!hasCheckIns) {
            view?.showEmptyState()
        }
    }

    override fun onSubmitRequest(notes: String, includeEmergencyContacts: Boolean) {
        // The bounds are checked again here because time passes while the form is open, so a value
        // that was valid when picked may now be under five minutes away; an out-of-range value
        // returns without building or sending a request.
        if (selectedDate.time < DateFormatter.getDateAfterMinutes(5).time ||
            selectedDate.time > DateFormatter.getEndOfNextMonth().time
        ) {
            view?.showCancelConfirmation()
            return
        }

        // Date and time go into the request as two separate UTC strings, one ISO-formatted and one
        // in 24-hour form.
        val request = PelreRelCheckInRequestModel(
            notes,
            with(DateFormatter) { selectedDate.formatIsoUtc() },
            with(DateFormatter) { selectedDate.formatTime24Utc() },
            includeEmergencyContacts
        )

        presenterScope.launch {
            // Editing only goes through the view while it is attached; otherwise the request is sent as new
            editCheckInId?.let { checkInId ->
                view?.let {
                    // The check-in id is written onto the request object itself through apply
                    // before it is handed to the view.
                    it.updateCheckIn(checkInId, request.apply { id = checkInId })
                    return@launch
                }
            }
            // A missing model or a null response skips the follow-up, so refreshPreferenceView
            // runs only after a non-null check-in response.
            val response = model?.checkIn(request)
            if (response != null) {
                refreshPreferenceView()
            }
        }
    }

    override fun createComponent(): PelreRelApi = PelreRelApiImpl(mAlarmApplication, mRequestProcessor, this)

    private fun handleEditState(checkInId: Int) {
        view?.showSaveSuccess()
        // The lookup runs in presenterScope; a missing model, a null response or a response
        // without a check-in leaves the form on its defaults.
        presenterScope.launch {
            val response = model?.getCheckIn(checkInId)
            response ?: return@launch
            val checkIn = response.checkin
            if (checkIn != null) {
                // The stored scheduled date-time, parsed as an XML date, replaces the selection,
                // so later picker changes start from it.
                selectedDate = with(DateFormatter) { checkIn.scheduledDateTime.parseXmlDate() }
                view?.let { checkInView ->
                    checkInView.showSelectedDate(with(DateFormatter) { selectedDate.formatShortDate() })
                    checkInView.showSelectedTime(with(DateFormatter) { selectedDate.formatTime12h() })
                    checkInView.showNotes(checkIn.description)
                    // In edit mode the save state follows the check-in's includeEmergencyContacts
                    // flag rather than hasCheckIns.
                    checkInView.setSaveEnabled(checkIn.includeEmergencyContacts)
                }
            }
        }
    }

    private fun refreshPreferenceView() {

        // The first-time check-in flag stored in PelreRelSettings decides which of the two view
        // calls is made.
        if(preferenceAdapter.isCheckInFirstTime()) {
            view?.showDiscardDialog()
        } else {
            view?.dismiss()
        }
    }
}
