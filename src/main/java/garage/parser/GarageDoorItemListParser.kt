package garage.parser

import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * Parses a list of "gdi" garage door elements, each through [GarageDoorItemParser].
 */
class GarageDoorItemListParser : XmlListParser<GarageDoorItem>() {
    override fun getTagName(): String = "gdi"

    override fun parseItem(parser: XmlPullParser): GarageDoorItem = GarageDoorItemParser().parse(parser)
}
