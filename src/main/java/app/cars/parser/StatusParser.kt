/*
 * Parses a list of maintenance schedules, treating each "ms" tag as one item read by a new
 * StatusDetailParser; GroupParser uses it to fill each group's schedules.
 */
package app.cars.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import app.car.CarMaintenanceScheduleItem
import org.xmlpull.v1.XmlPullParser

class StatusParser : XmlListParser<CarMaintenanceScheduleItem>() {
    override fun getTagName() = "ms"

    override fun parseItem(parser: XmlPullParser): CarMaintenanceScheduleItem {
        val p = StatusDetailParser()
        return p.parse(parser)
    }
}
