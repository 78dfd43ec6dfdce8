package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import app.model.ObtaViaItem
import org.xmlpull.v1.XmlPullParser

/**
 * Each "spi" element becomes one ObtaViaItem through a new SpiParser.
 */
class SpiListParser : XmlListParser<ObtaViaItem>() {
    override fun getTagName(): String {
        return "spi"
    }

    override fun parseItem(parser: XmlPullParser): ObtaViaItem {
        return SpiParser().parse(parser)
    }

}
