/*
 * Lists the three location-access levels, each paired with a string code from "0" to "2".
 */
package app.settings

enum class LocationAccess(val value: String) {
    NEVER("0"),
    WHILE_USING_THE_APP("1"),
    ALWAYS("2"),
}
