/*
 * Adds a distinct response type on BaseTeldeZoResponse whose isValid override returns false
 * whatever the response holds.
 */
package com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

@StabilityInferred(parameters = 0)
class EndBrireVoResponse : BaseTeldeZoResponse() {
    override fun isValid(): Boolean = false
}
