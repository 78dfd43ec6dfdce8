/*
 * Reads a list of "dp" elements, turning each one into an AmbientDevicePropertyItem with a new
 * AmbientDeviceParser.
 */
package ambient.response.parsers

import ambient.device.AmbientDevicePropertyItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class AmbientDeviceListParser : XmlListParser<AmbientDevicePropertyItem>() {

    override fun getTagName(): String {
        return "dp"
    }

    override fun parseItem(parser: XmlPullParser?): AmbientDevicePropertyItem {
        return AmbientDeviceParser().parseRoot(parser)
    }

    companion object
}
