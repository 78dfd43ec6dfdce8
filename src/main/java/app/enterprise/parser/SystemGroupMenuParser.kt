/*
 * Reads a system group menu response from XML. parseElement creates an empty response and passes
 * it, with the expected root tag, to the base parser; parseChild fills the menu items when the
 * list child is seen and hands every other child to the base class.
 */
package app.enterprise.parser

import parsers.ResponseParser
import app.enterprise.parser2.SystemGroupMenuItemListParser
import com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response.GetSystemGroupMenuResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class SystemGroupMenuParser : ResponseParser<GetSystemGroupMenuResponse>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): GetSystemGroupMenuResponse {
        val response = GetSystemGroupMenuResponse()
        parseResponse("gsgmr", response, parser)
        return response
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseChild(name: String, response: GetSystemGroupMenuResponse, parser: XmlPullParser) {
        // Only this tag is read here. The nested list parser reads the whole element, and any
        // other name goes to the base handling.
        if (name == "sgmil") {
            val menuItems = SystemGroupMenuItemListParser().parse(parser)
            response.menuItems = menuItems
        } else {
            super.parseChild(name, response, parser)
        }
    }
}
