/*
 * Builds a GetWaterListResponse from a "wlr" element: the base class's parseResponse walks the
 * children and calls parseChild once per child name. Each recognised child list goes to its own
 * list parser, and the result is stored on the response; unknown names go back to the base class.
 */
package water.parser

import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

class GetWaterListParser : ResponseParser<GetWaterListResponse>() {
    override fun parseElement(parser: XmlPullParser): GetWaterListResponse {
        val response = GetWaterListResponse()
        parseResponse("wlr", response, parser)
        return response
    }

    /**
     * With a null response, Kotlin's safe-call assignment skips the right-hand side, so no list
     * parser runs for that child.
     */
    override fun parseChild(name: String, response: GetWaterListResponse?, parser: XmlPullParser) {
        when (name) {
            "spl" -> {
                response?.sensors = SpiListParser().parse(parser)
            }

            "wsl" -> {
                response?.zones = WsiListParser().parse(parser)
            }

            "wvl" -> {
                response?.sources = WviListParser().parse(parser)
            }

            "mdml" -> {
                response?.tanks = MdmiListParser().parse(parser)
            }

            else -> {
                super.parseChild(name, response, parser)
            }
        }
    }
}
