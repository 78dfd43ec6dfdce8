/*
 * Turns the current XML element into a RequestOnDemandCodeResponse, copying the odc attribute into
 * code and the odceutc attribute into codeId, each with an empty-string default.
 */
package app.locks.parser

import com.lorvirio.alarmmobile.android.feature.locks.webservice.response.RequestOnDemandCodeResponse
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class RequestOnDemandCodeParser : AttributeParser<RequestOnDemandCodeResponse>() {
    companion object {}

    override fun parseElement(parser: XmlPullParser): RequestOnDemandCodeResponse? {
        // Each call builds a fresh response object, so no state is shared between parses.
        val response = RequestOnDemandCodeResponse()
        parseResponse(response, parser)
        return response
    }

    protected fun parseResponse(response: RequestOnDemandCodeResponse, parser: XmlPullParser?) {
        val odc = getString(parser, "odc", "")
        response.code = odc
        val odceutc = getString(parser, "odceutc", "")
        response.codeId = odceutc
    }
}
