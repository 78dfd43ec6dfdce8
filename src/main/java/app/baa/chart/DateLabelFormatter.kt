/*
 * Labels chart points with only the abbreviated month of their date.
 */
package app.baa.chart

import android.annotation.SuppressLint
import android.text.format.DateUtils
import app.water.MeterUsageDataPointPresentable
import java.util.Calendar

class DateLabelFormatter(dataPoints: List<MeterUsageDataPointPresentable>) :
    DataPointLabelFormatter(dataPoints) {

    @SuppressLint("library-modulization-violation")
    override fun formatLabel(calendar: Calendar): String {
        // The flags drop the year and the day of month and abbreviate the month name. No context
        // is passed.
        return DateUtils.formatDateTime(
            null,
            calendar.timeInMillis,
            DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_ABBREV_MONTH
        )
    }
}
