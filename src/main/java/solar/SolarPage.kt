/*
 * Maps integer page codes to solar pages; fromValue falls back to TODAY_SOLAR_PRODUCTION_DATA for
 * any unmatched code, such as -1.
 */
package solar

enum class SolarPage(val value: Int) {
    TODAY_SOLAR_PRODUCTION_DATA(0),
    CONNECT_SOLAR_ACCOUNT(1),
    SOLAR_PRODUCTION_GRAPH(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): SolarPage {
            return entries.firstOrNull { it.value == value } ?: TODAY_SOLAR_PRODUCTION_DATA
        }
    }
}
