/*
 * Maps numeric codes to maintenance actions and back.
 */
package app.documentlist

enum class MaintenanceAction(val value: Int) {
    INFORMATIVE(0),
    DELETE_BUTTON(1),
    UPDATE_BUTTON(2),
    SET_REMINDER_BUTTON(3),
    MAINTENANCE_RECORD_BUTTON(4);

    companion object {
        /**
         * Throws NoSuchElementException for a code with no entry, such as 5.
         */
        fun fromCode(value: Int) = MaintenanceAction.entries.first { it.value == value }
    }
}
