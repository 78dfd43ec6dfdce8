package app.teldezo.parsers

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoRoutingItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class TeldeZoRoutingItemListParser : XmlListParser<TeldeZoRoutingItem>() {
    /**
     * Items are collected under the "aal" element; each one is parsed by a new
     * TeldeZoRoutingItemParser.
     */
    override fun getTagName(): String = "aal"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): TeldeZoRoutingItem = TeldeZoRoutingItemParser().parse(parser)!!
}
