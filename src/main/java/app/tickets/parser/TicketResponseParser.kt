/*
 * Names ti as the item tag and builds a CameraStatus from each item with a fresh
 * TicketResponseFieldParser.
 */
package app.tickets.parser

import camera.CameraStatus
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class TicketResponseParser : XmlListParser<CameraStatus>() {
    override fun getTagName(): String {
        return "ti";
    }

    override fun parseItem(parser: XmlPullParser): CameraStatus? {
        return TicketResponseFieldParser().parse(parser)
    }
}
