/*
 * Lets the user pick a date and time, write notes of up to 1000 characters and set an
 * include-contacts switch for a check-in request. It then hands the result to the presenter, which
 * drives the screen through the view callbacks. Whether a CHECK_IN_ID argument is present decides
 * the mode: without one the presenter gets a null id. Edits are routed through
 * CheckInEnterPinFragment with NotificationAction.EDIT. Picker dialogs are opened with request
 * codes 100 and 200, and their picks come back through onActivityResult as an "extra_args" bundle.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.prilano.PelreRelApi
import com.lorvirio.alarmmobile.feature.pelrerel.R
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInRequestPresenter
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInRequestPresenterImpl
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInRequestView
import fragments2.AlarmFragmentFactory
import com.lorvirio.alarmmobile.feature.pelrerel.databinding.PelreRelCheckInRequestFragmentBinding
import com.lorvirio.alarmmobile.model.pelrerel.webservice.request.PelreRelCheckInRequestModel
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.DatePickerDialog
import com.lorvirio.alarmmobile.presentation.fragment.dialog.TimePickerDialog
import app.core.NotificationAction
import java.util.Date
import java.util.TimeZone
import app.model3.TimeConstraint
import app.ui.fragmentViewBinding

class CheckInRequestFragment :
    AlarmMvpFragment<PelreRelApi, CheckInRequestView, CheckInRequestPresenter>(
        R.layout.safety_button_check_in_request_fragment
    ), CheckInRequestView {

    private val checkInRequestViewBinding by fragmentViewBinding(PelreRelCheckInRequestFragmentBinding::bind)

    override fun onStart() {
        super.onStart()
        activityHost.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkInRequestViewBinding.apply {
            // Pads the root by the system-bar insets and returns CONSUMED, so child views do not
            // apply the same insets again.
            ViewCompat.setOnApplyWindowInsetsListener(root) { view1, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view1.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                WindowInsetsCompat.CONSUMED
            }

            toolbarBinding.toolbar.setOnClickListener { navigateBack() }

            requestDateValue.setOnClickListener { presenter.onTimePickerRequested() }
            requestTimeValue.setOnClickListener { presenter.onDatePickerRequested() }

            notesInput.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    presenter?.onNotesChanged(s.toString())
                }
            })
            // This limit matches the 1000 shown as the maximum by showMessageLength.
            notesInput.filters = arrayOf(InputFilter.LengthFilter(1000))
            // Starts the counter at 0 before any notes are typed.
            showMessageLength(0)

            saveButton.setOnClickListener {
                // Reads the notes text and switch state at the moment of the click, not from
                // values cached earlier.
                presenter.onSubmitRequest(
                    notesInput.text.toString(),
                    includeContactsSwitch.isChecked
                )
            }
        }
    }

    override fun createPresenter(): CheckInRequestPresenter {
        // takeIf separates a missing key from a stored 0, since getInt would return 0 for both. A
        // missing key gives null, which the presenter receives as editCheckInId.
        val checkInId = arguments?.takeIf { it.containsKey("CHECK_IN_ID") }?.getInt("CHECK_IN_ID")
        return CheckInRequestPresenterImpl(alarmApplication, editCheckInId = checkInId)
    }

    override fun showSaveSuccess() {
        // Switches the screen to its edit look: edit title, save label and a visible cancel button
        // that reloads the data through presenter.onLoadData.
        checkInRequestViewBinding.apply {
            toolbarBinding.tvToolbarTitle.text =
                getString(R.string.safety_button_check_in_edit_request_title)
            saveButton.text = getString(R.string.safety_button_save)
            cancelButton.visibility = View.VISIBLE
            cancelButton.setOnClickListener {
                presenter.onLoadData()
            }
        }
    }

    override fun showSelectedDate(date: String) {
        checkInRequestViewBinding.requestDateValue.text = date
    }

    override fun showSelectedDateTime(date: String, time: String) {
        // Puts the screen into its create look (new title, create label, cancel hidden), then
        // fills both the date and time rows.
        checkInRequestViewBinding.apply {
            toolbarBinding.tvToolbarTitle.text =
                getString(R.string.safety_button_check_in_new_request_title)
            saveButton.text = getString(R.string.safety_button_create)
            cancelButton.visibility = View.GONE
        }
        showSelectedDate(date)
        showSelectedTime(time)
    }

    override fun showSelectedTime(time: String) {
        checkInRequestViewBinding.requestTimeValue.text = time
    }

    override fun showNotes(notes: String) {
        checkInRequestViewBinding.notesInput.setText(notes)
    }

    override fun showMessageLength(messageLength: Int) {
        // Formats the counter with the current length and the fixed 1000 limit. For example, 12
        // typed characters pass the arguments 12 and 1000.
        checkInRequestViewBinding.notesLength.text =
            getString(
                R.string.safety_button_message_counter,
                messageLength,
                1000
            )
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        // Sets the include-contacts switch to isEnabled. The checked-change listener is installed
        // after setChecked, so this call's own change does not go through the new listener. After
        // that, checking the switch calls presenter.onBackPressed.
        checkInRequestViewBinding.includeContactsSwitch.apply {
            setOnClickListener(null)
            setChecked(isEnabled)
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    presenter.onBackPressed()
                }
            }
        }
    }

    override fun showGenericError() {
        navigateBack()
    }

    override fun showDiscardDialog() {
        // Leaves this screen first, then opens a new CheckInConfirmationFragment on top.
        navigateBack()
        openFragment(CheckInConfirmationFragment(), true)
    }

    override fun showCancelConfirmation() {
        // Reports through the error text the string resource for an invalid check-in time.
        showErrorText(getString(R.string.safety_button_check_in_invalid_time))
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun updateCheckIn(checkInId: Int, editedCheckIn: PelreRelCheckInRequestModel) {
        // An edit is not saved directly. It opens the PIN screen, which carries the id and edited
        // model into its presenter.
        openFragment(
            CheckInEnterPinFragment.create(
                NotificationAction.EDIT,
                checkInId,
                editedCheckIn
            ), true
        )
    }

    override fun showTimePicker(selectedTime: Date, timeConstraint: TimeConstraint?) {
        // Request code 200 is the value onActivityResult maps to onTimeSelected.
        showDialog(
            TimePickerDialog.newInstance(
                tag,
                200,
                R.string.safety_button_check_in_time,
                selectedTime,
                timeConstraint,
                TimeZone.getDefault()
            )
        )
    }


    override fun showDatePicker(selectedDate: Date, startDate: Date, endDate: Date) {
        // Request code 100 is routed to onDateSelected. The range bounds are passed as epoch
        // milliseconds.
        showDialog(
            DatePickerDialog.newInstance(
                listenerTag,
                100,
                startDate.time,
                endDate.time,
                selectedDate,
                R.string.safety_button_check_in_date,
                currentTimezone = TimeZone.getDefault()
            )
        )
    }

    override fun showEmptyState() {
        openFragment(((activity as AlarmFragmentFactory)).createAlarmFragment(), true)
    }

    /**
     * Leaves this screen, then tells the list fragment that a CREATE happened. The let block
     * returns Unit, so the elvis branch opens a new list fragment only when none is found by its
     * tag.
     */
    override fun dismiss() {
        navigateBack()
        (parentFragmentManager.findFragmentByTag(CheckInRequestsListFragment::class.java.canonicalName)
                as? CheckInRequestsListFragment)?.let {
            it.arguments = bundleOf("PREV_OPERATION_ID" to NotificationAction.CREATE.ordinal)
        }
            ?: openFragment(
                CheckInRequestsListFragment.newInstance(NotificationAction.CREATE),
                true
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Ignores any result code other than 1, and results with no intent.
        if (resultCode != 1 || intent == null) {
            return
        }
        intent.getBundleExtra("extra_args")?.run {
            // Both date and time fields are read for every result, with missing keys defaulting to
            // 0. Only the fields matching the request code are used.
            val day = getInt("DATE_PICKER_DAY", 0)
            val month = getInt("DATE_PICKER_MONTH", 0)
            val year = getInt("DATE_PICKER_YEAR", 0)
            val hour = getInt("TIME_PICKER_HOUR", 0)
            val minute = getInt("TIME_PICKER_MINUTE", 0)
            // 100 is the date picker request, 200 the time picker request
            when (requestCode) {
                100 -> presenter.onDateSelected(year, month, day)
                200 -> presenter.onTimeSelected(hour, minute)
            }
        }
    }

    companion object Factory {
        fun create(editCheckInId: Int?): CheckInRequestFragment {
            return CheckInRequestFragment().also {
                // A null id leaves the bundle empty, so createPresenter sees no CHECK_IN_ID and
                // passes null, which selects create mode.
                it.arguments = Bundle().apply {
                    editCheckInId?.let { checkInId ->
                        putInt("CHECK_IN_ID", checkInId)
                    }
                }
            }
        }
    }
}
