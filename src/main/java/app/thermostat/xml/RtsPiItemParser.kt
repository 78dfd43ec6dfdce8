/*
 * Parses one rtspi element into an RtsPiItem, reading selrts as a string defaulting to empty and
 * st as an integer state.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser
import thermostat.RtsPiItem

class RtsPiItemParser  : AttributeParser<RtsPiItem>() {
    protected override fun parseElement(parser: XmlPullParser?): RtsPiItem {
        val response: RtsPiItem = RtsPiItem()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: RtsPiItem, parser: XmlPullParser?) {
        response.selectedRts = getStringAttribute(parser, null, "selrts", "")
        // st comes back as a String; Integer.parseInt throws on non-numeric text.
        val s: String = getIntAttribute(parser, null, "st", -1)
        response.state = Integer.parseInt(s)
    }
}
