/*
 * addToDate returns a new Date shifted by a Calendar field in the default time zone and leaves the
 * receiver unchanged. The other helpers delegate to DateTimeUtils.
 */
package app.util2

import java.util.Calendar
import java.util.Date

fun Date.addToDate(unit: Int, amount: Int): Date = Calendar.getInstance().run {
    time = this@addToDate
    add(unit, amount)
    time
}

fun Date.adjustDateUtc(year: Int, month: Int, dayOfMonth: Int): Date =
    DateTimeUtils.adjustDateUtc(this, year, month, dayOfMonth)

fun Date.isSameDayLocal(other: Date): Boolean = DateTimeUtils.isSameDayLocal(this, other)
