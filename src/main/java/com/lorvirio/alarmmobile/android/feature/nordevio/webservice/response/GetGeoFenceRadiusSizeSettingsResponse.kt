/*
 * Response carrying the minimum, default and maximum geofence radius; each starts at 0.0, so an
 * unfilled response reports all three as zero.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
class GetGeoFenceRadiusSizeSettingsResponse : BaseMwsResponse() {
    var minRadius: Double = 0.0
    var defaultRadius: Double = 0.0
    var maxRadius: Double = 0.0
}
