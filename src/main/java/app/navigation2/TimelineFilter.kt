/*
 * Enum mapping timeline filters to numeric ids, with HISTORY as 51.
 */
package app.navigation2

enum class TimelineFilter(val id: Int) {
    HISTORY(51)
}
