/*
 * Holds two flags and one string from the keys CanSilence, AlertsEnabled and AlertsPausedUntil;
 * absent keys leave false, false and an empty string.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class PanelStatus(
        @Json(name = "CanSilence") var canBeSilenced: Boolean = false,
        @Json(name = "AlertsEnabled") var alertsEnabled: Boolean = false,
        @Json(name = "AlertsPausedUntil") var alertsPausedOrSilencedUntil: String = "",
)
