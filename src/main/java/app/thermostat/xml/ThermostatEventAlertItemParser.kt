/*
 * Reads one thermostat event alert element into a ThermostatEventAlertItem. It takes the device id
 * from edid, the title from et, the description from ed, the card text from ect, the alert type
 * from eat and the icon from ei. The type and icon integers are mapped through AlertType.fromValue
 * and NotificationIcon.fromValue, the texts default to empty and the device id to 0.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventAlertItem
import org.xmlpull.v1.XmlPullParser
import alarm.icons.NotificationIcon
import thermostat.AlertType

class ThermostatEventAlertItemParser  : AttributeParser<ThermostatEventAlertItem>    {
    private val listElementName: String?

    constructor(listElementName: String?) : super() {
        this.listElementName = listElementName
    }

    /**
     * A fresh item is created on every call, so each parsed alert is a separate object.
     */
    protected override fun parseElement(parser: XmlPullParser?): ThermostatEventAlertItem {
        val eventAlertItem: ThermostatEventAlertItem = ThermostatEventAlertItem()
        readFields(eventAlertItem, parser)
        return eventAlertItem
    }

    protected fun readFields(eventAlertItem: ThermostatEventAlertItem, parser: XmlPullParser?) {
        // getInteger's result goes through toInt before assignment, with 0 as the fallback for
        // edid.
        eventAlertItem.deviceId = (
            getInteger(
                parser,
                "edid",
                0
            ).toInt()
        )
        eventAlertItem.eventTitle = (
            getString(
                parser,
                "et",
                ""
            )
        )
        eventAlertItem.eventDescription = (
            getString(
                parser,
                "ed",
                ""
            )
        )
        eventAlertItem.eventCardText = (
            getString(
                parser,
                "ect",
                ""
            )
        )
        // The fallback passed for eat is the raw value of AlertType.UNKNOWN, which fromValue then
        // converts.
        eventAlertItem.eventAlertType = (
            AlertType.fromValue(
                getInteger(
                    parser,
                    "eat",
                    AlertType.UNKNOWN.value
                )
            )
        )
        // Likewise, ei falls back to the raw value of NotificationIcon.NOT_SET before conversion.
        eventAlertItem.eventIcon = (
            NotificationIcon.fromValue(
                getInteger(
                    parser,
                    "ei",
                    NotificationIcon.NOT_SET.value
                )
            )
        )
    }

    companion object {
    }
}
