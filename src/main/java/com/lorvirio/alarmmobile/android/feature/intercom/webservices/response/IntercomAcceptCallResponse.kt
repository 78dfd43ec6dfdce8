/*
 * Response to accepting an intercom call; its isValid override returns false for every instance.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

class IntercomAcceptCallResponse : BaseTeldeZoResponse() {
    override fun isValid(): Boolean {
        return false
    }
}
