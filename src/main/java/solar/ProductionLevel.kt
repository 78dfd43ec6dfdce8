/*
 * Maps integer production codes to levels; fromValue returns UNKNOWN for any unmatched code, such
 * as 7.
 */
package solar

enum class ProductionLevel(val value: Int) {
    UNKNOWN(0),
    LOW_PRODUCTION(1),
    AVERAGE_PRODUCTION(2),
    HIGH_PRODUCTION(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ProductionLevel {
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
