/*
 * Builds one AmbientDeviceItem by walking a device element's subtree with the pull parser. The
 * "dvc" attributes are read by readFields. Each recognised child tag is handed to its own parser,
 * and that parser's result is stored on the item. The walk ends at the closing tag of the element
 * it started in.
 */
package ambient.response.parsers

import app.ambient.parser.AmbientGartaNiaPermissionsParser
import app.ambient5.AmbientDeviceItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AmbientCareDetailsParser : AttributeParser<AmbientDeviceItem>() {

    override fun parseElement(parser: XmlPullParser): AmbientDeviceItem {
        val responseObject = AmbientDeviceItem()

        // Depth at entry. An END_TAG reports the same depth as its matching START_TAG, so an
        // END_TAG at this depth means the element begun here has closed.
        val startingDepth = parser.depth

        while (true) {
            val eventType = parser.eventType
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "dvc" -> readFields(responseObject, parser)
                    "lt" -> responseObject.locationTileItem = AmbientLocationParser().parseRoot(parser)
                    "adp" -> responseObject.myCirclePermissions = AmbientGartaNiaPermissionsParser().parseRoot(parser)
                    "dps" -> responseObject.properties = AmbientDeviceListParser().parseList(parser)
                    "ftrs" -> responseObject.features = AmbientFeatureListParser().parseList(parser)
                    "gfis" -> responseObject.fences = AmbientFenceListParser().parseList(parser)
                }
                XmlPullParser.END_TAG -> if (parser.depth == startingDepth) {
                    return responseObject
                }
            }
            // nextTag moves to the next start or end tag and passes over whitespace text. Unknown
            // tags are not skipped as a whole, so the loop still visits their children and reacts
            // to any recognised name among them.
            parser.nextTag()
        }
    }

    protected fun readFields(response: AmbientDeviceItem?, parser: XmlPullParser?) {
        response?.type = getBoxedInteger(parser, "typ", 0)
        response?.imei = getStringAttributeDefault(parser, "ime", "")
        response?.description = getStringAttributeDefault(parser, "dsc", "")
    }

    companion object
}
