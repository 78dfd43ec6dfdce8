/*
 * Carries an event message id in a web service response, -1 unless set; the secondary constructor
 * fills it from a dashboard response's page count.
 */
package com.lorvirio.alarmmobile.android.feature.eventmessage.webservice

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
data class EventMessageIdResponse(var eventMessageId: Int = -1) : BaseMwsResponse() {
    constructor(dashboardResponse: GetDashboardResponse) : this(eventMessageId = dashboardResponse.pageCount)
}
