/*
 * Builds the title text for a rule card from its comparison timestamp. When isReporting is false
 * the result is an empty string. When it is true, the result is a not reporting message worded by
 * how far back the timestamp lies. The timestamp is parsed as UTC text, and getHowMuchInThePast
 * sorts it against the device calendar into today, yesterday, within a month, or older.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garvodor.BaaInjector
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DataNotReportingTitleMapper(
    private val injector: BaaInjector
) : Functor<BaaRuleCard, String> {

    override fun invoke(inputModel: BaaRuleCard): String {
        return if (inputModel.isReporting) {
            // A missing timestamp, a failed parse and a null parse result all fall back to the
            // plain not reporting string.
            inputModel.comparisonTimestamp?.let {
                // The pattern needs year-month-day, a literal T, hour:minute:second and a literal
                // Z suffix. A new formatter is built on every call.
                val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                try {
                    return utcFormat.parse(it)?.let {
                        when (getHowMuchInThePast(it)) {
                            // A time from today is shown as hour and minutes with AM or PM, for
                            // example 3:05 PM. It is formatted in the device's default time zone,
                            // not UTC.
                            InThePast.TODAY -> injector.stringsProvider.getString(
                                R.string.baa_data_not_reporting,
                                SimpleDateFormat("h:mm a", Locale.US).format(it)
                            )
                            InThePast.YESTERDAY -> injector.stringsProvider.getString(R.string.baa_data_not_reporting_yesterday)
                            // Older dates within the month are shown as an abbreviated month name
                            // and a day number in the same not reporting string.
                            InThePast.MORE_DAYS -> injector.stringsProvider.getString(
                                R.string.baa_data_not_reporting,
                                SimpleDateFormat("MMM d", Locale.US).format(it)
                            )
                            InThePast.MORE_THAN_A_MONTH -> injector.stringsProvider.getString(R.string.baa_data_not_reporting_over_a_month)
                        }
                    } ?: injector.stringsProvider.getString(R.string.baa_data_not_reporting)
                } catch (e: ParseException) {
                    return injector.stringsProvider.getString(R.string.baa_data_not_reporting)
                }
            } ?: injector.stringsProvider.getString(R.string.baa_data_not_reporting)
        } else {
            return ""
        }
    }

    /**
     * Compares calendar days in the device's default time zone, so a UTC timestamp near midnight
     * can fall on a different local day.
     */
    private fun getHowMuchInThePast(date: Date): InThePast {
        val now = Calendar.getInstance()
        val dateToCheck = Calendar.getInstance().also {
            it.time = date
        }

        // is today
        if (now.get(Calendar.YEAR) == dateToCheck.get(Calendar.YEAR)
            && now.get(Calendar.DAY_OF_YEAR) == dateToCheck.get(Calendar.DAY_OF_YEAR)
        ) {
            return InThePast.TODAY
        } else {
            // is yesterday
            now.add(Calendar.DATE, -1)
            if (now.get(Calendar.YEAR) == dateToCheck.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == dateToCheck.get(Calendar.DAY_OF_YEAR)
            ) {
                return InThePast.YESTERDAY
            } else {
                // is within the month
                now.add(Calendar.DATE, 1)
                now.add(Calendar.MONTH, -1)
                // The comparison includes the time of day, because both calendars keep their full
                // millisecond values.
                return if (dateToCheck.time.time < now.time.time)
                    InThePast.MORE_THAN_A_MONTH
                else
                    InThePast.MORE_DAYS
            }
        }
    }

    private enum class InThePast {
        TODAY,
        YESTERDAY,
        MORE_DAYS,
        MORE_THAN_A_MONTH
    }
}
