/*
 * Reads one drone element's attributes into a new DroneItem; the element's children are not read.
 */
package app.webservice.parser

import app.model4.DroneItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class DroneItemParser : AttributeParser<DroneItem>() {

    override fun parseElement(parser: XmlPullParser): DroneItem {
        val item = DroneItem()
        readItemFields(item, parser)
        return item
    }

    protected fun readItemFields(item: DroneItem, parser: XmlPullParser) {
        // A missing DeviceId gives -1; a missing Name or ImageURL gives an empty string.
        item.deviceId = getInteger(parser, "DeviceId", -1)
        item.name = getString(parser, "Name", "")
        item.imageUrl = getString(parser, "ImageURL", "")
        // Every capability flag below falls back to false when its attribute is absent, so a drone
        // element with only DeviceId and Name reports no optional features.
        item.supportsNavigationMap = getBoolean(parser, "SupportsNavigationMap", false)
        item.supportsEmergencyLand = getBoolean(parser, "SupportsEmergencyLand", false)
        item.requiresOperator = getBoolean(parser, "RequiresOperator", false)
        item.supportsYaw = getBoolean(parser, "SupportsYaw", false)
        item.supportsPause = getBoolean(parser, "SupportsPause", false)
        item.supportsPOIChange = getBoolean(parser, "SupportsPOIChange", false)
        item.supportsStreamingWhileDocked =
            getBoolean(parser, "SupportsStreamingWhileDocked", false)
    }
}
