package ambient.caregiver.loginbutton

import app.util4.DateUtils2
import java.util.Calendar
import kotlin.math.min

/**
 * Counts days from the last invite update to a time captured when the instance is built, capped at
 * defaultDaysBehind.
 */
class InviteDaysCalculator(
    private val currentTime: Long = DateUtils2.now().time
) {
    fun daysSinceInvite(lastInviteUpdate: Long, defaultDaysBehind: Int): Int {
        val todayCal = Calendar.getInstance().also { it.timeInMillis = currentTime }
        val inviteCal = Calendar.getInstance().also { it.timeInMillis = lastInviteUpdate }
        // With a cap of 6 and a count of 10, the result is 6.
        return min(defaultDaysBehind, DateUtils2.daysBetweenCalendars(inviteCal, todayCal))
    }

    companion object
}
