package app.time

import android.content.Context

import app.util4.DateUtils2

class TimeFormatter {

    /**
     * @param context
     * @return the time format based upon the users time preference as h a or H:mm
     */
    fun getTimeFormat(context: Context): String {
        // "H:mm" renders 15:05 as "15:05"; "h a" renders it as "3 PM", dropping the minutes.
        return if (DateUtils2.is24HourFormat(context)) "H:mm" else "h a"
    }

    companion object {

    }
}
