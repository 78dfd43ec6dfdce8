/*
 * Holds a device-name regular expression and its match error message, each defaulting to an empty
 * string when the JSON omits it.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceNameValidationRegExInfo(
    @Json(name = "RegularExpression") val regEx: String = "",
    @Json(name = "RegExMatchErrorMessage") val errorMessage: String = "",
)
