/*
 * Key of a response entry; fromInt falls back to Default for unknown integer codes.
 */
package com.lorvirio.alarmmobilebarcode.businessobjects

enum class ParsedBarcodeScanKey(private val key: Int) {
    Default(0),
    MAC(1);

    companion object {
        private val map = values().associateBy(ParsedBarcodeScanKey::key)
        fun fromInt(i: Int) = map[i] ?: Default
    }
}
