package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import util.DateHelper
import java.util.Date

class AmbientGartaNiaEventResponse : BaseMwsResponse() {
    /**
     * Set when this object is created, not read from the server.
     */
    val eventTimeUtc: Date = DateHelper.getCurrentTimeUtc()
    override fun isValid(): Boolean {
        return didSeamlesslyLogin
    }
}
