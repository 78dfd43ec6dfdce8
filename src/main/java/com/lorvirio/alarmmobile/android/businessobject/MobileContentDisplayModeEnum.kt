package com.lorvirio.alarmmobile.android.businessobject

/**
 * An enum of all known values of ContentDisplayModes.
 *
 * @property value The raw value.
 */
enum class MobileContentDisplayModeEnum(val value: Int) {
    NATIVE(0),
    WEBVIEW(1);

    companion object {
        /**
         * Unrecognised values fall back to NATIVE rather than failing.
         */
        @JvmStatic
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: NATIVE
    }
}
