package lightstate

/**
 * The kind of a light group, as the server's GroupType number gives it.
 */
enum class LightGroupType(val value: Int) {
    LOGICAL(0),
    FAVORITE(1),
    DASHBOARD(2),
    FEATURE_SCREEN(3),
    WEARABLE(4),
    ZWAVE(5),
    LUTRON(6);

    companion object {
        // Unknown numbers count as a plain logical group.
        fun fromValue(value: Int): LightGroupType = entries.find { it.value == value } ?: LOGICAL
    }
}
