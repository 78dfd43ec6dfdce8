/*
 * Maps a text setting's integer keyboard codes to input kinds, falling back to TEXT.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting

public enum class TextInputType(
    public val value: Int,
) {
    TEXT(0),
    INTEGER_NUMBER(1),
    CURRENCY(2),
    MULTILINE_TEXT(5),
    PHONE_NUMBER(6),
    ;

    public companion object {
        /**
         * Linear search over the entries; any code without one, such as 3, 4 or -1, yields TEXT
         * instead of failing.
         */
        public fun fromValue(value: Int): TextInputType {
            return TextInputType.entries.firstOrNull { entry ->
                entry.value == value
            } ?: TEXT
        }
    }
}
