/*
 * Enumerates reminder choices, each paired with a fixed integer value.
 */
package reminder

enum class ReminderOption(val value: Int) {
    NOT_SET(0),
    ONE_WEEK(1),
    TOMORROW(2);

    companion object
}
