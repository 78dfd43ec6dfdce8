/*
 * Turns each "wi" element into a WaterIssueItem through a new WiParser; parseItem accepts a
 * nullable parser and passes it on unchanged.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import app.model.WaterIssueItem
import org.xmlpull.v1.XmlPullParser

class WiListParser : XmlListParser<WaterIssueItem>() {
    override fun getTagName(): String {
        return "wi"
    }

    override fun parseItem(parser: XmlPullParser?): WaterIssueItem {
        return WiParser().parse(parser)
    }
}
