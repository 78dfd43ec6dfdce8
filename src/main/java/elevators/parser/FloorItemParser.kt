/*
 * Builds a FloorItem from one element's attributes alone and reads no children, for
 * FloorListParser.
 */
package elevators.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.elevators.businessobject.FloorItem
import org.xmlpull.v1.XmlPullParser

class FloorItemParser : AttributeParser<FloorItem>() {
    override fun parseElement(parser: XmlPullParser): FloorItem {
        val item = FloorItem()
        parseAttributes(item, parser)

        return item
    }

    protected fun parseAttributes(item: FloorItem, parser: XmlPullParser) {
        // Absent ids default to -1, the name to empty, "fs" status to 0 and "hs" hasSchedule to
        // false.
        item.customerId = getInteger(parser, "cid", -1).toInt()
        item.deviceName = getString(parser, "name", "")
        item.deviceId = getInteger(parser, "id", -1).toInt()
        item.status = getInteger(parser, "fs", 0).toInt()
        item.hasSchedule = getBoolean(parser, "hs", false)
    }
}
