/*
 * Reads one sensor status element's attributes into a SensorStatusItem: the device and customer
 * ids go to the constructor, then readItemFields copies partition, type, status text, bypass and
 * sensor-kind attributes onto the item.
 */
package app.webservice.parser

import app.util3.parseIntList
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import device.sensor.DeviceType
import org.xmlpull.v1.XmlPullParser

/**
 * AttributeParser implementation responsible for reading the attributes of a single
 * sensor status element into a new instance of a `SensorStatusItem` object.
 */
class SensorStatusItemParser2 : AttributeParser<SensorStatusItem>() {

    override fun parseElement(parser: XmlPullParser): SensorStatusItem {
        // did and cid are read before construction because the constructor takes them; a missing
        // did gives 0 and a missing cid gives -1.
        val id = getInteger(parser, "did", 0)
        val customerId = getInteger(parser, "cid", -1)
        val item = SensorStatusItem(id, customerId)

        readItemFields(item, parser)

        return item
    }

    fun readItemFields(response: SensorStatusItem, parser: XmlPullParser) {
        response.setPartitionDeviceId(getInteger(parser, "pid", 0))
        // The pl string is handed to parseIntList with ";" as the delimiter; an absent attribute
        // passes an empty string.
        response.setPartitionList(parseIntList(getString(parser, "pl", ""), ";"))
        response.setDeviceType(getInteger(parser, "dt", 0))
        response.deviceStatus = getInteger(parser, "ds", 0)
        response.setDeviceName(getString(parser, "dn", ""))
        response.primaryDeviceStatusText = getString(parser, "dst", "")
        response.setSecondaryDeviceStatusText(getString(parser, "sdsd", ""))
        response.setSupportsBypass(getBoolean(parser, "sb", false))
        response.setSensorBypassed(getBoolean(parser, "isbp", false))
        response.setOpenClosedAndSAMEnabledSensor(getBoolean(parser, "iosames", false))
        response.setSensorSupportsImmediateBypassing(getBoolean(parser, "ssib", false))
        response.isSecuritySensor = getBoolean(parser, "iss", false)
        response.isFlexSensor = getBoolean(parser, "ifs", false)
        // Device roles come from the dr string via DeviceType.parseDeviceTypes, with an empty
        // string passed when the attribute is absent.
        response.setDeviceRoles(DeviceType.parseDeviceTypes(getString(parser, "dr", "")))
    }
}
