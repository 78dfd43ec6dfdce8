/*
 * Sets up and refreshes a location history timeline chart and the related screen views for either
 * today or yesterday. initLineChart removes the axes, legend and gestures and attaches a marker
 * and a selection listener. updateLineChart then plots each location event as an icon at a fixed
 * height and sets the x range from midnight to an end that depends on the day. The other methods
 * set the time labels, the TalkBack descriptions for the map overlay, day switch and timeline, and
 * swipe handling, using a private time-of-day setter and a shared formatter.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.listener.AmbientTimelineValueSelectedListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.listener.OnLocationTimeFrameSelectedListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.TimeSelectorMarkerView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util.GarreRoUtil
import app.models.LocationEvent
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import java.util.GregorianCalendar

object AmbientLocationHistoryScreenHelper {

    /**
     * One formatter instance is shared by the label and description methods.
     */
    private val garreRoUtil: GarreRoUtil = GarreRoUtil()

    fun initLineChart(lineChart: LineChart, listener: OnLocationTimeFrameSelectedListener): LineChart {
        // Fixing the y range to 0..100 puts points plotted at 50 in the vertical middle of the
        // chart.
        lineChart.axisLeft.apply {
            axisMinimum = 0f
            axisMaximum = 100f

            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }
        lineChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }
        lineChart.xAxis.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawAxisLine(false)
        }

        lineChart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            setScaleEnabled(false)
            setDrawGridBackground(false)
            setMaxVisibleValueCount(10000)
            // The marker holds a reference to the chart and the caller's timeframe listener.
            marker = TimeSelectorMarkerView(context).apply {
                chartView = lineChart
                setOnLocationTimeFrameSelected(listener)
            }
            setOnChartValueSelectedListener(AmbientTimelineValueSelectedListener(lineChart))
        }
        return lineChart
    }

    fun updateLineChart(
            context: Context,
            lineChart: LineChart,
            locationEvents: List<LocationEvent>,
            isTodaySelected: Boolean
    ) {
        //update values
        val drawable = ContextCompat.getDrawable(context, R.drawable.ambient_location_history_time_stamp)
        // Each entry's x is the event timestamp in milliseconds and its y is the constant 50. Each
        // entry carries the time stamp drawable as its icon.
        val entries = locationEvents.map {
            Entry(it.locationTs.toFloat(), 50F, drawable)
        }
        // A new calendar starts at the current time in the default time zone.
        val calendar = GregorianCalendar()

        //update min
        if (isTodaySelected) {
            // For today, the calendar is set to the current time and then reset to 00:00:00 below.
            // Milliseconds are not cleared, so the minimum keeps the current millisecond offset.
            calendar.timeInMillis = BaseDateUtils.getCurrentTimeUtc().time
        } else {
            // For yesterday, the calendar steps back one day from now before the reset to
            // midnight, giving the start of yesterday.
            calendar.add(GregorianCalendar.DAY_OF_YEAR, -1)
        }
        updateCalendarTime(calendar, 0, 0, 0)
        lineChart.xAxis.axisMinimum = calendar.timeInMillis.toFloat()

        //update max
        if (isTodaySelected) {
            // The list's last element is taken as the latest event, so events are expected in
            // ascending time order. Adding 5 to MINUTE relies on the calendar rolling over, so
            // 10:58 becomes 11:03. On an empty list the calendar stays at midnight, and the
            // maximum equals the minimum.
            locationEvents.lastOrNull()?.let {
                calendar.timeInMillis = it.locationTs
                //add offset
                calendar.set(GregorianCalendar.MINUTE, calendar.get(GregorianCalendar.MINUTE) + 5)
            }
        } else {
            // The calendar is still at yesterday's midnight, so this moves it to 23:59:59 of the
            // same day.
            updateCalendarTime(calendar, 23, 59, 59)
        }
        lineChart.xAxis.axisMaximum = calendar.timeInMillis.toFloat()

        // The entries are sorted by x here because the mapped list keeps the input order, and the
        // chart library's line data expects ascending x.
        val lineDataSet = LineDataSet(entries.sortedBy { it.x }, "")
        // A transparent line, with circles, values and highlight lines turned off, leaves only the
        // entry icons visible.
        lineDataSet.color = ContextCompat.getColor(context, R.color.transparent)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.setDrawVerticalHighlightIndicator(false)

        lineChart.data = LineData(lineDataSet)
    }

    fun updateTimeOfDayTimestamps(
            startTime: TextView,
            middleTime: TextView,
            endTime: TextView,
            locationEvents: List<LocationEvent>,
            isTodaySelected: Boolean,
            is24HourFormat: Boolean
    ) {
        // The start label is always midnight of the current day, and the same text is reused as
        // the end label for yesterday, since both read 00:00.
        val calendar = GregorianCalendar()
        updateCalendarTime(calendar, 0, 0, 0)
        val startTimeText = garreRoUtil.getEventTimeFormatted(calendar.timeInMillis, is24HourFormat)
        startTime.text = startTimeText
        // For today, the middle label is hidden and the end label shows the last event's time.
        // With no events, the end label keeps its previous text.
        if (isTodaySelected) {
            middleTime.visibility = View.GONE
            //pass last location ts time
            locationEvents.lastOrNull()?.let {
                endTime.text = garreRoUtil.getEventTimeFormatted(it.locationTs, is24HourFormat)
            }
        } else {
            // For yesterday, the middle label shows 12:00:00 of the current day.
            updateCalendarTime(calendar, 12, 0, 0)
            middleTime.text = garreRoUtil.getEventTimeFormatted(calendar.timeInMillis, is24HourFormat)
            middleTime.visibility = View.VISIBLE
            endTime.text = startTimeText
        }
    }

    /**
     * The list must not be empty, because element 0 is read before the size checks. The start time
     * comes from the first element and the end time from the last.
     */
    fun updateTalkBackMessageForMapWithWithLocations(
            context: Context,
            mapOverlay: View,
            gartaNiaNickname: String,
            isTodaySelected: Boolean,
            locationEvents: List<LocationEvent>
    ) {
        //hide opacity of overlay
        mapOverlay.setBackgroundResource(0)

        mapOverlay.visibility = View.VISIBLE
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val startTime = garreRoUtil.getEventTimeFormatted(locationEvents[0].locationTs, is24HourFormat)
        val dayTitle = context.getString(if (isTodaySelected) R.string.today_tab_title else R.string.yesterday_tab_title)

        if (locationEvents.size == 1) {
            mapOverlay.contentDescription = context.getString(
                    R.string.ambient_accessibility_location_history_map_single_event,
                    gartaNiaNickname,
                    startTime,
                    dayTitle
            )
        } else if (locationEvents.size > 1) {
            val endTime = garreRoUtil.getEventTimeFormatted(locationEvents[locationEvents.lastIndex].locationTs, is24HourFormat)
            mapOverlay.contentDescription = context.getString(
                    R.string.ambient_accessibility_location_history_map,
                    gartaNiaNickname,
                    startTime,
                    endTime,
                    dayTitle,
                    locationEvents.size
            )
        }
    }

    /**
     * This is the counterpart of the method with locations: it restores the thick overlay
     * background and describes only the selected day.
     */
    fun updateTalkBackMessageForMapWithNoLocationInfo(
            context: Context,
            mapOverlay: View,
            isTodaySelected: Boolean
    ) {
        val dayTitle = context.getString(if (isTodaySelected) R.string.today_tab_title else R.string.yesterday_tab_title)
        //show opacity of overlay
        mapOverlay.setBackgroundResource(R.color.overlay_thick)

        mapOverlay.visibility = View.VISIBLE
        mapOverlay.contentDescription = context.getString(
                R.string.ambient_accessibility_location_history_no_location_info,
                dayTitle
        )
    }

    /**
     * The description is set once from the switch's current state. A click flips the switch and
     * passes the new state to the callback, but does not refresh the description here.
     */
    fun updateTalkBackMessageForSwitch(
            context: Context,
            switchOverlay: View,
            daysSwitch: SwitchCompat,
            onDayChangedAction: (isTodaySelected: Boolean) -> Unit
    ) {
        switchOverlay.contentDescription = getSwitchAccessibilityText(context, daysSwitch.isChecked)
        switchOverlay.setOnClickListener {
            daysSwitch.isChecked = daysSwitch.isChecked.not()
            onDayChangedAction(daysSwitch.isChecked)
        }
    }

    fun updateTalkBackMessageForTimeline(
            context: Context,
            lineChart: LineChart,
            isTodaySelected: Boolean
    ) {
        val contentDescription = if (isTodaySelected) {
            R.string.ambient_accessibility_location_history_today_timeline
        } else {
            R.string.ambient_accessibility_location_history_yesterday_timeline
        }
        // Marking the chart important for accessibility lets TalkBack read the day-specific
        // description.
        lineChart.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        lineChart.contentDescription = context.getString(contentDescription)
    }

    fun setScreenTouchEvent(
            screenOverlay: View,
            onSwipeUpAction: () -> Unit,
            onSwipeDownAction: () -> Unit
    ) {
        screenOverlay.setOnTouchListener(AmbientLocationTouchEventsHandler(onSwipeUpAction, onSwipeDownAction))
    }

    /**
     * The result names the selected day and then the move available from it. When today is
     * selected it pairs the today title with "previous"; when yesterday is selected it pairs the
     * yesterday title with "next".
     */
    fun getSwitchAccessibilityText(context: Context, isTodaySelected: Boolean): String {
        val that = context.getString(if (isTodaySelected) R.string.today_tab_title else R.string.yesterday_tab_title)
        val next = context.getString(if (isTodaySelected) R.string.ambient_previous else R.string.ambient_next)
        return context.getString(R.string.ambient_accessibility_location_history_switch, that, next)
    }

    /**
     * Changes only hour, minute and second on the given instance and leaves the date and
     * milliseconds as they are. It returns the same calendar it was given.
     */
    private fun updateCalendarTime(
            calendar: GregorianCalendar,
            hour: Int,
            minutes: Int,
            seconds: Int
    ): GregorianCalendar {
        calendar.set(GregorianCalendar.HOUR_OF_DAY, hour)
        calendar.set(GregorianCalendar.MINUTE, minutes)
        calendar.set(GregorianCalendar.SECOND, seconds)
        return calendar
    }
}
