package app.webservice.parser

import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

/**
 * Reads one intercom reader element: the reader attributes that [ReaderItemParser] reads for a
 * plain reader. The intercom type and the associated cameras keep the item's defaults.
 */
class IntercomReaderItemParser : AttributeParser<IntercomReaderItem>() {

    override fun parseElement(parser: XmlPullParser?): IntercomReaderItem {
        val item = IntercomReaderItem(getInteger(parser, "id", -1), getInteger(parser, "cid", -1))
        item.title = getStringAttributeDefault(parser, "name", "")
        item.position = getIntAttribute(parser, "rs", 0)
        item.setEnabled(getBooleanAttribute(parser, "ih", false))
        return item
    }
}
