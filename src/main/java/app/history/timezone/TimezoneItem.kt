package app.history.timezone

/**
 * Represents an item in the timezone selection list.
 *
 * Contains the time zone identifier and selection state for display in the picker.
 *
 * @property timeZoneId The time zone identifier (e.g., "America/New_York")
 * @property isSelected Whether this time zone is currently selected
 */
class TimezoneItem(
  val timeZoneId: String,
  var isSelected: Boolean = false,
) {

    /**
     * Checks if two TimezoneItem objects are equal based on their
     * properties.
     *
     * @param other The other object to compare with this one.
     * @return true if the objects are equal, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Same instance is equal without comparing any fields.
        if (this === other) return true
        if (other !is TimezoneItem) return false

        // isSelected counts, so one zone in two selection states compares unequal. The adapter's
        // content diff depends on this.
        return timeZoneId == other.timeZoneId &&
            isSelected == other.isSelected
    }

    /**
     * Generates hash code based on the properties of the object.
     *
     * @return The hash code value.
     */
    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal items hash the same. isSelected is a var, so
        // toggling it changes the hash of an item already held in a hash set or map.
        var result = timeZoneId.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * Returns a string representation of the object, including its
     * properties.
     *
     * @return A string representing the object.
     */
    override fun toString(): String =
        "ActivityTimezonePresentable(" +
            "timeZoneId=$timeZoneId, " +
            "isSelected=$isSelected)"
}
