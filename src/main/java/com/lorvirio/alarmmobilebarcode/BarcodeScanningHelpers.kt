/*
 * Provides string checks for barcode scanning. It reads a named field from a semicolon-separated
 * key=value string and flags input that has characters outside a small allowed set.
 */
package com.lorvirio.alarmmobilebarcode

import java.util.regex.Pattern

object BarcodeScanningHelpers {
    private val ACTION_URL_PARAMETER = "action"
    private val BARCODE_FIELDNAME_URL_PARAMETER = "S.fieldName"

    /**
     * True only when the "action" field is present and equal to action. For example,
     * "action=scan;S.fieldName=x" with "scan" gives true. A missing field yields null, which never
     * equals a String.
     */
    fun isBarcodeAppAction(url: String, action: String): Boolean {
        return action == getFieldByName(url, ACTION_URL_PARAMETER)
    }

    private fun getFieldByName(input: String, name: String): String? {
        if (input.isNotEmpty()) {

            // Trailing empty pieces are dropped, so "a=1;" splits to just "a=1".
            val parts = input.split(";").dropLastWhile { it.isEmpty() }
            for (part in parts) {
                // The first matching part wins. Because "=" is included in the check, "actionX=1"
                // does not match "action".
                if (part.startsWith(name + "=")) {
                    return part.substring(name.length + 1)
                }
            }
        }
        return null
    }

    fun isCorruptedString(input: String): Boolean {
        // Matches any character other than ASCII letters, digits, colon, hyphen or underscore.
        // "abc-1" gives false, "a b" gives true because of the space, and empty input gives false.
        val pattern = Pattern.compile("[^a-zA-Z0-9:\\-_]")
        val matcher = pattern.matcher(input)
        return matcher.find()
    }
}
