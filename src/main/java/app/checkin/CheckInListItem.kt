package app.checkin

/**
 * A row of the check-in requests list. itemId tells rows apart across the kinds of row, so the
 * list can match an old row with its new version.
 */
abstract class CheckInListItem {
    abstract val itemId: String
}
