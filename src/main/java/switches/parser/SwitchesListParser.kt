package switches.parser

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser
import switches3.SwitchItem
import switches3.SwitchType

/**
 * Reads the "GetSwitchesList" response (the customer's switches): the root "gswlr" with the switch
 * list under the dashboard's names ("swil" of "swi" items: the device attributes "did", "cid", "dn"
 * and "sws"/"swt" for the switch's state and type code).
 */
class SwitchesListParser : BaseResponseParser<GetSwitchesListResponse>() {
    override fun doParse(parser: XmlPullParser): GetSwitchesListResponse {
        val response = GetSwitchesListResponse()
        parseResponse("gswlr", response, parser)
        return response
    }

    override fun parseInnerNode(name: String, response: GetSwitchesListResponse, parser: XmlPullParser) {
        if (name == "swil") {
            response.switchesList = SwitchListParser.parse(parser)
        } else {
            super.parseInnerNode(name, response, parser)
        }
    }

    private object SwitchListParser : XmlListParser<SwitchItem>() {
        override fun getTagName(): String = "swi"

        override fun parseItem(parser: XmlPullParser): SwitchItem = SwitchParser.parseRoot(parser)
    }

    private object SwitchParser : AttributeParser<SwitchItem>() {
        override fun parseElement(parser: XmlPullParser): SwitchItem =
            SwitchItem(
                id = getInteger(parser, "did", -1),
                customerId = getInteger(parser, "cid", -1),
                name = getString(parser, "dn", ""),
                state = getInteger(parser, "sws", 0),
                type = SwitchType.fromCode(getInteger(parser, "swt", 0))
            )
    }
}
