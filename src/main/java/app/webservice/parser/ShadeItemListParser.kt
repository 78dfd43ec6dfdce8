package app.webservice.parser

import app.shades.Shade
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * The dashboard's shade list ("sil"). No file gives its XML names: its items are "si", with the
 * device attributes of the garage door items ("did", "cid", "dn") and "sl"/"ss"/"sp" for the
 * shade's level, state and whether it supports a position.
 */
class ShadeItemListParser : XmlListParser<Shade>() {
    override fun getTagName(): String = "si"

    override fun parseItem(parser: XmlPullParser): Shade = ItemParser.parseRoot(parser)

    private object ItemParser : AttributeParser<Shade>() {
        override fun parseElement(parser: XmlPullParser): Shade =
            Shade(getInteger(parser, "did", -1), getInteger(parser, "cid", -1)).apply {
                name = getString(parser, "dn", "")
                level = getInteger(parser, "sl", 0)
                shadeState = getInteger(parser, "ss", 0)
                supportsPosition = getBoolean(parser, "sp", false)
            }
    }
}
