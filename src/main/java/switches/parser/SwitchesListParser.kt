package switches.parser

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser
import app.webservice.parser.SwitchItemListParser
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the "GetSwitchesList" response (the customer's switches): the root "gswlr" with the switch
 * list as the dashboard's ("swil", read by its SwitchItemListParser).
 */
class SwitchesListParser : BaseResponseParser<GetSwitchesListResponse>() {
    override fun doParse(parser: XmlPullParser): GetSwitchesListResponse {
        val response = GetSwitchesListResponse()
        parseResponse("gswlr", response, parser)
        return response
    }

    override fun parseInnerNode(name: String, response: GetSwitchesListResponse, parser: XmlPullParser) {
        if (name == "swil") {
            response.switchesList = SwitchItemListParser().parse(parser)
        } else {
            super.parseInnerNode(name, response, parser)
        }
    }
}
