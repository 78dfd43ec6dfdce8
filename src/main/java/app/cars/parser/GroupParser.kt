/*
 * Builds a MaintenanceDueItem from the current element. parseElement creates the item, and
 * readFields fills its string attributes and then its nested list of maintenance schedules.
 */
package app.cars.parser

import app.car.MaintenanceDueItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class GroupParser : AttributeParser<MaintenanceDueItem>() {
    override fun parseElement(parser: XmlPullParser): MaintenanceDueItem {
        val response = MaintenanceDueItem()
        readFields(response, parser)
        return response
    }

    /**
     * Every group attribute falls back to an empty string when absent.
     */
    protected fun readFields(response: MaintenanceDueItem, parser: XmlPullParser) {
        response.id = getString(parser, "id", "")
        response.name = getString(parser, "na", "")
        response.carSettingGroupId = getString(parser, "csgi", "")
        response.logMaintenanceGroupId = getString(parser, "lmgi", "")
        response.updateMaintenanceScheduleGroupId = getString(parser, "umsgi", "")
        response.remindMeAgainGroupId = getString(parser, "rmagi", "")

        // The schedule list is parsed with the same parser, after all of this element's attributes
        // have been read.
        response.maintenanceSchedules = StatusParser().parse(parser)
    }
}
