/*
 * Converts Booleans marked with ForceStringToBoolean between JSON strings and Kotlin values, and
 * Moshi picks these two methods by that qualifier.
 */
package com.lorvirio.alarmmobile.core.webservice.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Handles boolean values that are marshalled as strings "true", "false".
 */
class ForceStringToBooleanJsonAdapter {
    @FromJson
    @ForceStringToBoolean
    fun fromJson(reader: JsonReader): Boolean {
        return if (reader.peek() == JsonReader.Token.STRING) {
            // The match is case-sensitive, so "True", "TRUE" or "yes" all give false.
            reader.nextString().equals("true", false)
        } else {
            // Any non-string token, even a JSON true, is skipped whole and counts as false.
            reader.skipValue()
            false
        }
    }

    @ToJson
    fun toJson(@ForceStringToBoolean value: Boolean): String {
        return if (value) "true" else "false"
    }
}
