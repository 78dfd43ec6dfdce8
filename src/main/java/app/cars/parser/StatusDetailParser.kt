/*
 * Builds one CarMaintenanceScheduleItem from the attributes of the current element. parseElement
 * creates the item and readFields fills it. readFields reads the raw values first and then
 * computes each converted distance from the raw mileage it has just stored, so the raw and
 * converted fields stay paired.
 */
package app.cars.parser

import app.car.CarMaintenanceScheduleItem
import app.units.UnitConverter
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class StatusDetailParser : AttributeParser<CarMaintenanceScheduleItem>() {
    override fun parseElement(parser: XmlPullParser): CarMaintenanceScheduleItem {
        val response = CarMaintenanceScheduleItem()
        readFields(response, parser)
        return response
    }

    /**
     * Absent numeric attributes default to -1, strings to empty and flags to false.
     */
    protected fun readFields(response: CarMaintenanceScheduleItem, parser: XmlPullParser) {
        response.rowId = getLong(parser, "ri", -1)
        response.unitId = getInteger(parser, "ui", -1)
        response.deviceId = getInteger(parser, "di", -1)
        response.year = getInteger(parser, "ye", -1)
        response.make = getString(parser, "mk", "")
        response.model = getString(parser, "mo", "")
        response.maintenanceDescription = getString(parser, "mdsc", "")
        response.isOem = getBoolean(parser, "ioem", false)
        response.isCycle = getBoolean(parser, "icy", false)
        response.cycleMileage = getInteger(parser, "cym", -1)
        // Each converted mileage reads the raw field assigned on the line before it, so the pair
        // must stay in this order. A missing attribute sends -1 into the conversion, for example
        // cycleMileage -1 gives convertDistance(-1, 0).
        response.cycleMileageConverted = UnitConverter.convertDistance(response.cycleMileage, 0)
        // An absent timestamp passes an empty string to parseIsoUtcDate.
        response.lastDateTimeUpdateUtc = DateTimeUtils.parseIsoUtcDate(getString(parser, "ludutc", ""))
        response.notificationNeeded = getBoolean(parser, "nn", false)
        response.nextCycleMileageEnd = getInteger(parser, "ncme", -1)
        response.nextCycleMileageEndConverted = UnitConverter.convertDistance(response.nextCycleMileageEnd, 0)
        response.maintenanceScheduleRowId = getLong(parser, "msri", -1)
        response.previousCycleMileageEnd = getInteger(parser, "pcme", -1)
        response.previousCycleMileageEndConverted = UnitConverter.convertDistance(response.previousCycleMileageEnd, 0)
        response.postponedMileage = getInteger(parser, "pm", -1)
        response.postponedMileageConverted = UnitConverter.convertDistance(response.postponedMileage, 0)
    }
}
