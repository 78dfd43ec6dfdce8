package ambient.response.parsers

import garrero.AmbientEventItem
import app.alarm.parsing.AlarmResponseParser
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class AmbientEventParser : XmlListParser<AmbientEventItem>() {

    /**
     * Each "evt" element becomes one AmbientEventItem, read by a new AlarmResponseParser.
     */
    override fun getTagName(): String {
        return "evt"
    }

    override fun parseItem(parser: XmlPullParser?): AmbientEventItem {
        return AlarmResponseParser().parseRoot(parser)
    }

    companion object
}
