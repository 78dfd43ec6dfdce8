/*
 * Holds five strings read from the JSON keys Title through SilencedUntil; each defaults to an
 * empty string, so a missing key yields empty text rather than null.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class AlertInfo(
        @Json(name = "Title") var title: String = "",
        @Json(name = "Description") var description: String = "",
        @Json(name = "ValidFrom") var validFrom: String = "",
        @Json(name = "ValidUntil") var validUntil: String = "",
        @Json(name = "SilencedUntil") var silencedUntil: String = ""
)
