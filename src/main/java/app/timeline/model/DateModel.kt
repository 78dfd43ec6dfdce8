/*
 * A timeline row for one date, with the timestamp string as its id.
 */
package app.timeline.model

data class DateModel(
    val timestamp: String,
    private val isDisabled: Boolean = false
): ListItem(id = timestamp, isItemDisabled = isDisabled)
