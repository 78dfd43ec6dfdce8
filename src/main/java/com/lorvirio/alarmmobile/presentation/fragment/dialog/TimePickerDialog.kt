/*
 * Dialog fragment that shows a time picker inside a MaterialDialog and returns the chosen time in
 * UTC. The companion builders turn a UTC instant into hour and minute in the given time zone. They
 * store these with an optional min or max constraint under extra_args and save the zone id.
 * createCustomView reads these values into the picker, and onPositiveButton converts the picked
 * time from that zone to UTC and overwrites the same hour and minute keys. onSaveInstanceState and
 * onCreateDialog carry the picked time across re-creation.
 */
package com.lorvirio.alarmmobile.presentation.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.databinding.AlarmTimePickerViewBinding
import app.calendar.CalendarConverter
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import app.model3.Precision
import app.model3.TimeConstraint
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.res.StringRes
import app.util4.DateUtils2

class TimePickerDialog : AlarmDialogFragmentNew() {

    /**
     * A value of -1 means nothing was restored from saved state, so createCustomView takes the
     * value from the arguments.
     */
    private var hour = -1
    private var minute = -1

    private val binding by lazy(LazyThreadSafetyMode.NONE) {AlarmTimePickerViewBinding.inflate(layoutInflater)}

    /**
     * setOnTimeChangedListener keeps a single listener, so only one of the min or max rules is
     * ever active. For example, with a max of 17:15, picking 17:40 sets the minute to 15, and
     * picking 18:05 sets the hour to 17.
     */
    private fun applyMaxTimeConstraint(maxHour: Int, maxMinute: Int) {
        binding.alarmTimePicker.setOnTimeChangedListener {
                timePicker, hour, minute -> if (hour > maxHour) {
            timePicker.hour = maxHour
        } else if (hour == maxHour && minute > maxMinute) {
            timePicker.minute = maxMinute
        }
        }
    }

    /**
     * Mirror of the max rule: with a min of 08:30, picking 07:50 sets the hour to 8, and picking
     * 08:10 sets the minute to 30.
     */
    private fun applyMinTimeConstraint(minHour: Int, minMinute: Int) {
        binding.alarmTimePicker.setOnTimeChangedListener {
                timePicker, hour, minute -> if (hour < minHour) {
            timePicker.hour = minHour
        } else if (hour == minHour && minute < minMinute) {
            timePicker.minute = minMinute
        }
        }
    }

    override fun createCustomView(args: Bundle): View {
        val title = args.getInt("title_resource_id")
        with(binding.alarmTimePickerTitle) {
            // A title resource id of 0 means no title, so the title view is hidden.
            if(title == 0) visibility = View.GONE else text = getString(title)
        }
        with(args.getBundle("extra_args")?: Bundle()) {
            if (hour == -1) hour = getInt(TIME_PICKER_HOUR, 0)
            if (minute == -1) minute = getInt(TIME_PICKER_MINUTE, 0)
            // Without a constraint these read 0, and the type defaults to Precision.NONE, which
            // leaves the picker unconstrained.
            val constraintHour = getInt(CONSTRAINT_HOUR)
            val constraintMinute = getInt(CONSTRAINT_MINUTE)
            val constraintType = Precision.Converter.fromValue(getInt(CONSTRAINT_MIN_OR_MAX, Precision.NONE.value))
            with(binding.alarmTimePicker) {
                // Inside with(picker) the bare name hour refers to the picker's own property, so
                // the fragment field needs the qualified this.
                hour = this@TimePickerDialog.hour
                minute = this@TimePickerDialog.minute
                setIs24HourView(DateUtils2.is24HourFormat(context))
                when(constraintType) {
                    Precision.MIN -> applyMinTimeConstraint(constraintHour, constraintMinute)
                    Precision.MAX -> applyMaxTimeConstraint(constraintHour, constraintMinute)
                    Precision.NONE -> {}
                }
            }
        }
        return binding.root
    }

    override fun onPositiveButton() {
        // super.onPositiveButton runs before the converted time is written back into the
        // arguments.
        super.onPositiveButton()
        arguments?.let { args ->
            val utcHour = binding.alarmTimePicker.hour
            val utcMinutes = binding.alarmTimePicker.minute

            var extraArgs = args.getBundle("extra_args")
            if (extraArgs == null) {
                extraArgs = Bundle()
            }
            // The picker shows time in the zone saved by the builders, and an id that TimeZone
            // does not recognise resolves to GMT.
            val fromTimeZone = TimeZone.getTimeZone(args.getString(TIME_PICKER_TIMEZONE_ID))
            val utcTime = CalendarConverter.convertTime(fromTimeZone, CalendarConverter.utcZone, utcHour, utcMinutes)

            // Overwrites the builder's local hour and minute with the converted values under the
            // same keys.
            extraArgs.putInt(TIME_PICKER_HOUR, utcTime.get(Calendar.HOUR_OF_DAY))
            extraArgs.putInt(TIME_PICKER_MINUTE, utcTime.get(Calendar.MINUTE))
            args.putBundle("extra_args", extraArgs)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(binding.alarmTimePicker) {
            outState.putInt(TIME_PICKER_HOUR, hour)
            outState.putInt(TIME_PICKER_MINUTE, minute)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restoring here, before createCustomView runs, keeps the user's picked time on
        // re-creation instead of the initial argument values.
        if (savedInstanceState != null) {
            hour = savedInstanceState.getInt(TIME_PICKER_HOUR)
            minute = savedInstanceState.getInt(TIME_PICKER_MINUTE)
        }

        val builder = MaterialDialog.Builder(requireContext())
        // Without arguments the dialog is built with no custom view, and applyButtons is not
        // called.
        arguments?.let {
            builder.customView(createCustomView(it), false)
            applyButtons(it, builder)
        }
        return builder.build()
    }

    companion object {
        private const val TIME_PICKER_HOUR = "TIME_PICKER_HOUR"
        private const val CONSTRAINT_HOUR = "CONSTRAINT_HOUR"
        private const val CONSTRAINT_MINUTE = "CONSTRAINT_MINUTE"
        private const val CONSTRAINT_MIN_OR_MAX = "CONSTRAINT_MIN_OR_MAX"
        private const val TIME_PICKER_MINUTE = "TIME_PICKER_MINUTE"
        private const val TIME_PICKER_TIMEZONE_ID = "TIME_PICKER_TIMEZONE_ID"

        fun newInstance(
            listenerTag: String?,
            requestCode: Int,
            title: Int,
            currentDateUtc : Date,
            timeConstraint: TimeConstraint?,
            currentTimezone : TimeZone,
        ): TimePickerDialog {

            val calendar = Calendar.getInstance()
            calendar.time = currentDateUtc
            // Setting the zone after the instant keeps the instant and recomputes the fields in
            // that zone. For example, 14:30 UTC in a UTC+2 zone gives hour 16 and minute 30.
            calendar.timeZone = currentTimezone
            val extraArgs = Bundle().apply {
                putInt(TIME_PICKER_HOUR, calendar[Calendar.HOUR_OF_DAY])
                putInt(TIME_PICKER_MINUTE, calendar[Calendar.MINUTE])
                timeConstraint?.let {
                    // The calendar keeps currentTimezone, so the constraint limit is also stored
                    // as a local hour and minute.
                    calendar.time = it.dateUtc
                    putInt(
                        CONSTRAINT_MIN_OR_MAX, it.type.value
                    )
                    putInt(CONSTRAINT_HOUR, calendar[Calendar.HOUR_OF_DAY])
                    putInt(CONSTRAINT_MINUTE, calendar[Calendar.MINUTE])
                }
            }

            val args = Bundle().apply {
                putString("tag", listenerTag)
                putInt("request_code", requestCode)
                putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.generic_dialog_dismiss)
                putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel)
                putInt("title_resource_id", title)
                putBundle("extra_args", extraArgs)
                putString(TIME_PICKER_TIMEZONE_ID,currentTimezone.id)
            }

            val dialog = TimePickerDialog()
            dialog.arguments = args
            return dialog
        }

        fun newInstanceWithArgs(
            listenerTag: String?,
            requestCode: Int,
            title: Int,
            currentDateUtc : Date,
            bundleArgs: Bundle?,
            timeConstraint: TimeConstraint?,
            currentTimezone : TimeZone,
        ): TimePickerDialog {

            val calendar = Calendar.getInstance()
            calendar.time = currentDateUtc
            calendar.timeZone = currentTimezone
            // When a bundle is given, the values are written into the caller's bundle, so its
            // other keys travel along in extra_args; otherwise this works like newInstance.
            val extraArgs = bundleArgs?:Bundle()
            extraArgs.putInt(TIME_PICKER_HOUR, calendar[Calendar.HOUR_OF_DAY])
            extraArgs.putInt(TIME_PICKER_MINUTE, calendar[Calendar.MINUTE])
            timeConstraint?.let {
                calendar.time = it.dateUtc
                extraArgs.putInt(
                    CONSTRAINT_MIN_OR_MAX, it.type.value
                )
                extraArgs.putInt(CONSTRAINT_HOUR, calendar[Calendar.HOUR_OF_DAY])
                extraArgs.putInt(CONSTRAINT_MINUTE, calendar[Calendar.MINUTE])
            }


            val args = Bundle().apply {
                putString("tag", listenerTag)
                putInt("request_code", requestCode)
                putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.generic_dialog_dismiss)
                putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel)
                putInt("title_resource_id", title)
                putBundle("extra_args", extraArgs)
                putString(TIME_PICKER_TIMEZONE_ID,currentTimezone.id)
            }


            val dialog = TimePickerDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
