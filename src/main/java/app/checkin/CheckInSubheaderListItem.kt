package app.checkin

/**
 * A month section's title row; an empty month marks the upcoming section.
 */
data class CheckInSubheaderListItem(val month: String = "") : CheckInListItem() {
    override val itemId: String
        get() = "subheader:$month"
}
