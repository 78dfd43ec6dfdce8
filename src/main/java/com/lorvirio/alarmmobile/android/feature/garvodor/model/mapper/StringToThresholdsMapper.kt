/*
 * Parses semicolon-separated integer thresholds into an ascending list, or returns null if any
 * entry is not an integer.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

class StringToThresholdsMapper {
    operator fun invoke(inputModel: String): List<Int>? {
        return try {
            // "80;20" gives [20, 80]; an empty string also returns null.
            inputModel.split(";").map { it.toInt() }.sorted()
        } catch (e: NumberFormatException) {
            null
        }
    }
}
