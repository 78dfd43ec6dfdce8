/*
 * Renders the chart tooltip for a highlighted entry. refreshContent picks the bubble drawable and
 * dot color from the entry's y magnitude, fills the text from the BehaviorPoint carried as the
 * entry's data, and then defers to MarkerView. setMarkerBackground also records in placedAbove
 * whether the rotated layout was used, and getOffset reads that flag, so positioning depends on
 * the latest refresh. Color bands use abs(y) below 1, below 2, and 2 or more, while the flip uses
 * the signed value above 1.5.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import app.widget2.DrawableRotator
import app.widget2.WellnessCharts
import app.widget2.formatTime
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import app.ui.binding2.WellnessMarkerViewBinding
import app.util4.DateUtils2
import app.util2.DateTimeUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import sleep.BedtimeMode
import app.resources2.ColorResources
import app.resources2.DimenRes
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import androidx.core.content.ContextCompat
import app.ui.tintDrawableFromResource

/**
 * Provides a custom MPAndroidChart markerView.
 *
 * This class draws a marker based on the Y value of the entry being rendered
 * at the x location of the entry.
 *
 * It is intended to update and refresh the view with the most recent entry being pressed
 * on the chart.
 */
internal class WellnessMarkerView(context: Context?) : MarkerView(context, LayoutIds.wellness_marker_view) {
    private val binding = WellnessMarkerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val backgroundHelper = DrawableRotator()
    /**
     * Written by setMarkerBackground and read by getOffset; it starts false.
     */
    private var placedAbove = false

    /**
     * Bands by absolute value: y = -1.4 gives abs 1.4, so the notable drawable is used, and
     * exactly 2 falls through to unusual.
     */
    private fun getTooltipDrawable(entryY: Float) = when {
        abs(entryY) < 1 -> DrawableResources.wellness_behavior_tooltip_routine
        abs(entryY) < 2 -> DrawableResources.wellness_behavior_tooltip_notable
        else -> DrawableResources.wellness_behavior_tooltip_unusual
    }.let { ContextCompat.getDrawable(context, it) }

    /**
     * The sides and bottom always use the tooltip padding; only the top changes, taking the
     * inverted padding in the rotated, arrow-up case.
     */
    private fun applyPadding(layout: RelativeLayout, isUpArrow: Boolean) {
        val horizontalPadding: Int = layout.resources.getDimension(DimenRes.wellness_tooltip_padding).toInt()
        val invertedVerticalPadding: Int = layout.resources.getDimension(DimenRes.wellness_tooltip_marker_inverted_padding).toInt()

        val verticalPadding = if (isUpArrow) {
            invertedVerticalPadding
        } else {
            horizontalPadding
        }

        layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding)
    }

    private fun setMarkerBackground(entry: Entry) {
        // With no drawable, the dot, background and layout params keep whatever the previous
        // refresh set.
        val backgroundResource = getTooltipDrawable(entry.y) ?: return
        binding.highlightDot.setImageResource(DrawableResources.wellness_circle)

        @ColorRes val colorTint: Int = when {
            abs(entry.y) < 1 -> ColorResources.routine
            abs(entry.y) < 2 -> ColorResources.notable
            else -> ColorResources.unusual
        }

        binding.highlightDot.tintDrawableFromResource(colorTint)

        // Fresh params are created on each call so alignment rules from an earlier refresh don't
        // pile up; markerParams instead reuses the existing object, and setMargins overwrites all
        // four margins.
        val dotParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        dotParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

        val markerParams = binding.markerLayout.layoutParams as RelativeLayout.LayoutParams
        val shiftVal = resources.getDimension(DimenRes.wellness_tooltip_marker_shift).toInt()

        // This check is signed, unlike the bands: y = 1.8 takes the rotated layout, while y = -1.8
        // gets the unusual color but keeps the normal orientation.
        if (entry.y > 1.5f) {
            binding.markerLayout.background = backgroundHelper.rotateDrawable(backgroundResource)
            placedAbove = true

            dotParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            markerParams.setMargins(0, shiftVal, 0, 0)

            applyPadding(binding.markerLayout, true)
        } else {
            binding.markerLayout.background = backgroundResource
            placedAbove = false

            dotParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            markerParams.setMargins(0, 0, 0, shiftVal)

            applyPadding(binding.markerLayout, false)
        }

        binding.highlightDot.layoutParams = dotParams
        binding.markerLayout.layoutParams = markerParams
    }

    private fun setMarkerContent(extraData: WellnessCharts.BehaviorPoint) {
        val textValue = context.run {
            when (extraData.level) {
                BedtimeMode.TOTAL_SLEEP_TIME -> {
                    // Holds milliseconds: a value of 90 minutes becomes 5,400,000.
                    val minutes = TimeUnit.MINUTES.toMillis(extraData.value.toLong())
                    DateTimeUtils.formatTripDuration(this, minutes)
                }

                BedtimeMode.GO_TO_BED_TIME,
                BedtimeMode.WAKE_UP_TIME -> {
                    // negative values are shown as 0
                    val time = if (extraData.value < 0f) 0f else extraData.value

                    formatTime(this, DateUtils2.toTodayTimeMillis(time), false, false)
                }

                else -> {
                    // Math.round on a Float yields an Int, so 7.5 becomes 8; the toString below
                    // turns this branch and the String branches into one text value.
                    Math.round(extraData.value)
                }
            }
        }.toString()

        binding.tvContent.text = context.getString(StringResources.wellness_tv_content, extraData.label, textValue)
    }

    /**
     * Background runs first so placedAbove is current when the chart asks getOffset; the cast
     * requires every entry to carry a BehaviorPoint and throws if the data is another type or
     * null.
     */
    override fun refreshContent(entry: Entry, highlight: Highlight) {
        setMarkerBackground(entry)
        setMarkerContent(entry.data as WellnessCharts.BehaviorPoint)

        super.refreshContent(entry, highlight)
    }

    /**
     * x centers the view on the entry. With a 200 px tall view and a 20 px dot, y is -10 when
     * placedAbove is true, so the top-aligned dot sits on the point; otherwise y is -190, so the
     * bottom-aligned dot does.
     */
    override fun getOffset(): MPPointF {
        return if (placedAbove) {
            MPPointF(-(width / 2).toFloat(), (-(binding.highlightDot.height / 2)).toFloat())
        } else {
            MPPointF(-(width / 2).toFloat(), (-height + (binding.highlightDot.height / 2)).toFloat())
        }
    }

    companion object

}
