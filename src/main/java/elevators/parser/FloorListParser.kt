/*
 * Parses a list of floors from "fi" item tags, each read by a new FloorItemParser.
 * ElevatorItemParser calls it for its "f" child.
 */
package elevators.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.elevators.businessobject.FloorItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class FloorListParser : XmlListParser<FloorItem>() {
    override fun getTagName(): String {
        return "fi"
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): FloorItem {
        return FloorItemParser().parse(parser)
    }
}
