/*
 * Shows a time picker inside a MaterialDialog whose title, initial time and optional minimum or
 * maximum bound all come from fragment arguments built by the companion factories. The factories
 * turn a Date into hour and minute fields in AlarmDateUtils.getTimeZone() and store them in a
 * nested "extra_args" bundle. getCustomView reads those fields back, sets up the picker and, for a
 * bound, installs a listener that pushes out-of-range picks back to the bound. On a positive click
 * the picked time is converted to UTC and written back into the same "extra_args" keys in the
 * arguments, where the caller can read it.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog

import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.android.R
import app.model3.TimeConstraint
import com.lorvirio.alarmmobile.android.businessobject.TimeConstraintTypeEnum
import com.lorvirio.alarmmobile.android.databinding.AlarmTimePickerViewBinding
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import java.util.Calendar
import java.util.Date
import kotlin.LazyThreadSafetyMode

class TimePickerDialog : AlarmDialogFragmentNew() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must only be touched from
     * one thread. It is inflated once, on first access, and shared by getCustomView, the
     * constraint listeners and positiveButtonClicked, so all of them act on the same picker.
     */
    private val timePickerViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        AlarmTimePickerViewBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialDialog.Builder(requireContext())
        // With null arguments neither the custom view nor the buttons are set, and an empty dialog
        // is built.
        this.arguments?.let {
            val customView = getCustomView(it)
            builder.customView(customView, false)
            initButtons(it, builder)
        }
        return builder.build()
    }

    override fun getCustomView(args: Bundle): View {
        val titleResourceId = args.getInt("title_resource_id")
        // title
        timePickerViewBinding.alarmTimePickerTitle.apply {
            // 0 is also what getInt returns when the key is missing, so both an explicit 0 and an
            // absent key hide the title.
            if (titleResourceId == 0) visibility = View.GONE
            else text = getString(titleResourceId)
        }
        // time picker
        val extraArgs = args.getBundle("extra_args")
        // These defaults apply when "extra_args" is absent: the picker starts at 00:00 and no
        // bound is applied.
        var hour = 0
        var minutes = 0
        var constraintHour = 0
        var constraintMinute = 0
        var timeConstraintType = TimeConstraintTypeEnum.NONE
        if (extraArgs != null) {
            hour = extraArgs.getInt("TIME_PICKER_HOUR")
            minutes = extraArgs.getInt("TIME_PICKER_MINUTE")
            constraintHour = extraArgs.getInt("CONSTRAINT_HOUR")
            constraintMinute = extraArgs.getInt("CONSTRAINT_MINUTE")
            // The factories only write "CONSTRAINT_MIN_OR_MAX" when a constraint is given, so the
            // NONE value is the fallback for an unconstrained dialog.
            timeConstraintType =
                TimeConstraintTypeEnum.fromInt(extraArgs.getInt("CONSTRAINT_MIN_OR_MAX", timeConstraintType.value))
        }
        timePickerViewBinding.alarmTimePicker.apply {
            setHour(hour)
            setMinute(minutes)
            val is24hr = BaseStringUtils.is24HourFormat(context)
            setIs24HourView(is24hr)
        }
        // Set onTimeChanged listeners according to constraint type
        when (timeConstraintType) {
            // A TimePicker holds a single time-changed listener, so a dialog gets either a minimum
            // or a maximum bound, never both.
            TimeConstraintTypeEnum.MIN -> setMinimumTimeConstraintListener(constraintHour, constraintMinute)
            TimeConstraintTypeEnum.MAX -> setMaximumTimeConstraintListener(constraintHour, constraintMinute)
            else -> Unit
        }
        return timePickerViewBinding.root
    }

    /**
     * Hour and minute are checked separately against the bound. Example with a bound of 09:30:
     * picking 09:10 resets the minute, giving 09:30; picking 08:45 resets only the hour, giving
     * 09:45, because the minute is left as picked.
     */
    private fun setMinimumTimeConstraintListener(min_hour: Int, min_minutes: Int) {
        timePickerViewBinding.alarmTimePicker.setOnTimeChangedListener { tp, hr, min ->
            if (hr < min_hour) {
                tp.hour = min_hour
            } else if (hr == min_hour && min < min_minutes) {
                tp.minute = min_minutes
            }
        }
    }

    /**
     * Mirrors the minimum listener. Example with a bound of 17:15: picking 17:40 gives 17:15, and
     * picking 19:05 resets only the hour, giving 17:05.
     */
    private fun setMaximumTimeConstraintListener(max_hour: Int, max_minutes: Int) {
        timePickerViewBinding.alarmTimePicker.setOnTimeChangedListener { tp, hr, min ->
            if (hr > max_hour) {
                tp.hour = max_hour
            } else if (hr == max_hour && min > max_minutes) {
                tp.minute = max_minutes
            }
        }
    }


    /**
     * The result keys overwrite the initial-time keys. Before the click "extra_args" holds the
     * hour and minute in AlarmDateUtils.getTimeZone(); after the click it holds the picked time
     * converted from that zone to UTC. Any other entries the caller put in the bundle are kept.
     * With null arguments nothing is written.
     */
    override fun positiveButtonClicked() {
        super.positiveButtonClicked()
        // set result into args
        this.arguments?.let {
            val hour = timePickerViewBinding.alarmTimePicker.hour
            val minute = timePickerViewBinding.alarmTimePicker.minute
            val extra_args = it.getBundle("extra_args") ?: Bundle()
            val utc_time = AlarmDateUtils.convertTimeToTimeZone(
                AlarmDateUtils.getTimeZone(),
                AlarmDateUtils.TIME_ZONE_UTC,
                hour,
                minute
            )
            extra_args.putInt("TIME_PICKER_HOUR", utc_time.get(Calendar.HOUR_OF_DAY))
            extra_args.putInt("TIME_PICKER_MINUTE", utc_time.get(Calendar.MINUTE))
            it.putBundle("extra_args", extra_args)
        }
    }

    /**
     * Both factories build the same argument layout. They differ only in whether "extra_args" is a
     * new bundle or one supplied by the caller.
     */
    companion object {
        /**
         * @param tag tag for fragment
         * @param requestCode id of this request
         * @param titleResourceId resource id for the title of the dialog | could be 0
         * @param currentDateUtc the date to set the initial time to
         * @param constraint set the time range in which the user can pick a time
         *      - could be null: no restrictions
         *      - type (min/max): the restriction type
         *      - date: the min/max bound for user interaction
         */
        @JvmOverloads
        fun newInstance(
            tag: String?,
            requestCode: Int,
            titleResourceId: Int,
            currentDateUtc: Date,
            constraint: TimeConstraint? = null,
        ): TimePickerDialog {
            // Assigning timeZone after time keeps the instant and recomputes the fields in that
            // zone. Example: a Date at 12:05 UTC with a zone of UTC+2 yields HOUR_OF_DAY 14 and
            // MINUTE 5.
            val currentCalendar = Calendar.getInstance().apply {
                time = currentDateUtc
                timeZone = AlarmDateUtils.getTimeZone()
            }
            val extrasBundle = Bundle().apply {
                putInt("TIME_PICKER_HOUR", currentCalendar.get(Calendar.HOUR_OF_DAY))
                putInt("TIME_PICKER_MINUTE", currentCalendar.get(Calendar.MINUTE))
                // The same calendar is reused, so the bound's hour and minute are read in the same
                // zone as the initial time. Only the time of day is kept; the date part of
                // tc.dateUtc plays no role in the bound.
                constraint?.let { tc ->
                    currentCalendar.time = tc.dateUtc
                    putInt("CONSTRAINT_MIN_OR_MAX", tc.type.value)
                    putInt("CONSTRAINT_HOUR", currentCalendar.get(Calendar.HOUR_OF_DAY))
                    putInt("CONSTRAINT_MINUTE", currentCalendar.get(Calendar.MINUTE))
                }
            }
            val args = Bundle().apply {
                putString("tag", tag)
                putInt("request_code", requestCode)
                // The positive button is labelled with the generic dismiss string and the negative
                // with cancel.
                putInt(POSITIVE_BUTTON_RESOURCE_ID, R.string.generic_dialog_dismiss)
                putInt(NEGATIVE_BUTTON_RESOURCE_ID, R.string.cancel)
                putInt("title_resource_id", titleResourceId)
                putBundle("extra_args", extrasBundle)
            }
            val dialog = TimePickerDialog()
            dialog.arguments = args
            return dialog
        }

        /**
         * @param tag tag for fragment
         * @param requestCode id of this request
         * @param titleResourceId resource id for the title of the dialog | could be 0
         * @param currentDateUtc the date to set the initial time to
         * @param extrasBundle bundle that is passed as the "extra_args" argument
         * @param constraint set the time range in which the user can pick a time
         *      - could be null: no restrictions
         *      - type (min/max): the restriction type
         *      - date: the min/max bound for user interaction
         */
        @JvmOverloads
        fun newInstanceWithBundle(
            tag: String?,
            requestCode: Int,
            titleResourceId: Int,
            currentDateUtc: Date,
            extrasBundle: Bundle? = null,
            constraint: TimeConstraint? = null,
        ): TimePickerDialog {
            val currentCalendar = Calendar.getInstance().apply {
                time = currentDateUtc
                timeZone = AlarmDateUtils.getTimeZone()
            }

            // Writes go into the caller's bundle itself, overwriting its TIME_PICKER_ keys, and
            // its other entries travel along in "extra_args". When constraint is null, any
            // CONSTRAINT_ keys already in that bundle stay there and getCustomView will apply
            // them.
            val finalExtrasBundle = extrasBundle ?: Bundle()
            finalExtrasBundle.apply {
                putInt("TIME_PICKER_HOUR", currentCalendar.get(Calendar.HOUR_OF_DAY))
                putInt("TIME_PICKER_MINUTE", currentCalendar.get(Calendar.MINUTE))
                constraint?.let { tc ->
                    currentCalendar.time = tc.dateUtc
                    putInt("CONSTRAINT_MIN_OR_MAX", tc.type.value)
                    putInt("CONSTRAINT_HOUR", currentCalendar.get(Calendar.HOUR_OF_DAY))
                    putInt("CONSTRAINT_MINUTE", currentCalendar.get(Calendar.MINUTE))
                }
            }
            val args = Bundle().apply {
                putString("tag", tag)
                putInt("request_code", requestCode)
                putInt(POSITIVE_BUTTON_RESOURCE_ID, R.string.generic_dialog_dismiss)
                putInt(NEGATIVE_BUTTON_RESOURCE_ID, R.string.cancel)
                putInt("title_resource_id", titleResourceId)
                putBundle("extra_args", finalExtrasBundle)
            }
            val dialog = TimePickerDialog()
            dialog.arguments = args
            return dialog
        }
    }

}
