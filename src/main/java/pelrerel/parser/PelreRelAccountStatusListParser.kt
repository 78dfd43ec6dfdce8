package pelrerel.parser

import app.bravenex.PelreRelConfiguration
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

class PelreRelAccountStatusListParser : ResponseParser<PelreRelAccountStatusListResponse>() {
    override fun parseElement(parser: XmlPullParser): PelreRelAccountStatusListResponse {
        val response = PelreRelAccountStatusListResponse()
        // Child elements are visited until the end of "nasr"; each child name is routed through
        // parseChild.
        parseResponse("nasr", response, parser)
        return response
    }

    override fun parseChild(name: String, response: PelreRelAccountStatusListResponse, parser: XmlPullParser) {
        // "nls" holds the account rows and "sbc" the configuration block, whose parsed result is
        // cast to PelreRelConfiguration.
        when (name) {
            // parse Safety Button account list entries
            "nls" -> response.items = PelreRelAccountStatusEntryParser().parseList(parser)
            // parse Safety Button configuration data
            "sbc" -> response.pelreRelConfiguration =
                PelreRelSettingsParser().parseRoot(parser) as PelreRelConfiguration

            else -> {
                // Any other child name goes to the base parser.
                super.parseChild(name, response, parser)
            }
        }
    }
}
