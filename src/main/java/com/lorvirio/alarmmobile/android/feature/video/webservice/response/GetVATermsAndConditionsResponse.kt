/*
 * Adds one mutable flag, termsAccepted, to BaseMwsResponse; it stays false until something sets
 * it.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
class GetVATermsAndConditionsResponse : BaseMwsResponse(){
    var termsAccepted: Boolean = false
}
