/*
 * Parses a list of DocumentIssueItem entries, treating each "dii" tag as one item read by a new
 * EntryParser.
 */
package app.cars.parser

import app.car.DocumentIssueItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class EntryListParser : XmlListParser<DocumentIssueItem>() {
    override fun getTagName() = "dii"

    override fun parseItem(parser: XmlPullParser): DocumentIssueItem {
        val p = EntryParser()
        return p.parse(parser)
    }
}
