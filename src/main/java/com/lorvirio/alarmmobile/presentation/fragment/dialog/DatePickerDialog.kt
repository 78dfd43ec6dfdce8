/*
 * Shows a date picker inside a MaterialDialog and writes the chosen date back into its own
 * arguments when the positive button is pressed. newInstance works out the initial year, month and
 * day in the given time zone and stores them, the bounds and the zone id in the arguments.
 * createCustomView applies these to the picker unless saved state has already filled the selected
 * fields, which onCreateDialog restores before it builds the dialog itself rather than through the
 * superclass.
 */
package com.lorvirio.alarmmobile.presentation.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ambient.data.SystemGroupStoreDelegate
import app.calendar.CalendarConverter
import app.res.StringRes
import app.ui.binding3.DatePickerDialogBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import resources.R

class DatePickerDialog : AlarmDialogFragmentNew() {

    /**
     * One binding serves createCustomView, onPositiveButton and onSaveInstanceState, and the
     * unsynchronized lazy assumes all of them run on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DatePickerDialogBinding.inflate(layoutInflater)
    }

    /**
     * 0 marks a field as unset, and -1 for the zero-based month. Values restored in onCreateDialog
     * take precedence over the ones read from args in createCustomView.
     */
    private var selectedYear = 0
    /**
     * The marker is -1 rather than 0 because months are zero-based, so a restored January (0)
     * still passes the check in createCustomView and is kept.
     */
    private var selectedMonth = -1
    private var selectedDay = 0

    override fun createCustomView(args: Bundle): View {
        val extraBundle = args.getBundle("extra_args") ?: Bundle()
        val titleResourceId = args.getInt("title_resource_id")
        val title = binding.title

        if (titleResourceId == 0) {
            title.visibility = View.GONE
        } else {
            title.text = getString(titleResourceId)
        }

        // A missing bound reads as 0L and leaves the picker's own limit in place.
        val minDate = extraBundle.getLong("MIN_DATE")
        val maxDate = extraBundle.getLong("MAX_DATE")

        if (selectedYear == 0) {
            selectedYear = extraBundle.getInt("DATE_PICKER_YEAR")
        }
        if (selectedMonth == -1) {
            selectedMonth = extraBundle.getInt("DATE_PICKER_MONTH")
        }
        if (selectedDay == 0) {
            selectedDay = extraBundle.getInt("DATE_PICKER_DAY")
        }

        val datePicker = binding.datePicker
        if (minDate != 0L) {
            datePicker.minDate = minDate
        }
        if (maxDate != 0L) {
            datePicker.maxDate = maxDate
        }
        datePicker.updateDate(selectedYear, selectedMonth, selectedDay)

        return binding.root
    }

    override fun onPositiveButton() {
        super.onPositiveButton()

        // The result is written into the fragment's arguments, so when they are null the picked
        // date is not stored.
        val bundle = arguments

        if (bundle != null) {
            val args = bundle.getBundle("extra_args") ?: Bundle()

            val day = binding.datePicker.dayOfMonth
            val month = binding.datePicker.month
            val year = binding.datePicker.year

            // The zone id comes from the top-level arguments set by newInstance, not from
            // extra_args.
            val timezone = TimeZone.getTimeZone(bundle.getString("DATE_PICKER_TIMEZONE_ID"))
            val utcDateTime = CalendarConverter.convertDate(timezone, CalendarConverter.utcZone, day, month, year)

            // Each field is overwritten with the converted value, so after a positive press
            // extra_args no longer holds the initial date.
            args.putInt("DATE_PICKER_YEAR", utcDateTime[Calendar.YEAR])
            args.putInt("DATE_PICKER_MONTH", utcDateTime[Calendar.MONTH])
            args.putInt("DATE_PICKER_DAY", utcDateTime[Calendar.DAY_OF_MONTH])

            bundle.putBundle("extra_args", args)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves what the picker currently shows, so a date the user changed survives recreation
        // and is put back through onCreateDialog.
        val datePicker = binding.datePicker
        outState.putInt("DATE_PICKER_YEAR", datePicker.year)
        outState.putInt("DATE_PICKER_MONTH", datePicker.month)
        outState.putInt("DATE_PICKER_DAY", datePicker.dayOfMonth)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            // Must run before createCustomView below, whose unset checks then keep these restored
            // values.
            selectedYear = it.getInt("DATE_PICKER_YEAR")
            selectedMonth = it.getInt("DATE_PICKER_MONTH")
            selectedDay = it.getInt("DATE_PICKER_DAY")
        }
        // customView's false keeps the picker out of a scroll view; with null arguments the dialog
        // gets neither the custom view nor the buttons.
        return MaterialDialog.Builder(requireContext()).apply {
            arguments?.let {
                customView(createCustomView(it), false)
                applyButtons(it, this)
            }
        }.build()
    }

    companion object {

        /**
         * The default zone comes from SystemGroupStoreDelegate and the !! throws when it is null;
         * extraArgs is changed in place and then stored as extra_args.
         */
        fun newInstance(
            listenerTag: String?,
            requestCode: Int,
            minDate: Long,
            maxDate: Long,
            currentDateUtc: Date,
            title: Int = 0,
            shouldShowRemoveButton: Boolean = false,
            extraArgs: Bundle = Bundle(),
            currentTimezone: TimeZone = SystemGroupStoreDelegate().getTimeZone()!!
        ): DatePickerDialog {
            val args = Bundle()
            // Setting the zone after the instant makes the fields read in that zone, so an instant
            // late in a UTC day gives the next day's fields in a zone far enough ahead of UTC.
            val selectedDateCalendar = Calendar.getInstance().apply {
                time = currentDateUtc
                timeZone = currentTimezone
            }
            extraArgs.apply {
                putLong("MIN_DATE", minDate)
                putLong("MAX_DATE", maxDate)
                putLong("SELECTED_DATE", currentDateUtc.time)
                putInt("DATE_PICKER_YEAR", selectedDateCalendar[Calendar.YEAR])
                putInt("DATE_PICKER_MONTH", selectedDateCalendar[Calendar.MONTH])
                putInt("DATE_PICKER_DAY", selectedDateCalendar[Calendar.DAY_OF_MONTH])
            }

            args.run {
                putString("tag", listenerTag)
                putInt("request_code", requestCode)
                // The positive button is labelled generic_dialog_dismiss and the negative
                // generic_dialog_cancel, and the neutral reset button is added only when
                // requested.
                putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.generic_dialog_dismiss)
                putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel)
                if (shouldShowRemoveButton) {
                    putInt(BaseAlarmDialogFragment.neutralButtonKey, R.string.reset_date)
                }
                putInt("title_resource_id", title)
                putBundle("extra_args", extraArgs)
                putString("DATE_PICKER_TIMEZONE_ID", currentTimezone.id)
            }
            return DatePickerDialog().apply {
                arguments = args
            }
        }

        fun newInstanceWithoutTitle(
            listenerTag: String?,
            requestCode: Int,
            minDate: Long,
            maxDate: Long,
            currentDateUtc: Date,
            shouldShowRemoveButton: Boolean,
            extraArgs: Bundle,
            currentTimezone: TimeZone = SystemGroupStoreDelegate().getTimeZone()!!
        ): DatePickerDialog {
            // Passes title 0, which makes createCustomView hide the title view.
            return newInstance(
                listenerTag,
                requestCode,
                minDate,
                maxDate,
                currentDateUtc,
                title = 0,
                shouldShowRemoveButton,
                extraArgs,
                currentTimezone
            )
        }
    }
}
