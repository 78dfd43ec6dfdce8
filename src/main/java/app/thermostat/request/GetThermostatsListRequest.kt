/*
 * Builds the session request that asks for the customer's thermostat list, sending two flags as
 * string parameters and turning the XML reply into a GetThermostatsListResponse through
 * ThermostatsListResponseParser.
 */
package app.thermostat.request

import teldezo.request.BaseSessionRequest
import app.thermostat.xml.ThermostatsListResponseParser
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import org.xmlpull.v1.XmlPullParser

/**
 * Retrieves a list of thermostats.
 */
class GetThermostatsListRequest(customerId: Int, forceUpdateCommand: Boolean, addToPendingCommands: Boolean)
    : BaseSessionRequest<GetThermostatsListResponse>(customerId) {

    /**
     * Booleans are sent as "true" or "false" via toString.
     */
    init {
        addParameter("ForceUpdateCommand", forceUpdateCommand.toString())
        addParameter("AddToPendingCommands", addToPendingCommands.toString())
    }

    override fun getActionName(): String {
        return "GetThermostatsListNew"
    }

    override fun parseXml(parser: XmlPullParser): GetThermostatsListResponse {
        val rootElementParser = ThermostatsListResponseParser()
        // The cast throws ClassCastException if the parser returns another type.
        return rootElementParser.parse(parser) as GetThermostatsListResponse
    }

    companion object
}
