package app.alarmmode.settings

/**
 * How precisely a device shares its location for alarm modes: whether it is home or away, or
 * also its distance from home. [requestValue] is the value the server sends and takes.
 */
enum class LocationGranularity(val requestValue: Int) {
    UNKNOWN(0),
    HOME_AWAY(1),
    HOME_AWAY_AND_DISTANCE(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): LocationGranularity = entries.firstOrNull { it.requestValue == value } ?: UNKNOWN
    }
}
