/*
 * Parses a list of gates, treating each element named listElementName, "gai" by default, as one
 * gate parsed by a new GateParser.
 */
package app.gates.parser

import app.gate.GateItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class GateItemListParser(
    private val listElementName: String = "gai"
) : XmlListParser<GateItem>() {
    override fun getTagName(): String {
        return listElementName
    }

    override fun parseItem(parser: XmlPullParser): GateItem {
        return GateParser().parse(parser)
    }
}
