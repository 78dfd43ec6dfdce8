/*
 * Reads one event transparency item from XML by walking pull-parser tags until the end tag at the
 * depth where parsing started. The start tag named listElementName supplies the item's scalar
 * attributes through readFields, and a "cmoo" child is read as an integer list of "cmooi" elements
 * into confirmModeOptOuts. Any other tag is passed over.
 */
package app.thermostat.xml

import alarm.icons.NotificationIcon
import app.parser.IntegerListParser
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import org.xmlpull.v1.XmlPullParser
import thermostat.EnergyMode

class ThermostatEventTransparencyListParser2(private val listElementName: String) : AttributeParser<ThermostatEventTransparencyItem>() {

    override fun parseElement(parser: XmlPullParser): ThermostatEventTransparencyItem {
        val result = ThermostatEventTransparencyItem()
        val depth = parser.depth

        // Ends only at an END_TAG at the starting depth, so closing tags of deeper children keep
        // the loop running.
        while (depth != parser.depth || parser.eventType != XmlPullParser.END_TAG) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    listElementName -> readFields(result, parser)
                    "cmoo" -> {
                        val items = IntegerListParser("cmooi").parseList(parser)
                        result.confirmModeOptOuts = items
                    }
                }
            }
            // nextTag skips whitespace and throws if it meets anything other than a start or end
            // tag, so text content inside these elements is not accepted.
            parser.nextTag()
        }

        return result
    }

    protected fun readFields(eventTransparencyItem: ThermostatEventTransparencyItem, xmlPullParser: XmlPullParser?) {
        // A null parser leaves the item untouched.
        xmlPullParser ?: return
        // Missing attributes fall back to EnergyMode.Unknown's value, -1 for the device id,
        // NOT_SET for the icon, empty strings for the texts and false for both flags.
        eventTransparencyItem.eventTransparencyType = EnergyMode.fromValue(getIntAttribute(xmlPullParser, "ett", EnergyMode.Unknown.value))
        eventTransparencyItem.deviceId = getIntAttribute(xmlPullParser, "did", -1)
        eventTransparencyItem.icon = NotificationIcon.fromValue(getIntAttribute(xmlPullParser, "icn", NotificationIcon.NOT_SET.value))
        eventTransparencyItem.shortEventDescriptionText = getStringAttributeDefault(xmlPullParser, "sdecs", "")
        eventTransparencyItem.eventDescriptionText = getStringAttributeDefault(xmlPullParser, "edesc", "")
        eventTransparencyItem.optOutConfirmationText = getStringAttributeDefault(xmlPullParser, "ooc", "")
        eventTransparencyItem.confirmationSetpointUpAction = getBooleanAttribute(xmlPullParser, "csua", false)
        eventTransparencyItem.confirmationSetpointDownAction = getBooleanAttribute(xmlPullParser, "csda", false)
    }
}
