/*
 * Reads a list of "dvc" elements, turning each one into a full AmbientDeviceItem, nested children
 * included, with a new AmbientCareDetailsParser.
 */
package ambient.response.parsers

import app.ambient5.AmbientDeviceItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class AmbientDeviceResponseParser : XmlListParser<AmbientDeviceItem>() {

    override fun getTagName(): String {
        return "dvc"
    }

    override fun parseItem(parser: XmlPullParser?): AmbientDeviceItem {
        return AmbientCareDetailsParser().parseRoot(parser)
    }

    companion object
}
