/*
 * Produces the not-reporting status text for a rule card from its comparisonTimestamp. invoke
 * returns an empty string when the card reports no data. It returns the generic not-reporting
 * string when the timestamp is missing or fails to parse. Otherwise bucketFor classifies the
 * parsed instant relative to now, and formatStatus turns the bucket into text. Parsing is done in
 * UTC, while bucketing and display use injector.timeZone.
 */
package app.baa.accessibility

import app.dashboard3.DashboardModule
import app.resources2.StringResources
import app.util2.DateTimeUtils
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Maps a BaaRuleCard to a formatted status string for data reporting.
 */
class DataStatusMapper(private val injector: DashboardModule) : Transformer<BaaRuleCard, String> {

    companion object

    /** Buckets for how long ago data was last reported. */
    private enum class DateBucket {
        TODAY,
        YESTERDAY,
        MORE_DAYS,
        MORE_THAN_A_MONTH
    }

    /**
     * Compares calendar fields in injector.timeZone, so the day boundary is local midnight rather
     * than a 24-hour window. The checks run in order and share one mutable now: the yesterday
     * check moves it back one day, and the month check adds that day back before moving 30 days
     * back.
     */
    private fun bucketFor(date: Date): DateBucket {
        val now = Calendar.getInstance()
        val cal = Calendar.getInstance().apply {
            time = date
            timeZone = injector.timeZone
        }

        now.timeZone = injector.timeZone

        return when {
            // Same calendar day
            now[Calendar.YEAR] == cal[Calendar.YEAR] &&
                    now[Calendar.DAY_OF_YEAR] == cal[Calendar.DAY_OF_YEAR] ->
                DateBucket.TODAY

            // Yesterday (calendar subtraction)
            run {
                now.add(Calendar.DAY_OF_MONTH, -1)

                now[Calendar.YEAR] == cal[Calendar.YEAR] &&
                        now[Calendar.DAY_OF_YEAR] == cal[Calendar.DAY_OF_YEAR]
            } -> DateBucket.YESTERDAY

            // Older than 30 days
            run {
                // The net effect is now minus 30 days. For example, on day 40 of the year the
                // cutoff is the same clock time on day 10: anything earlier is MORE_THAN_A_MONTH,
                // and the rest from day 10 through day 38 falls to MORE_DAYS.
                now.add(Calendar.DAY_OF_MONTH, 1)
                now.add(Calendar.DAY_OF_MONTH, -30)

                cal.time.time < now.time.time
            } -> DateBucket.MORE_THAN_A_MONTH

            else -> DateBucket.MORE_DAYS
        }
    }

    /**
     * Formats the data reporting status using calendar-based buckets.
     */
    private fun formatStatus(timestamp: Date): String {
        val contextProvider = injector.contextProvider

        // TODAY shows only the clock time and MORE_DAYS shows month/day, both through the same
        // since string; the other two buckets use fixed strings.
        return when (bucketFor(timestamp)) {
            DateBucket.TODAY -> {
                val time = SimpleDateFormat("h:mm a", Locale.getDefault()).apply {
                    timeZone = injector.timeZone
                }.format(timestamp)

                contextProvider.getFormattedString(
                    StringResources.baa_data_not_reporting_since,
                    time
                )
            }

            DateBucket.YESTERDAY -> {
                contextProvider.getString(
                    StringResources.baa_data_not_reporting_yesterday
                )
            }

            DateBucket.MORE_DAYS -> {
                val date = SimpleDateFormat("M/d", Locale.getDefault()).apply {
                    timeZone = injector.timeZone
                }.format(timestamp)

                contextProvider.getFormattedString(
                    StringResources.baa_data_not_reporting_since,
                    date
                )
            }

            DateBucket.MORE_THAN_A_MONTH -> {
                contextProvider.getString(
                    StringResources.baa_data_not_reporting_over_a_month
                )
            }
        }
    }

    override fun invoke(inputModel: BaaRuleCard): String {
        if (inputModel.isDataReportingNone) {
            return ""
        }

        val contextProvider = injector.contextProvider
        val timestamp = inputModel.comparisonTimestamp
            ?: return contextProvider.getString(
                StringResources.baa_data_not_reporting
            )

        // API sends timestamps in this format (end of string is Z because they are GMT+0 or UTC).
        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.US
        ).apply {
            timeZone = DateTimeUtils.UTC
        }

        // Input must carry three fractional-second digits to match the pattern; a mismatch or a
        // null parse result falls back to the generic not-reporting string.
        return try {
            val date = inputFormat.parse(timestamp)
                ?: return contextProvider.getString(
                    StringResources.baa_data_not_reporting
                )

            formatStatus(date)
        } catch (e: ParseException) {
            contextProvider.getString(
                StringResources.baa_data_not_reporting
            )
        }
    }
}
