/*
 * Maps integer keys to parsed scan keys. The key is private, so only fromInt reads it, and it
 * returns Default for unmatched keys.
 */
package com.lorvirio.alarmmobile.barcode.businessobjects

enum class ParsedBarcodeScanKey(private val key: Int) {
    Default(0),
    MAC(1);

    companion object {
        private val map = values().associateBy(ParsedBarcodeScanKey::key)

        fun fromInt(key: Int) = map[key] ?: Default
    }
}
