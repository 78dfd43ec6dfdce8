/*
 * Energy modes keyed by integer, with a lookup that falls back to Unknown.
 */
package thermostat

/**
 * Enum class representing different energy modes.
 */
enum class EnergyMode(val value: Int) {
    Unknown(0),
    DemandResponse(1),
    PeakProtect(2),
    SmartSchedule(3);

    companion object {
        fun fromValue(value: Int): EnergyMode {
            // An unmatched value such as 4 returns Unknown.
            return entries.firstOrNull { it.value == value } ?: Unknown
        }
    }
}
