/*
 * Callback contract that reports a check-in, by ID, as notified or cancelled.
 */
package checkin

interface CheckInCallback {
    fun notifyCheckIn(checkInId: Int)
    fun cancelCheckIn(checkInId: Int)
}
