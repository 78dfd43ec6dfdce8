/*
 * Shows the engine state (on, off or idling) with an icon, a label, a detail line and a spoken
 * content description. setEngineState runs three steps in order: setCarEngineState writes the
 * label and icon, then updateDetailText writes the detail line, then
 * updateAccessibilityDescription builds the description. The description reads the label written
 * by the first step, so that step must stay first. For states other than IDLE, the description
 * embeds spannable date and time text from buildRecordedTimeText.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.car.PowerState
import app.cars2.CarFormatter
import compat.ContextColors
import app.ui.binding2.CarEngineBinding
import app.formatting.TalkBackHoursMinutesFormatter
import app.util4.DateUtils2.is24HourFormat
import app.util4.setDrawableTint
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.video.scrubber.toMillis
import com.lorvirio.alarmmobile.android.util.StringUtils
import app.util2.appendWithSpace
import java.util.Date

class CarEngineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = CarEngineBinding.inflate(LayoutInflater.from(context), this, true)

    private fun buildRecordedTimeText(engineDate: Date): SpannableStringBuilder {

        // The date part is empty for today's timestamps, so only the time is spoken; older
        // timestamps get the CarFormatter date first.
        val date = if (DateUtils.isToday(engineDate.time)) "" else CarFormatter.formatDate(context, engineDate.time, true)

        // The time is formatted per the device's 12- or 24-hour setting.
        // CarFormatter.formatTimeForSpeech then receives both the Date and that string.
        val dateTimeStr = StringUtils.getTimeFormatted(engineDate.time, false, is24HourFormat(context))
        val timeString = CarFormatter.formatTimeForSpeech(context, engineDate, dateTimeStr)

        val spannable = SpannableStringBuilder()
        spannable.appendWithSpace(date)
        spannable.append(timeString)

        return spannable
    }

    private fun updateAccessibilityDescription(carEngineState: PowerState, engineStateTimeValue: Long) {
        // IDLE gets the idling description and returns early, so it never gets the recorded-at
        // text.
        if (carEngineState == PowerState.IDLE) {
            val minutesStr = TalkBackHoursMinutesFormatter.formatTalkBackHoursMinutes(context, engineStateTimeValue.toMillis())
            binding.layoutContainer.contentDescription = context.getString(StringResources.car_accessibility_idling, minutesStr)
            return
        }

        setAccessibilityInfo(Date(engineStateTimeValue))
    }

    private fun updateDetailText(carEngineState: PowerState, engineStateTimeValue: Long) {
        binding.carMoreDetailText.text = if (carEngineState == PowerState.IDLE)
            // DateUtils.formatElapsedTime takes seconds, so an idle value of 125 shows as 02:05.
            // Other states treat the value as a timestamp in milliseconds.
            DateUtils.formatElapsedTime(engineStateTimeValue) else CarFormatter.formatTimeOrDate(context, engineStateTimeValue)
    }

    private fun setAccessibilityInfo(engineDate: Date) {
        // The "dateTime" placeholder is replaced with the spannable date and time text
        val replaceBy = "dateTime"
        val template = context.getString(
            if (DateUtils.isToday(engineDate.time)) StringResources.car_accessibility_recorded_today else StringResources.car_accessibility_recorded_on
        )

        // The template's second argument receives the literal marker, which is then located and
        // swapped for the spannable time so its spans survive. The first argument is the engine
        // label already set by setCarEngineState.
        val message = String.format(template, binding.carDetailText.text, replaceBy)

        // If the formatted template lacks the marker, indexOf returns -1, nothing is replaced and
        // the previous content description remains.
        val dateTimeSubstitutePos = message.indexOf(replaceBy).takeUnless { it == -1 }

        dateTimeSubstitutePos?.let {
            val spannableBuilder = SpannableStringBuilder(message)
            spannableBuilder.replace(it, it + replaceBy.length, buildRecordedTimeText(engineDate))

            binding.layoutContainer.contentDescription = spannableBuilder
        }

    }

    private fun setCarEngineState(carEngineState: PowerState) {
        // ON and OFF share the power icon and primary text color and differ only in tint. IDLE
        // uses the idle icon with red for both text and tint.
        when (carEngineState) {
            PowerState.ON -> {
                binding.carDetailText.text = context.getString(StringResources.car_detail_engine_on)
                binding.carDetailImage.setImageResource(DrawableResources.icn_power)
                binding.carDetailText.setTextColor(ContextColors.getColor(context, ColorRes.text_primary))
                binding.carDetailImage.setDrawableTint(ContextColors.getColor(context, ColorResources.car_engine_on))
            }
            PowerState.OFF -> {
                binding.carDetailImage.setImageResource(DrawableResources.icn_power)
                binding.carDetailText.text = context.getString(StringResources.car_detail_engine_off)
                binding.carDetailText.setTextColor(ContextColors.getColor(context, ColorRes.text_primary))
                binding.carDetailImage.setDrawableTint(ContextColors.getColor(context, ColorResources.car_engine_off))
            }
            PowerState.IDLE -> {
                binding.carDetailImage.setImageResource(DrawableResources.icn_car_idle)
                binding.carDetailText.text = context.getString(StringResources.car_idling)
                binding.carDetailText.setTextColor(ContextColors.getColor(context, ColorResources.car_battery_red))
                binding.carDetailImage.setDrawableTint(ContextColors.getColor(context, ColorResources.car_battery_red))
            }
        }
    }

    /**
     * @param engineStateTimeValue elapsed time if idle, millis otherwise
     */
    fun setEngineState(carEngineState: PowerState, engineStateTimeValue: Long) {
        setCarEngineState(carEngineState)
        updateDetailText(carEngineState, engineStateTimeValue)
        updateAccessibilityDescription(carEngineState, engineStateTimeValue)
    }

    companion object
}
