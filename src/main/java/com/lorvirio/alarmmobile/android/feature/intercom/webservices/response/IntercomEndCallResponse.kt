/*
 * Response for ending an intercom call that adds no fields, and whose hasResponseBody always
 * returns false.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

@StabilityInferred(parameters = 0)
class IntercomEndCallResponse : BaseTeldeZoResponse() {
    fun hasResponseBody(): Boolean = false
}
