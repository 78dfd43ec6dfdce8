/*
 * Maps the overlay codes 0, 1 and 2 to overlay states in declaration order. Any other integer
 * makes fromInt return null.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

enum class BaaOverlayType {
    NO_OVERLAY,
    OVERLAY_NO_RULES,
    OVERLAY_NO_PERMISSION;

    companion object {
        fun fromInt(type: Int): BaaOverlayType? {
            return when (type) {
                0 -> NO_OVERLAY
                1 -> OVERLAY_NO_RULES
                2 -> OVERLAY_NO_PERMISSION
                else -> null
            }
        }
    }
}
