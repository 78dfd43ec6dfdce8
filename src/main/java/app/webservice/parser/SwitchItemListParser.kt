package app.webservice.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser
import switches3.SwitchItem
import switches3.SwitchType

/**
 * The dashboard's switch list ("swil"). No file gives its XML names: its items are "swi", with the
 * device attributes of the garage door items ("did", "cid", "dn") and "sws"/"swt" for the switch's
 * state and type code.
 */
class SwitchItemListParser @JvmOverloads constructor(private val itemTag: String = "swi") : XmlListParser<SwitchItem>() {
    override fun getTagName(): String = itemTag

    override fun parseItem(parser: XmlPullParser): SwitchItem = ItemParser.parseRoot(parser)

    private object ItemParser : AttributeParser<SwitchItem>() {
        override fun parseElement(parser: XmlPullParser): SwitchItem =
            SwitchItem(
                id = getInteger(parser, "did", -1),
                customerId = getInteger(parser, "cid", -1),
                name = getString(parser, "dn", ""),
                state = getInteger(parser, "sws", 0),
                type = SwitchType.fromCode(getInteger(parser, "swt", 0))
            )
    }
}
