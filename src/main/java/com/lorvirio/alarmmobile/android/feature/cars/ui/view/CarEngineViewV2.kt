/*
 * Shows a car's engine state as a text label, an on/off icon and a formatted date, and builds a
 * spoken description for the whole layout. setEngineState is the only public entry point. It runs
 * setEngineOn, then setEngineDate, then setAccessibilityInfo, in that order. The order matters
 * because setAccessibilityInfo reads the state label that setEngineOn has just written. The layout
 * binding is inflated by every constructor and is null before then, so each binding access is
 * null-guarded.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.CarEngineViewV2Binding
import dateformat.formatDate
import dateformat.getColoredDateTime
import dateformat.getFormattedDate
import extensions.is24HourFormat
import extensions.setImage
import java.util.Date
import res.DrawableResources
import res.StringResources
import textutils.appendBold
import textutils.formatTime

class CarEngineViewV2 : LinearLayout {

    constructor(context: Context) : super(context) {
        bindViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindViews(context)
    }

    /**
     * Set by bindViews in every constructor; the generated binding is attached directly to this
     * LinearLayout.
     */
    private var binding: CarEngineViewV2Binding? = null

    /**
     * Builds the date part for the accessibility text from a prefix and the output of
     * getColoredDateTime. For a date recorded today the prefix is empty, so only the time part
     * appears. For any other day, the result of formatDate is added with appendBold ahead of it.
     */
    private fun buildDateSpan(engineDate: Date, dateAndTime: String): SpannableStringBuilder {
        val boldDateSpan =
            if (DateUtils.isToday(engineDate.time)) {
                ""
            } else {
                formatDate(context, engineDate.time, true)
            }
        val boldDateTime = getColoredDateTime(context, engineDate, dateAndTime)
        return SpannableStringBuilder().also { stringBuilder: SpannableStringBuilder ->
            stringBuilder.appendBold(boldDateSpan)
            stringBuilder.append(boldDateTime)
        }
    }

    private fun bindViews(context: Context?) {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this view, so the constructor callers add
        // no child themselves.
        binding = CarEngineViewV2Binding.inflate(inflater, this, true)
    }

    /**
     * Builds the content description from one of two format strings: "recorded today" when the
     * date is today, otherwise "recorded on". The current engine state label is the first
     * argument. The literal "dateTime" is the second argument, and it is then located in the
     * formatted text so the styled date can be spliced in.
     */
    private fun setAccessibilityInfo(engineDate: Date) {
        val accessibilityFormatString =
            if (DateUtils.isToday(engineDate.time)) {
                context.getString(StringResources.car_accessibility_recorded_today)
            } else {
                context.getString(StringResources.car_accessibility_recorded_on)
            }
        val datePlaceholder = "dateTime"
        val formattedString = String.format(
            accessibilityFormatString,
            binding?.engineStateText?.text.toString(),
            datePlaceholder
        )
        val placeholder0Position = formattedString.indexOf(datePlaceholder)

        // dateAndTime here holds the is24HourFormat flag, which selects the clock style for
        // formatTime. formatTime's output is what buildDateSpan receives as its text.
        val dateAndTime = is24HourFormat(context)
        val relativeTime =
            formatTime(engineDate.time, false, dateAndTime)

        // The placeholder is swapped for the styled date so it is read out in full
        val accessibilityStringBuilder = SpannableStringBuilder(formattedString)
        accessibilityStringBuilder.replace(
            placeholder0Position,
            placeholder0Position + datePlaceholder.length,
            buildDateSpan(
                engineDate,
                relativeTime
            )
        )
        // The description goes on engineLayout rather than on the individual texts, so the whole
        // row is announced as one item.
        binding?.engineLayout?.contentDescription = accessibilityStringBuilder
    }

    private fun setEngineDate(engineDate: Date) {
        val formattedEngineDate = getFormattedDate(context, engineDate.time)

        binding?.engineDateText?.text = formattedEngineDate
    }

    private fun setEngineOn(engineOn: Boolean) {
        binding?.engineStateText?.text = if (engineOn) {
            context.getString(StringResources.car_detail_engine_on)
        } else {
            context.getString(StringResources.car_detail_engine_off)
        }
        // The icon follows the same flag as the label: car_engine_on or car_engine_off.
        setImage(
            binding?.engineIcon,
            if (engineOn) {
                androidx.core.content.ContextCompat.getDrawable(
                    context,
                    DrawableResources.car_engine_on
                )
            } else {
                androidx.core.content.ContextCompat.getDrawable(
                    context,
                    DrawableResources.car_engine_off
                )
            }
        )
    }

    /**
     * Label and icon must be set before the accessibility text, which copies the label.
     */
    fun setEngineState(engineOn: Boolean, engineDate: Date) {
        setEngineOn(engineOn)
        setEngineDate(engineDate)
        setAccessibilityInfo(engineDate)
    }
}
