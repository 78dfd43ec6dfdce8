/*
 * Parses a list of MaintenanceDueItem groups, treating each "mdi" tag as one item read by a new
 * GroupParser.
 */
package app.cars.parser

import app.car.MaintenanceDueItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class GroupListParser : XmlListParser<MaintenanceDueItem>() {
    override fun getTagName() = "mdi"

    override fun parseItem(parser: XmlPullParser): MaintenanceDueItem {
        val p = GroupParser()
        return p.parse(parser)
    }
}
