/*
 * Builds one GateItem from a gate element: attributes come first, each with a default when absent,
 * then child elements are walked until the closing tag. A "ti" child is parsed into the gate's
 * details, so a later "ti" replaces an earlier one, and any other nested child is skipped whole.
 */
package app.gates.parser

import app.gate.GateItem
import app.tickets.parser.TicketResponseFieldParser
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class GateParser : AttributeParser<GateItem>() {
    override fun parseElement(parser: XmlPullParser): GateItem {
        val id: Int = getInteger(parser, "id", 0)
        val cid: Int = getInteger(parser, "cid", 0)
        val name: String = getString(parser, "name", "")
        val autoCloseDelay: Int = getInteger(parser, "gs", 0)
        val showOpenButton: Boolean = getBoolean(parser, "srco", false)
        val showCloseButton: Boolean = getBoolean(parser, "srcl", false)
        // Unlike most flags here, authenticate and showStatus default to true when their
        // attributes are missing.
        val authenticate: Boolean = getBoolean(parser, "saa", true)
        val hideRefreshButton: Boolean = getBoolean(parser, "ih", false)
        val showStatus: Boolean = getBoolean(parser, "ss", true)

        val gateItem = GateItem(
            id,
            cid,
            name,
            autoCloseDelay,
            showOpenButton,
            showCloseButton,
            authenticate,
            hideRefreshButton,
            showStatus
        )

        gateItem.isInMalfunction = getBoolean(parser, "mal", false)

        // If the parser already sits on an end tag, no children are read; otherwise each pass
        // handles the current tag and nextTag moves on until an end tag is reached.
        var done = parser.eventType == XmlPullParser.END_TAG
        val startDepth = parser.depth
        while (!done) {
            if (parser.name == "ti") {
                val ticketItem = TicketResponseFieldParser().parse(parser)
                gateItem.details = ticketItem
            } else if (parser.depth > startDepth) {
                // skipElement ends on the skipped child's own end tag, so the following nextTag
                // moves past it rather than ending the loop early.
                skipElement(parser)
            }
            parser.nextTag()
            done = parser.eventType == XmlPullParser.END_TAG
        }

        return gateItem
    }

    /**
     * Depth starts at 1 for the start tag the parser is on and returns at the matching end tag;
     * for <x><y/></x> depth goes 2 at y's start, 1 at y's end, 0 at x's end.
     */
    private fun skipElement(parser: XmlPullParser) {
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
