package lightstate

/**
 * The on/off state of a light group; value is the group's menu index, matching a single light's
 * index (0 without a known state, 2 off, 3 on).
 */
enum class LightGroupState(val value: Int) {
    NO_STATE(0),
    ALL_OFF(2),
    ALL_ON(3)
}
