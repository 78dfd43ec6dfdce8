/*
 * Sprinkler brands keyed by an integer id. fromBrandId delegates to findByBrandId, which scans the
 * entries and returns UNKNOWN for an unmatched id, just as it does for 0.
 */
package app.events.model

enum class SprinklerBrand(public val value: Int) {
    UNKNOWN(0),
    RACHIO(1),
    RAINBIRD(2),
    HYDRAWISE(3),
    ;

    companion object {
        @JvmStatic
        fun fromBrandId(brandId: Int): SprinklerBrand {
            return findByBrandId(brandId)
        }

        fun findByBrandId(brandId: Int): SprinklerBrand = values().firstOrNull { it.value == brandId } ?: UNKNOWN
    }
}
