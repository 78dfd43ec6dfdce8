package thermostat

/**
 * Contains a zone key and the setpoint level for that zone. The parser's "spi" element (SpiItem)
 * fills it: "st" is the key and "s" the level.
 */
data class ZoneLevel(
    var key: Int = 0,
    var level: Double = 0.0
) {
    var status: Int
        get() = key
        set(value) { key = value }

    var signal: Double
        get() = level
        set(value) { level = value }
}
