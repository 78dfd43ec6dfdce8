/*
 * Response carrying a list of NordeVioFeature values; the list starts empty rather than null, so
 * callers can iterate it directly.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.geo.NordeVioFeature

@StabilityInferred(parameters = 0)
class GetNordeVioFeaturesResponse : BaseMwsResponse() {
    var features: List<NordeVioFeature> = emptyList()
}
