/*
 * Full-screen dialog telling the user when chat support is next available. newInstance puts a
 * window's start and end epoch times into the arguments bundle along with three dialog flags.
 * createCustomView later reads those times back, formats the date, the start time, the end time
 * and the time zone name into a localized string, and sets that string on the timestamp view.
 * onCreateDialog stretches the window to fill the screen, tints the toolbar with the brand color
 * and makes the back button dismiss the dialog.
 */
package com.lorvirio.alarmmobile.android.feature.optional.salesforcemessaging

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.presentation.fragment.dialog.BaseDialogFragment
import com.google.android.material.appbar.MaterialToolbar
import java.util.Date
import java.util.TimeZone
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.salesforce.BusinessHoursWindow
import app.util2.DateTimeUtils
import branding.BrandingDelegate

class BusinessHoursFragment : BaseDialogFragment() {

    /**
     * Returns null when the time is null or the fragment has no context; otherwise it returns the
     * time of day in the device's default zone.
     */
    private fun formatEpochTime(epochTime: Long?): String? {
        return epochTime?.let { time ->
            context?.let { ctx ->
                DateTimeUtils.formatTimeInZone(ctx, time, false, TimeZone.getDefault())
            }
        }
    }

    private fun buildNextAvailabilityText(): String {
        // A missing key yields 0L; both values are null only when the fragment has no arguments at
        // all.
        val startTimeEpoch = arguments?.getLong(NEXT_AVAILABLE_START_TIME_KEY, 0L)
        val endTimeEpoch = arguments?.getLong(NEXT_AVAILABLE_END_TIME_KEY, 0L)

        val formattedNextAvailableDate =
            startTimeEpoch?.let {
                DateTimeUtils.formatDateAbbrev(
                    context,
                    it
                )
            }
        val formattedNextAvailabilityStartTime = formatEpochTime(startTimeEpoch)
        val formattedNextAvailabilityEndTime = formatEpochTime(endTimeEpoch)
        // Asks for the daylight or standard short name, whichever applies at the start time.
        val timeZoneString = TimeZone.getDefault().let {
            // Falls back to the current time when there are no arguments, so a zone name is still
            // produced.
            it.getDisplayName(
                it.inDaylightTime(Date(startTimeEpoch ?: System.currentTimeMillis())),
                TimeZone.SHORT
            )
        }

        // The string resource's placeholders receive the date, the start time, the end time and
        // the zone name, in that order.
        return java.lang.String.format(
            getString(StringResources.chat_support_next_availability),
            formattedNextAvailableDate,
            formattedNextAvailabilityStartTime,
            formattedNextAvailabilityEndTime,
            timeZoneString
        )
    }

    @SuppressLint("FindViewByIdDetector")
    override fun createCustomView(args: Bundle): View {
        val baseView = super.createCustomView(args)
        val timePeriod = baseView.findViewById<AlarmTextView>(ViewIds.nextAvailableTimeStamp)
        timePeriod.setText(buildNextAvailabilityText())
        return baseView
    }

    override fun inflateContent(parent: ViewGroup): View {
        return layoutInflater.inflate(LayoutIds.salesforce_messaging_business_hours, parent, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // MATCH_PARENT in both dimensions makes the dialog fill the screen instead of wrapping its
        // content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The toolbar color comes from branding and is looked up with the dialog's own context.
        val actionBar = dialog.findViewById<MaterialToolbar>(ViewIds.action_bar)
        actionBar.setBackgroundColor(
            BrandingDelegate().getToolbarColor(dialog.context)
        )

        dialog.findViewById<ActionBarItem>(ViewIds.back_button).setOnClickListener {
            dismissDialog(dialog, it)
        }

        return dialog
    }

    override fun getTitleResId(): Int = 0

    companion object {

        private fun dismissDialog(dialog: Dialog, it: View) {
            dialog.dismiss()
        }

        /**
         * Both keys are shared by newInstance, which writes them, and buildNextAvailabilityText,
         * which reads them.
         */
        private const val NEXT_AVAILABLE_START_TIME_KEY = "next_available_start_time"
        private const val NEXT_AVAILABLE_END_TIME_KEY = "next_available_end_time"

        /**
         * A null window leaves both time keys out of the bundle, so the dialog later reads 0 for
         * each of them.
         */
        fun newInstance(businessHoursWindow: BusinessHoursWindow?) =
            BusinessHoursFragment().apply {
                val parameters = Bundle()
                parameters.putBoolean("cancelable", true)
                parameters.putBoolean("custom_view", true)
                parameters.putBoolean("wrap_in_scroll_view", false)
                businessHoursWindow?.let { window ->
                    parameters.putLong(NEXT_AVAILABLE_START_TIME_KEY, window.startTime)
                    parameters.putLong(NEXT_AVAILABLE_END_TIME_KEY, window.endTime)
                }
                arguments = parameters
            }
    }
}
