package ambient.response.parsers

import app.ambient.parser.AmbientGartaNiaItemParser
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class AmbientGartaNiaParser : XmlListParser<AmbientGartaNiaItem>() {

    /**
     * Each "acr" element in the list becomes one item, read by a new AmbientGartaNiaItemParser
     * per element.
     */
    override fun getTagName(): String {
        return "acr"
    }

    override fun parseItem(parser: XmlPullParser?): AmbientGartaNiaItem {
        return AmbientGartaNiaItemParser().parseRoot(parser)
    }

    companion object
}
