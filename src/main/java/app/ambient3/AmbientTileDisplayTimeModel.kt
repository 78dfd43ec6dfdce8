/*
 * Elapsed-time display as a TimeAgoFormat and units passed, defaulting to under a minute.
 */
package app.ambient3

data class AmbientTileDisplayTimeModel(
    val displayTimeFormat: TimeAgoFormat = TimeAgoFormat.LESS_THAN_A_MINUTE_AGO,
    val unitsOfTimePassed: Int = 0
)
