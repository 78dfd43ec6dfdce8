package app.checkin

import java.util.Date

/**
 * One scheduled check-in: its id, description, scheduled date and status.
 */
data class CheckInRequestListItem(
    val id: Int,
    val description: String,
    val date: Date,
    val status: Int
) : CheckInListItem() {
    override val itemId: String
        get() = "request:$id"
}
