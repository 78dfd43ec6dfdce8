/*
 * Overlay states decoded from integer codes 0 to 2.
 */
package app.overlay2

enum class OverlayState {
    NO_OVERLAY,
    OVERLAY_NO_PERMISSION,
    OVERLAY_NO_RULES;

    companion object {
        /**
         * A null or unknown code gives null, not a default state.
         */
        fun fromValue(value: Int?): OverlayState? =
            when (value) {
                0 -> NO_OVERLAY
                1 -> OVERLAY_NO_PERMISSION
                2 -> OVERLAY_NO_RULES
                else -> null
            }
    }
}
