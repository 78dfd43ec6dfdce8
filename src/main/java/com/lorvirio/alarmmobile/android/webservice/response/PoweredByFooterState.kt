/*
 * Maps integer codes to footer states; fromInt returns DEFAULT for any code other than 0, 1 or 2.
 */
package com.lorvirio.alarmmobile.android.webservice.response

enum class PoweredByFooterState(val value: Int) {
    DEFAULT(0),
    HIDE(1),
    SHOW(2);

    companion object Converter {
        private val map = values().associateBy(PoweredByFooterState::value)
        fun fromInt(value: Int) = map[value] ?: DEFAULT
    }

}
