/*
 * Parses a list of spi elements, delegating each item element to a new SpiItemParser.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import thermostat.SpiItem

class SpiListParser  : XmlListParser<SpiItem>() {
    private val elementName: String? = "spi"

    override
        fun getTagName(): String {
        // The !! never throws since elementName is a fixed literal.
        return elementName!!
    }

    @Throws(IOException::class, XmlPullParserException::class)
    protected override fun parseItem(parser: XmlPullParser): SpiItem {
        return SpiItemParser().parse(parser)
    }
}
