/*
 * Maps integer codes to scan code types, and fromInt falls back to ALL for any code with no
 * matching entry.
 */
package com.lorvirio.alarmmobile.barcode.businessobjects

enum class BarcodeScanCodeType(val type: Int) {
    ALL(0),
    QRCODE(1),
    BARCODE(2);

    companion object {
        private val map = values().associateBy(BarcodeScanCodeType::type)

        fun fromInt(type: Int) = map[type] ?: ALL
    }
}
