/*
 * Session request for the DismissPriteRa action that sends the given command ids as a single
 * CommandIds parameter.
 */
package app.pritera

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

/**
 * Sends a request to dismiss panic messages
 */
open class DismissPriteRaRequest(customerId: Int, commandIds: String)
    : BaseSessionRequest<BaseMwsResponse>(customerId) {

    init {
        addParameter("CommandIds", commandIds)
    }

    override fun getActionName(): String = "DismissPriteRa"

    /**
     * The response body is not read; an empty BaseMwsResponse is returned whatever the XML holds.
     */
    override fun parseXml(parser: XmlPullParser): BaseMwsResponse {
        return BaseMwsResponse()
    }
}
