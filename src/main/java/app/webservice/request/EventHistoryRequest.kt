/*
 * Shared base for GetEventHistory requests: its constructor turns every filter argument into a
 * string parameter. Because the constructor is internal, subclasses can only be declared in the
 * same module.
 */
package app.webservice.request

import app.util4.DateUtils2
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest
import java.util.Date

abstract class EventHistoryRequest internal constructor(customerId: Int,
                                                        numberOfEvents: Int,
                                                        startDate: Date,
                                                        endDate: Date,
                                                        eventTypeFilter: Int,
                                                        includeVideoStreamType: Boolean
) : BaseSessionRequest<BaseMwsResponse>(customerId) {

    init {
        addParameter("NumberOfEvents", numberOfEvents.toString())
        addParameter("EventFilterType", eventTypeFilter.toString())
        // Both ends of the date range go through DateUtils2.getGmtDateFormatted and are sent as
        // separate parameters.
        addParameter("StartDate", DateUtils2.getGmtDateFormatted(startDate))
        addParameter("EndDate", DateUtils2.getGmtDateFormatted(endDate))
        // Booleans become "true" or "false" and numbers become plain decimals, so asking for 25
        // events sends "25".
        addParameter("IncludeVideoStreamType", includeVideoStreamType.toString())
    }

    override fun getActionName(): String {
        return "GetEventHistory"
    }
}
