package thermostat

/**
 * Contains a zone key and the setpoint level for that zone.
 */
data class ZoneLevel(
    var key: Int = 0,
    var level: Double = 0.0
)
