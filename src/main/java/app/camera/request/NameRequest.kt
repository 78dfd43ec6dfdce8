package app.camera.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import org.xmlpull.v1.XmlPullParser
import parsers.CommandResponseParser
import teldezo.request.BaseSessionRequest

/**
 * Sends the installation search's query (ActionSinkImpl.sendName: the MAC or name typed or scanned)
 * under "Name"; the reply is the plain command result.
 */
class NameRequest(customerId: Int, val name: String) : BaseSessionRequest<BaseMwsResponse>(customerId) {

    init {
        addParameter("Name", name)
    }

    override fun getActionName(): String {
        return "SearchInstallableDevices"
    }

    override fun parseXml(parser: XmlPullParser): BaseMwsResponse =
        CommandResponseParser { BaseMwsResponse() }.parseRoot(parser)
}
