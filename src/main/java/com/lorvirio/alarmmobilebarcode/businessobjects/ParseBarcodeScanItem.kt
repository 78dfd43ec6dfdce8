/*
 * One key/value entry of a parse response, looked up by key.
 */
package com.lorvirio.alarmmobilebarcode.businessobjects

class ParseBarcodeScanItem(
    var key: ParsedBarcodeScanKey = ParsedBarcodeScanKey.Default,
    var value: String = "",
)
