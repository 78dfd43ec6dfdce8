/*
 * Reads a list of "ftr" elements, turning each one into an AmbientFeatureItem that carries only a
 * feature type, with a new AmbientDeviceTypeParser.
 */
package ambient.response.parsers

import app.ambient5.AmbientFeatureItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class AmbientFeatureListParser : XmlListParser<AmbientFeatureItem>() {

    override fun getTagName(): String {
        return "ftr"
    }

    override fun parseItem(parser: XmlPullParser?): AmbientFeatureItem {
        return AmbientDeviceTypeParser().parseRoot(parser)
    }

    companion object
}
