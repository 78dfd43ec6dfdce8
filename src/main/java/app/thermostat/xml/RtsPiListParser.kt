/*
 * Parses a list whose items use the rtspi tag, handing each item element to a new RtsPiItemParser.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import thermostat.RtsPiItem

class RtsPiListParser  : XmlListParser<RtsPiItem>() {
    private val elementName: String? = "rtspi"

    override
        fun getTagName(): String {
        // elementName is a non-null literal, so the !! never throws.
        return elementName!!
    }

    @Throws(IOException::class, XmlPullParserException::class)
    protected override fun parseItem(parser: XmlPullParser): RtsPiItem {
        return RtsPiItemParser().parse(parser)
    }
}
