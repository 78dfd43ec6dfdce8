/*
 * Maps integer codes to parse scan types, and fromInt returns Default for any code with no
 * matching entry.
 */
package com.lorvirio.alarmmobile.barcode.businessobjects

enum class ParseBarcodeScanType(val type: Int){
    Default(0),
    Camera(1);

    companion object {
        private val map = values().associateBy(ParseBarcodeScanType::type)

        fun fromInt(type: Int) = map[type] ?: Default
    }
}
