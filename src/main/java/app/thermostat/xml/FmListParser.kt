/*
 * Parses a list of fm elements, handing each item element to FmItemParser.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import thermostat.FanMode

class FmListParser  : XmlListParser<FanMode>() {
    private val elementName: String = "fm"

    override fun getTagName(): String {
        return elementName
    }
    @Throws(IOException::class, XmlPullParserException::class)
    protected override fun parseItem(parser: XmlPullParser): FanMode {
        // Creates a new FmItemParser for every item rather than reusing one.
        return FmItemParser().parse(parser)
    }
}
