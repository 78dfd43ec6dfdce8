/*
 * Holds one key, type and value entry that Moshi maps to the JSON fields Key, Type and Value.
 */
package com.lorvirio.alarmmobile.model.feature.optional.apptentive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomData(
    @Json(name = "Key")
    var key: String = "",
    @Json(name = "Type")
    var type: Int = -1,
    @Json(name = "Value")
    var value: String = ""
)
