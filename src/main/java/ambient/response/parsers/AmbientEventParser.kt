/*
 * Supplies the tag name and the item parser that the inherited XmlListParser uses to read a list
 * of events into AmbientEventItem objects.
 */
package ambient.response.parsers

import garrero.AmbientEventItem
import app.ambient.parsing.AmbientEventItemParser
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class AmbientEventParser : XmlListParser<AmbientEventItem>() {

    /**
     * Each "evt" element becomes one AmbientEventItem, read by a new AmbientEventItemParser.
     */
    override fun getTagName(): String {
        return "evt"
    }

    override fun parseItem(parser: XmlPullParser?): AmbientEventItem {
        return AmbientEventItemParser().parseRoot(parser)
    }

    companion object
}
