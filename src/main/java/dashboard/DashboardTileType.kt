package dashboard

/**
 * Stores the dashboard tile types
 *
 * @param value The [Int] value of the enum entry
 */
enum class DashboardTileType(val value: Int) {
    /** Unknown tile type, used as the default */
    DASHBOARD_TILE_TYPE_UNKNOWN(0),

    /** Image sensor tile type */
    DASHBOARD_TILE_TYPE_IMAGE_SENSOR(1),

    /** Lock tile type */
    DASHBOARD_TILE_TYPE_LOCK(2),

    /** Garage door tile type */
    DASHBOARD_TILE_TYPE_GARAGE_DOOR(3),

    /** Light group tile type */
    DASHBOARD_TILE_TYPE_LIGHT_GROUP(4),

    /** Individual light tile type */
    DASHBOARD_TILE_TYPE_INDIVIDUAL_LIGHT(5),

    /** Thermostat tile type */
    DASHBOARD_TILE_TYPE_THERMOSTAT(6),

    /** Scene tile type */
    DASHBOARD_TILE_TYPE_SCENE(7),

    /** Access Control tile type */
    DASHBOARD_TILE_TYPE_ACCESS_CONTROL(8),

    /** BAA Rule tile type */
    DASHBOARD_TILE_TYPE_BAA_RULE(9),

    /** BAA Rule Group tile type */
    DASHBOARD_TILE_TYPE_BAA_RULE_GROUP(10);

    /**
     * Helper to convert from int values back to the corresponding [DashboardTileType] enum
     * type.
     */
    companion object Converter {
        /**
         * Built once from entries, keyed by value. Lookups for ints outside 0..10, such as 11 or
         * -1, find nothing. 0 maps to DASHBOARD_TILE_TYPE_UNKNOWN rather than null.
         */
        private val map = entries.associateBy { it.value }

        /** Get the corresponding [DashboardTileType], or null if the value is unknown */
        fun fromValue(type: Int): DashboardTileType? = map[type]
    }
}
