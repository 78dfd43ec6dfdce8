/*
 * Immutable value pairing a check-in ID with its date and description.
 */
package checkin

import java.util.Date

data class CheckInRequestInfoItem(
        val checkInId: Int,
        val date: Date,
        val description: String)
