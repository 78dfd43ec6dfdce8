/*
 * Turns an enterprise activity history response into a list of day items for display, each holding
 * its time groups and their events. invoke walks the days, then each day's time groups, then each
 * group's events. Every event goes to the injected SystemGroupEventHistoryItemMapper along with
 * the group's own time zone and the response's selected zone. Group header times use the selected
 * zone, while the optional date range uses the group's zone, so a group recorded in another zone
 * shows both. The two private helpers only format strings and keep no state.
 */
package activity.mapping

import android.content.Context
import activityhistory.timeline2.SystemGroupEventHistoryDayItemPresentable
import activityhistory.timeline2.SystemGroupTimeGroupItemPresentable
import app.resources2.R2
import app.util2.DateTimeUtils
import app.util3.Transformer
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.BaseGetEnterpriseActivityHistoryResponse
import java.util.Date
import java.util.TimeZone

/**
 * Mapper for converting web service response to presentable model
 */
internal class EnterpriseActivityHistoryMapper(
    private val context: Context,
    private val systemGroupEventHistoryItemMapper: SystemGroupEventHistoryItemMapper,
) : Transformer<BaseGetEnterpriseActivityHistoryResponse, List<SystemGroupEventHistoryDayItemPresentable>> {

    /**
     * Format the day label for display.
     * Shows "Today", "Yesterday", or the formatted date.
     */
    private fun formatDayLabel(date: Date, timeZone: TimeZone): String {
        // Today and yesterday are judged in the zone passed in, so the same instant can get
        // different labels in different zones. Any other date falls through to a weekday-formatted
        // date in that zone.
        return when {
            DateTimeUtils.isSameDayAsDate(date, timeZone) -> {
                context.getString(R2.StringResources.time_frame_today)
            }

            DateTimeUtils.isYesterday(date, timeZone) -> {
                context.getString(R2.StringResources.time_frame_yesterday)
            }

            else -> {
                DateTimeUtils.formatDateWithWeekdayInZone(context, date.time, timeZone)
            }
        }
    }

    /**
     * Format date range for display when timezone changed.
     */
    private fun formatDateRange(startDate: Date, endDate: Date, timeZone: TimeZone, selectedTimeZone: TimeZone): String? {
        // Both ends are rendered in the group's zone, using the device's 12 or 24 hour setting.
        // This happens before the zone check below, so they are computed even when null is
        // returned.
        val startText = StringUtils.getTimeFormatted(startDate.time, false, DateUtils2.is24HourFormat(context), timeZone)
        val endText = StringUtils.getTimeFormatted(endDate.time, false, DateUtils2.is24HourFormat(context), timeZone)

        return when {
            timeZone == selectedTimeZone -> {
                null // No need to show date range if the time zone has not changed
            }

            // Example: a group that starts and ends at 09:00 in its zone yields one time with the
            // zone name, instead of a start-end range.
            startText == endText -> {
                DateTimeUtils.formatTimeWithZoneName(endDate, DateUtils2.is24HourFormat(context), timeZone)
            }

            else -> {
                // The resource string takes three format arguments in order: start, end, zone
                // name. The zone name is taken at the start date, which matters when a daylight
                // saving change falls inside the group.
                context.getString(R2.StringResources.activity_history_date_range_with_timezone).format(startText, endText, DateTimeUtils.formatZoneName(startDate, timeZone))
            }
        }
    }

    override fun invoke(inputModel: BaseGetEnterpriseActivityHistoryResponse): List<SystemGroupEventHistoryDayItemPresentable> {
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so an unknown
        // zone in the response becomes GMT rather than failing.
        val selectedTimeZone = TimeZone.getTimeZone(inputModel.timezone)
        return inputModel.historyDays.map { dayItem ->
            val timeGroups = dayItem.timeGroups.map { timeGroup ->
                val timeGroupTimeZone = TimeZone.getTimeZone(timeGroup.timezone)
                // Group bounds are parsed as GMT XML dates, and the same Date objects feed both
                // the header times and formatDateRange below.
                val groupStartTime = DateUtils2.parseGmtXmlDate(timeGroup.startTime)
                val groupEndTime = DateUtils2.parseGmtXmlDate(timeGroup.endTime)
                // Header start and end times use the selected zone, not the group's zone, so all
                // groups show on one clock.
                val startTimeFormatted = StringUtils.getTimeFormatted(groupStartTime.time, false, DateUtils2.is24HourFormat(context), selectedTimeZone)
                val endTimeFormatted = StringUtils.getTimeFormatted(groupEndTime.time, false, DateUtils2.is24HourFormat(context), selectedTimeZone)

                SystemGroupTimeGroupItemPresentable(
                    startTimeFormatted,
                    endTimeFormatted,
                    timeGroup.events.map {
                        // Each event receives both zones plus the group's customer id and activity
                        // flags, which the item mapper copies onto its presentable.
                        systemGroupEventHistoryItemMapper.invoke(
                            SystemGroupEventHistoryItemMapper.MappingDetails(
                                it,
                                timeGroupTimeZone,
                                selectedTimeZone,
                                timeGroup.customerId,
                                timeGroup.activityFlags,
                            ),
                        )
                    },
                    timeGroupTimeZone,
                    timeGroup.unitId,
                    timeGroup.customerId,
                    timeGroup.activityFlags,
                    formatDateRange(groupStartTime, groupEndTime, timeGroupTimeZone, selectedTimeZone),
                )
            }

            // The day's date is parsed after its groups are built, and its label is computed in
            // the selected zone by formatDayLabel.
            val dateParsed = DateUtils2.parseGmtXmlDate(dayItem.date)
            SystemGroupEventHistoryDayItemPresentable(
                timeGroups,
                dateParsed,
                formatDayLabel(dateParsed, selectedTimeZone),
            )
        }
    }
}
