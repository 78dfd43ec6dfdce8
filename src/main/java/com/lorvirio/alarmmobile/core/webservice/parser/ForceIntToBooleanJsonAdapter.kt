/*
 * Converts Booleans marked with ForceIntToBoolean between JSON numbers and Kotlin values, and
 * Moshi picks these two methods by that qualifier.
 */
package com.lorvirio.alarmmobile.core.webservice.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Handles boolean values that are marshalled as integers: 0 = false, 1 = true
 */
class ForceIntToBooleanJsonAdapter {
    @FromJson
    @ForceIntToBoolean
    fun fromJson(reader: JsonReader): Boolean {
        return if (reader.peek() == JsonReader.Token.NUMBER) {
            // Only exactly 1 is true, so 0, 2 and -1 all give false.
            reader.nextInt() == 1
        } else {
            // A string, null or object token is consumed whole so the reader stays in place, and
            // the value counts as false.
            reader.skipValue()
            false
        }
    }

    @ToJson
    fun toJson(@ForceIntToBoolean value: Boolean): Int {
        return if (value) 1 else 0
    }
}
