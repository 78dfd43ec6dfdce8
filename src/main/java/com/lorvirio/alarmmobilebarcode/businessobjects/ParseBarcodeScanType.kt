/*
 * Scan source of a request; fromInt maps unknown integer codes to Default.
 */
package com.lorvirio.alarmmobilebarcode.businessobjects

enum class ParseBarcodeScanType(val type: Int){
    Default(0),
    Camera(1);

    companion object {
        private val map = ParseBarcodeScanType.values().associateBy(ParseBarcodeScanType::type)
        fun fromInt(i: Int) = map[i] ?: Default
    }
}
