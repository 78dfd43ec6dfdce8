/*
 * Pairs an AlertInfo with a PanelStatus under the keys alertInfo and panelStatus; each falls back
 * to a default-built instance when its key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class WelleTroAlertData(
    @Json(name = "alertInfo") var alertInfo: AlertInfo = AlertInfo(),
    @Json(name = "panelStatus") var panelStatus: PanelStatus = PanelStatus()
)
