/*
 * Builds one ElevatorItem from an XML element. It reads the element's attributes first, then steps
 * tag by tag through its children. Each "f" start tag goes to a new FloorListParser for the floor
 * list. It returns once the end tag at the starting depth is reached.
 */
package elevators.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ElevatorItemParser : AttributeParser<ElevatorItem>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): ElevatorItem {
        val item = ElevatorItem()
        parseAttributes(item, parser)

        // Depth of the element's own start tag; only an END_TAG at this depth closes the element,
        // while deeper end tags belong to children.
        val depth = parser.getDepth()
        while (true) {
            when (parser.getEventType()) {
                // A later "f" child replaces the floors set by an earlier one.
                XmlPullParser.START_TAG -> if (parser.getName() == "f") {
                    val list = FloorListParser().parse(parser)
                    item.floors = list
                }

                XmlPullParser.END_TAG -> if (parser.getDepth() == depth) {
                    return item
                }
            }
            parser.nextTag()
        }
    }

    protected fun parseAttributes(item: ElevatorItem, parser: XmlPullParser) {
        // Missing ids fall back to -1, a missing name to empty, and a missing "rs" status to 0.
        item.customerId = getInteger(parser, "cid", -1).toInt()
        item.deviceId = getInteger(parser, "id", -1).toInt()
        item.deviceName = getString(parser, "name", "")
        item.status = getInteger(parser, "rs",  0).toInt()
    }
}
