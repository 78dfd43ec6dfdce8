/*
 * Fills feeling-history list cards. bindFeelingHistory first trims the card back to its first two
 * children. It then writes a date header and the first event into fixed views, and appends a
 * divider and an item view for each further event. bindDateRangeSummary writes a date range and a
 * day count onto a no-report card. Both methods share one calendar and set its time before reading
 * its fields.
 */
package ambient.charts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.family.TalsaRenState
import app.models.FeelingEvent
import app.res.LayoutRes
import app.resources2.StringResources
import app.ui.DisplayUnits
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientFeelingStatusItemView
import viewholders.FeelingStatusViewHolder
import viewholders.NoReportViewHolder
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

@StabilityInferred(parameters = 0)
object FeelingHistoryBinder {

    /**
     * Each event after the first adds two children to the report card, a divider and then a new
     * item view with 16dp top and bottom margins. These are the children trimFeelingViews removes
     * on the next bind.
     */
    private fun addFeelingEventView(feelingHistoryCard: FeelingStatusViewHolder, feelingEvent: FeelingEvent) {
        val feelingStatusItemView = AmbientFeelingStatusItemView(feelingHistoryCard.itemView.context)
        feelingStatusItemView.bindFeelingEvent(feelingEvent)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.topMargin = DisplayUnits.dpToPixelsInt(16f)
        params.bottomMargin = DisplayUnits.dpToPixelsInt(16f)

        feelingStatusItemView.layoutParams = params
        feelingStatusItemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        feelingHistoryCard.feelingReportCard.run {
            addView(createDividerView(feelingHistoryCard))
            addView(feelingStatusItemView)
        }
    }

    /**
     * Inflated without a parent, so layout params are set here explicitly, with 16dp start and end
     * insets.
     */
    private fun createDividerView(feelingHistoryCard: FeelingStatusViewHolder): View {
        val dividerView = LayoutInflater
            .from(feelingHistoryCard.itemView.context)
            .inflate(LayoutRes.horizontal_divider_line, null, false)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.marginStart = DisplayUnits.dpToPixelsInt(16f)
        params.marginEnd = DisplayUnits.dpToPixelsInt(16f)
        dividerView.layoutParams = params

        return dividerView
    }

    /**
     * Shared by formatFeelingDate and bindDateRangeSummary. Each sets timeInMillis immediately
     * before reading fields.
     */
    private val calendar = GregorianCalendar()
    /**
     * Kept separate so reading today's day does not overwrite the event time held in calendar.
     */
    private val nowCalendar = GregorianCalendar()
    /**
     * Read from the clock on each use, so a bind after midnight sees the new day.
     */
    private val todayDayOfYear: Int
        get() = nowCalendar.apply { timeInMillis = System.currentTimeMillis() }[Calendar.DAY_OF_YEAR]

    /**
     * Labels the date today or yesterday by comparing day-of-year values only, not years. Any
     * other day also gets its weekday name. For example, an event on day 100 while today is day
     * 101 uses the yesterday format with month and day of month.
     */
    private fun formatFeelingDate(
        context: Context,
        feelingDate: Long,
    ): String {
        calendar.timeInMillis = feelingDate
        val day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()).orEmpty()
        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).orEmpty()
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val dayOfYear = calendar[Calendar.DAY_OF_YEAR]
        val yesterdayDayOfYear = todayDayOfYear - 1

        return when (dayOfYear) {
            todayDayOfYear -> context.getString(StringResources.ambient_feeling_status_date_today, month, dayOfMonth)
            yesterdayDayOfYear -> context.getString(
                StringResources.ambient_feeling_status_date_yesterday,
                month,
                dayOfMonth,
            )
            else -> context.getString(StringResources.ambient_feeling_status_date, day, month, dayOfMonth)
        }
    }

    /**
     * Keeps the first two children and removes the rest. For example, a card previously bound with
     * 3 events has 2 + 2×2 = 6 children and loses 4, so views from earlier binds do not pile up.
     */
    private fun trimFeelingViews(feelingHistoryCard: FeelingStatusViewHolder) {
        if (feelingHistoryCard.feelingReportCard.childCount > 2) {
            feelingHistoryCard.feelingReportCard.removeViews(2, feelingHistoryCard.feelingReportCard.childCount - 2)
        }
    }

    fun bindFeelingHistory(
        feelingHistoryCard: FeelingStatusViewHolder,
        feelingHistoryItem: TalsaRenState,
    ) {
        // An empty list leaves the card exactly as it was.
        if (feelingHistoryItem.items.isNotEmpty()) {
            trimFeelingViews(feelingHistoryCard)
            feelingHistoryCard.feelingStatusDate.text = formatFeelingDate(
                feelingHistoryCard.itemView.context,
                feelingHistoryItem.items[0].feelingTimestamp,
            )
            feelingHistoryCard.feelingStatusItem.bindFeelingEvent(feelingHistoryItem.items[0])
            if (feelingHistoryItem.items.size > 1) {
                for (i in 1 until feelingHistoryItem.items.size) {
                    addFeelingEventView(feelingHistoryCard, feelingHistoryItem.items[i])
                }
            }
        }
    }

    /**
     * Start and end of -1 act as missing markers. The range end is the earlier date, since the day
     * count is start minus end plus 1. For example, a start on day 69 and an end on day 63 of the
     * same year give 7 days.
     */
    fun bindDateRangeSummary(
        feelingHistoryCard: NoReportViewHolder,
        feelingHistoryItem: TalsaRenState,
    ) {
        // No start time leaves the card untouched.
        if (feelingHistoryItem.startTime == -1L) {
            return
        }
        calendar.timeInMillis = feelingHistoryItem.startTime
        val rangeStartMonthShort = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val rangeStartDayOfYear = calendar[Calendar.DAY_OF_YEAR]
        val rangeStartDayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val rangeStartYear = calendar[Calendar.YEAR]

        val rangeEndMonthShort: String?
        val rangeEndDayOfYear: Int
        val rangeEndDayOfMonth: Int
        if (feelingHistoryItem.endTime != -1L) {
            calendar.timeInMillis = feelingHistoryItem.endTime
            rangeEndDayOfYear = calendar[Calendar.DAY_OF_YEAR]
            rangeEndDayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            rangeEndMonthShort = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        } else {
            // With no end time, the card shows just the start date and the one-day no-report text.
            feelingHistoryCard.feelingStatusDate.text = feelingHistoryCard.itemView.resources.getString(
                StringResources.ambient_feeling_status_date_format_1,
                rangeStartMonthShort,
                rangeStartDayOfMonth,
            )
            feelingHistoryCard.noReport.text = feelingHistoryCard.itemView.resources.getString(
                StringResources.ambient_no_feeling_report_1_day,
            )
            return
        }

        // Month names are compared, so a range within one month names it once, followed by the end
        // day and then the start day.
        if (rangeStartMonthShort == rangeEndMonthShort) {
            feelingHistoryCard.feelingStatusDate.text = feelingHistoryCard.itemView.resources.getString(
                StringResources.ambient_feeling_status_date_format_2,
                rangeStartMonthShort,
                rangeEndDayOfMonth,
                rangeStartDayOfMonth,
            )
        } else {
            feelingHistoryCard.feelingStatusDate.text = feelingHistoryCard.itemView.resources.getString(
                StringResources.ambient_feeling_status_date_format_3,
                rangeEndMonthShort,
                rangeEndDayOfMonth,
                rangeStartMonthShort,
                rangeStartDayOfMonth,
            )
        }

        // calendar still holds endTime here, so YEAR and the year length come from the end's year.
        // For example, an end on day 364 of a 365-day year and a start on day 2 of the next year
        // give 365 − 364 + 2 + 1 = 4.
        val days = if (rangeStartYear != calendar[Calendar.YEAR]) {
            calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - rangeEndDayOfYear + rangeStartDayOfYear + 1
        } else {
            rangeStartDayOfYear - rangeEndDayOfYear + 1
        }

        feelingHistoryCard.noReport.text = feelingHistoryCard.itemView.resources.getString(
            StringResources.ambient_no_feeling_report_x_days,
            days,
        )
    }
}
