/*
 * Holds an escalated-events response made of an id, a list of EscalatedEvent and incident start
 * and end strings, each with an empty default.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass
import app.util4.DateUtils2
import java.util.Date

@JsonClass(generateAdapter = true)
data class GetEscalatedEventsResponse(
    val id: String                              = "",
    val events: List<EscalatedEvent>            = ArrayList(),
    val incidentStartDateUtc: String            = "",
    var incidentEndDateUtc: String              = ""
) : BaseTeldeZoResponse() {

    /**
     * Parsed again on every read, so assigning the var incidentEndDateUtc changes the result.
     */
    val incidentEndDate: Date
        get() = DateUtils2.parseGmtXmlDate(incidentEndDateUtc)
}
