package thermostat

/**
 * Represents the different modes of occupancy.
 */
enum class OccupancyMode(val value: Int) {
    Home(0),
    Away(1),
    Sleep(2);

    companion object {
        /**
         * Unknown values fall back to Home, so fromValue(7) returns Home.
         */
        fun fromValue(value: Int): OccupancyMode {
            return entries.firstOrNull { it.value == value } ?: Home
        }
    }
}
