package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

class IntercomDeclineCallResponse : BaseTeldeZoResponse() {
    override fun isValid(): Boolean {
        return false
    }
}
