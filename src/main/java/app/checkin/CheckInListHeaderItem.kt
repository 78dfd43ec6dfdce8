package app.checkin

/**
 * The header row that heads every check-in requests list; there is one.
 */
class CheckInListHeaderItem private constructor() : CheckInListItem() {
    override val itemId: String = "header"

    companion object {
        val instance = CheckInListHeaderItem()
    }
}
