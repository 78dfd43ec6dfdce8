package garage.parser

import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * Parses a list of garage door elements (named [itemTag], "gdi" by default), each through
 * [GarageDoorItemParser].
 */
class GarageDoorItemListParser @JvmOverloads constructor(private val itemTag: String = "gdi") : XmlListParser<GarageDoorItem>() {
    override fun getTagName(): String = itemTag

    override fun parseItem(parser: XmlPullParser): GarageDoorItem = GarageDoorItemParser().parse(parser)
}
