/*
 * Carries one AmbientGartaNiaItem as gartaNia on top of BaseMwsResponse; the field starts null, so
 * readers must handle a reply that never set it.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
class GetAmbientGartaNiaEventsSummaryResponse : BaseMwsResponse() {
    var gartaNia: AmbientGartaNiaItem? = null
}
