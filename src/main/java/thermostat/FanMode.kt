package thermostat

/**
 * Contains a fan mode and a duration for a fan mode.
 */
data class FanMode(
    var mode: Int = 0,
    var duration: Int = 0
)
