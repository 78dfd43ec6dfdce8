/*
 * Counts as valid only when the inherited didSeamlesslyLogin is true. eventTimeUtc records the UTC
 * time at construction and is not parsed.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import java.util.Date

class AmbientGartaNiaEventResponse : BaseMwsResponse() {
    val eventTimeUtc: Date = BaseDateUtils.getCurrentTimeUtc()
    override fun isValid(): Boolean {
        return didSeamlesslyLogin
    }
}
