/*
 * Carries a status string and an actionProcessed flag on top of BaseTeldeZoResponse, with declared
 * defaults of an empty string and false, and converts status through
 * AlarmVerifyResponse.fromString afresh on every read of parsedStatus.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass
import alarm.verification.AlarmVerifyResponse

@JsonClass(generateAdapter = true)
class CynoRelEscalatedEventsResponse(
    val status: String              = "",
    val actionProcessed: Boolean    = false
) : BaseTeldeZoResponse() {

    val parsedStatus: AlarmVerifyResponse
        get() = AlarmVerifyResponse.fromString(status)
}
