/*
 * Reads one smart-schedule trigger element's attributes into a SmartScheduleTrigger through its
 * setters. It sets trigger type from tt, description from d, extra description from edd, redirect
 * flag from sr, and preset type from pt, which is converted to an OccupancyMode.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.SmartScheduleTrigger
import org.xmlpull.v1.XmlPullParser
import thermostat.OccupancyMode

class SmartScheduleTriggerItemParser  : AttributeParser<SmartScheduleTrigger>    {
    private val listElementName: String

    constructor(listElementName: String) : super() {
        this.listElementName = listElementName
    }

    protected override fun parseElement(parser: XmlPullParser): SmartScheduleTrigger {
        var smartScheduleTrigger: SmartScheduleTrigger = SmartScheduleTrigger()
        readFields(smartScheduleTrigger, parser)
        return smartScheduleTrigger
    }

    protected fun readFields(smartScheduleTrigger: SmartScheduleTrigger, xmlPullParser: XmlPullParser) {
        // getInteger's result is converted with toInt before being set; 0 is the fallback for tt.
        smartScheduleTrigger.setTriggerType(
            getInteger(xmlPullParser, "tt", 0).toInt()
        )
        // d and edd both fall back to an empty string, and sr below falls back to false.
        smartScheduleTrigger.setDescription(
            getString(
                xmlPullParser,
                "d",
                ""
            )
        )
        smartScheduleTrigger.setExtraDescriptionData(
            getString(
                xmlPullParser,
                "edd",
                ""
            )
        )
        smartScheduleTrigger.setShouldRedirect(
            getBoolean(
                xmlPullParser,
                "sr",
                false
            )
        )
        // pt falls back to the raw value of OccupancyMode.Away before fromValue converts the
        // integer to a mode.
        smartScheduleTrigger.setPresetType(
            OccupancyMode.fromValue(
                getInteger(
                    xmlPullParser,
                    "pt",
                    OccupancyMode.Away.value
                )
            )
        )
    }
}
