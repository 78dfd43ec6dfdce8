/*
 * Maps stored integer codes to alert levels; fromValue returns NOT_SET for any code without a
 * match, such as 7.
 */
package app.activityhistory

enum class ActivityAlertLevel(val value: Int) {
    NOT_SET(0),
    OKAY(1),
    UNREASONABLE(2),
    SOS(3);

    companion object {
        fun fromValue(queryClass: Int): ActivityAlertLevel {
            return entries.firstOrNull { it.value == queryClass } ?: NOT_SET
        }
    }
}
