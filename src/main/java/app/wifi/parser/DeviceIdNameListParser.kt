/*
 * Parses a list of router entries whose enclosing tag name is chosen by the caller, delegating
 * each entry to DeviceIdNameParser.
 */
package app.wifi.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import items.RouterItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@StabilityInferred(parameters = 0)
class DeviceIdNameListParser(private val listElement: String) : XmlListParser<RouterItem>() {
    /**
     * Returns the tag name given at construction, so one class serves any list element that holds
     * id-name entries.
     */
    override fun getTagName(): String = listElement

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): RouterItem {
        // A new item parser is created for every entry.
        val responseParser = DeviceIdNameParser()
        return responseParser.parse(parser)
    }
}
