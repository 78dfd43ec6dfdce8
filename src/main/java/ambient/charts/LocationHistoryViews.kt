/*
 * Binds the location-history screen: an MPAndroidChart LineChart timeline, a map overlay, a day
 * switch and a swipe overlay. configureChart sets the chart up with a fixed 0–100 y range and a
 * marker. updateChartData later fills it with one entry per event at y 50, across an x window that
 * starts at midnight. The accessibility helpers build spoken descriptions from string resources
 * and pick today or yesterday wording from a boolean; a checked switch or a true flag means today.
 * All time text goes through the one shared timeFormatter.
 */
package ambient.charts

import ambient.R
import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.TimeSelectorMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import compat.ContextColors
import app.util4.DateUtils2
import design.R as DesignR
import ambient.caregiver.loginbutton.AmbientEventProcessor
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.Calendar
import java.util.Comparator
import java.util.GregorianCalendar
import app.callbacks6.LineChartSelectionListener
import app.callbacks6.TimeFrameListener
import app.models.LocationEvent

object LocationHistoryViews {

    /**
     * One formatter instance is shared by every call that turns epoch-millisecond timestamps into
     * display text.
     */
    private val timeFormatter = AmbientEventProcessor()

    /**
     * Mutates and returns the same calendar and leaves its milliseconds and date as they were, so
     * callers can chain it.
     */
    private fun setTimeOfDay(calendar: GregorianCalendar, hour: Int, minute: Int, second: Int): GregorianCalendar {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        return calendar
    }

    /**
     * Flips the switch first and then reports the new checked value, so the callback receives the
     * state after the click.
     */
    private fun onSwitchClick(daysSwitch: SwitchCompat, onDayChangedAction: (Boolean) -> Unit, v: View) {
        daysSwitch.isChecked = !daysSwitch.isChecked
        onDayChangedAction.invoke(daysSwitch.isChecked)
    }

    /**
     * Pairs the current day with the direction the switch leads: today yields the previous-day
     * word, and yesterday yields the next-day word.
     */
    fun switchDescription(context: Context, isSelectedDayToday: Boolean) = context.getString(
        R.string.ambient_accessibility_location_history_switch,
        context.getString(if (isSelectedDayToday) R.string.today_tab_title else R.string.yesterday_tab_title),
        context.getString(if (isSelectedDayToday) R.string.ambient_previous else R.string.ambient_next)
    )

    /**
     * The left axis is pinned to 0–100, so the y of 50 set in updateChartData puts every point at
     * mid-height. Labels, grids, legend, description and zoom are all off, so only the entry
     * markers show. Returns the same chart.
     */
    fun configureChart(lineChart: LineChart, listener: TimeFrameListener): LineChart {
        lineChart.axisLeft.apply {
            setAxisMinimum(0f)
            setAxisMaximum(100f)
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawGridLinesBehindData(false)
        }

        lineChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawGridLinesBehindData(false)
        }

        lineChart.xAxis.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawGridLinesBehindData(false)
        }

        lineChart.legend.setEnabled(false)
        lineChart.description.setEnabled(false)
        lineChart.setScaleEnabled(false)
        lineChart.setDrawGridBackground(false)
        lineChart.setMaxVisibleValueCount(10000)

        // The marker is bound to this chart and forwards the chosen time frame to listener.
        lineChart.marker = TimeSelectorMarkerView(lineChart.context).apply {
            setChartView(lineChart)
            setOnLocationTimeFrameSelected(listener)
        }
        lineChart.setOnChartValueSelectedListener(LineChartSelectionListener(lineChart))

        return lineChart
    }

    fun setSwipeActions(screenOverlay: View, onSwipeUpAction: () -> Unit, onSwipeDownAction: () -> Unit) {
        screenOverlay.setOnTouchListener(
            SwipeTouchListener(
                onSwipeUpAction,
                onSwipeDownAction
            )
        )
    }

    fun updateChartData(
        context: Context,
        lineChart: LineChart,
        locationEvents: List<LocationEvent>,
        isSelectedDayToday: Boolean
    ) {
        val drawable = ContextColors.getDrawable(context, R.drawable.ambient_location_history_time_stamp)
        // Each event becomes one point at x = its timestamp in milliseconds and a fixed y of 50,
        // with the time-stamp drawable as its icon.
        val entries = locationEvents.map { locationEvent ->
            Entry(
                locationEvent.locationTs.toFloat(),
                50f,
                drawable
            )
        }
        // Today starts from DateUtils2.now(); yesterday starts from the system clock minus one
        // calendar day. Only hour, minute and second are reset, so milliseconds carry over.
        val todayCal = GregorianCalendar()
        if (isSelectedDayToday) {
            todayCal.timeInMillis = DateUtils2.now().time
        } else {
            //yesterday
            todayCal.add(Calendar.DAY_OF_YEAR, -1)
        }
        setTimeOfDay(todayCal, 0, 0, 0)
        lineChart.xAxis.setAxisMinimum(todayCal.timeInMillis.toFloat())

        // Today's window ends five minutes after the list's last element, which is the latest
        // event only when events are in ascending order. Calendar leniency rolls the minutes over,
        // e.g. 14:58 becomes 15:03. With no events today, the maximum stays at midnight, equal to
        // the minimum.
        if (isSelectedDayToday) {
            locationEvents.lastOrNull()?.also {
                todayCal.timeInMillis = it.locationTs
                todayCal.set(Calendar.MINUTE, todayCal.get(Calendar.MINUTE) + 5)
            }
        } else {
            // Yesterday's window ends at 23:59:59 on the same day as its midnight minimum.
            setTimeOfDay(todayCal, 23, 59, 59)
        }
        lineChart.xAxis.setAxisMaximum(todayCal.timeInMillis.toFloat())
        // Entries are sorted by x because LineDataSet expects ascending x. The transparent line
        // and the disabled values, circles and highlight lines leave only the entry icons visible.
        val line = LineDataSet(entries.sortedWith(EntryXComparator()), "").apply {
            setColor(ContextColors.getColor(context, R.color.transparent))
            setDrawValues(false)
            setDrawCircles(false)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)
        }

        val lineData = LineData(line)
        lineChart.data = lineData
    }

    /**
     * Sorts chart entries in ascending order.
     */
    class EntryXComparator<T : Entry?> : Comparator<T> {
        /**
         * A null entry throws NullPointerException through the non-null assertions.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues(o1!!.getX(), o2!!.getX())
        }
    }

    fun showNoLocationInfo(context: Context, mapOverlay: View, isSelectedDayToday: Boolean) {
        val message = if (isSelectedDayToday) {
            R.string.today_tab_title
        } else {
            R.string.yesterday_tab_title
        }.let {
            context.getString(it)
        }

        // The thick overlay background covers the map, and the announcement names the day before
        // focus moves to the overlay.
        mapOverlay.setBackgroundResource(DesignR.color.overlay_thick)
        mapOverlay.visibility = View.VISIBLE
        mapOverlay.contentDescription = context.getString(
            R.string.ambient_accessibility_location_history_no_location_info,
            message
        )
        mapOverlay.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    fun setMapAccessibilityDescription(
        context: Context,
        mapOverlay: View,
        gartaNiaNickname: String,
        isSelectedDayToday: Boolean,
        locationEvents: List<LocationEvent>
    ) {
        // Resource 0 removes the overlay background so the map shows through, while the overlay
        // still carries the spoken description.
        mapOverlay.setBackgroundResource(0)
        mapOverlay.visibility = View.VISIBLE

        val is24HourFormat = DateFormat.is24HourFormat(context)
        // Index 0 is read before the size is checked, so the list must be non-empty;
        // showNoLocationInfo handles a day without events.
        val firstEventTime = timeFormatter.formatTime(
            locationEvents[0].locationTs,
            is24HourFormat
        )

        val message = if (isSelectedDayToday) {
            context.getString(R.string.today_tab_title)
        } else {
            context.getString(R.string.yesterday_tab_title)
        }

        // First and last are taken by list position. For example, events at 08:10, 12:00 and 17:45
        // give first 08:10, last 17:45 and a count of 3.
        if (locationEvents.size == 1) {
            // If there is only one location event
            mapOverlay.contentDescription = context.getString(
                R.string.ambient_accessibility_location_history_map_single_event,
                gartaNiaNickname,
                firstEventTime,
                message
            )

        } else if (locationEvents.size > 1) {
            // If there are more than 1 location event
            val lastEventTime = timeFormatter.formatTime(
                locationEvents[locationEvents.size - 1].locationTs,
                is24HourFormat
            )

            mapOverlay.contentDescription = context.getString(
                R.string.ambient_accessibility_location_history_map,
                gartaNiaNickname,
                firstEventTime,
                lastEventTime,
                message,
                locationEvents.size
            )
        }
    }

    fun bindDaySwitch(
        context: Context,
        switchOverlay: View,
        daysSwitch: SwitchCompat,
        onDayChangedAction: (Boolean) -> Unit
    ) {
        // The description reflects isChecked at bind time, where checked means today. A click
        // toggles the switch without rewriting the description, so it only updates on the next
        // bindDaySwitch call.
        switchOverlay.contentDescription = switchDescription(context, daysSwitch.isChecked)
        switchOverlay.setOnClickListener { onSwitchClick(daysSwitch, onDayChangedAction, it) }
    }

    fun setTimelineAccessibility(context: Context, lineChart: LineChart, isSelectedDayToday: Boolean) {
        // Sets the timeline accessibility
        val contentDescriptionRes = if (isSelectedDayToday) {
            R.string.ambient_accessibility_location_history_today_timeline
        } else {
            R.string.ambient_accessibility_location_history_yesterday_timeline
        }

        // Re-enables the chart for screen readers, reversing the NO that the presenter's empty
        // state sets.
        lineChart.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        lineChart.contentDescription = context.getString(contentDescriptionRes)
    }

    fun updateTimeLabels(
        startTime: TextView,
        middleTime: TextView,
        endTime: TextView,
        locationEvents: List<LocationEvent>,
        isSelectedDayToday: Boolean,
        is24HourFormat: Boolean
    ) {
        // The start label is always midnight taken from the system clock, for either day.
        val todayCal = GregorianCalendar().apply {
            setTimeOfDay(this, 0, 0, 0)
        }
        val startTimeText = timeFormatter.formatTime(
            todayCal.timeInMillis,
            is24HourFormat
        )
        startTime.text = startTimeText

        if (isSelectedDayToday) {
            // when the selected day is today, we show the last event time on the right
            middleTime.visibility = View.GONE
            // If today has no events, endTime keeps its previous text.
            locationEvents.lastOrNull()?.also {
                endTime.text = timeFormatter.formatTime(
                    it.locationTs,
                    is24HourFormat
                )
            }
        } else {
            // when the selected day is yesterday, we show the mid day time on the center and on the right 12:00 am
            setTimeOfDay(todayCal, 12, 0, 0)
            // Only the time of day on todayCal is moved, to 12:00:00, so the date stays the
            // system-clock date even for yesterday.
            middleTime.text = timeFormatter.formatTime(
                todayCal.timeInMillis,
                is24HourFormat
            )
            middleTime.visibility = View.VISIBLE
            endTime.text = startTimeText
        }
    }
}
