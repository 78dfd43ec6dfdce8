package app.scenes.parser

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ShadeItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * The poll's shade lists ("cscl"/"toscl"): each element named [itemTag] becomes one ShadeItem. No
 * file gives their attributes: they are those of the dashboard's shade items ("dn", "sl", "ss", "sp").
 */
class SceneItemParser(private val itemTag: String) : XmlListParser<ShadeItem>() {
    override fun getTagName(): String = itemTag

    override fun parseItem(parser: XmlPullParser): ShadeItem = ItemParser.parseRoot(parser)

    private object ItemParser : AttributeParser<ShadeItem>() {
        override fun parseElement(parser: XmlPullParser): ShadeItem =
            ShadeItem().apply {
                shadeName = getString(parser, "dn", "")
                shadeLevel = getInteger(parser, "sl", 0)
                setShadeState(getInteger(parser, "ss", 0))
                supportsMultilevel = getBoolean(parser, "sp", false)
            }
    }
}
