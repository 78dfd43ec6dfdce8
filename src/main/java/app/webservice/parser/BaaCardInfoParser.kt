package app.webservice.parser

import app.overlay2.BaaCardInfo
import app.overlay2.OverlayState
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

/**
 * The dashboard's card info ("bdcds"). No file gives its XML names: "o" is the overlay's code and
 * "t" the timestamp, the initials of the two fields.
 */
class BaaCardInfoParser : AttributeParser<BaaCardInfo>() {
    override fun parseElement(parser: XmlPullParser): BaaCardInfo =
        BaaCardInfo(OverlayState.fromValue(parser.getAttributeValue(null, "o")?.toIntOrNull()), parser.getAttributeValue(null, "t"))
}
