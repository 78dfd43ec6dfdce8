/*
 * Builds one ThermostatItem from an XML element by walking pull-parser tags until the end tag at
 * the depth where parsing began. The start tag named mListItemName creates the item from its "did"
 * and "cid" attributes and fills its scalar fields through readItemFields. Every other start tag
 * goes to readChildElement, which picks a list or field parser by tag name and stores the result
 * on the item. The item tag must come before any other start tag, because response is lateinit:
 * reading it earlier, or returning without it, throws UninitializedPropertyAccessException.
 */
package app.thermostat.xml

import app.tickets.parser.TicketResponseFieldParser
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.AvailabilityState
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import org.xmlpull.v1.XmlPullParser

class ThermostatItemParser(private val mListItemName: String) : AttributeParser<ThermostatItem>() {

    override fun parseElement(parser: XmlPullParser): ThermostatItem {
        val depth = parser.depth
        lateinit var response: ThermostatItem

        // Stops only at an END_TAG at the starting depth, so closing tags of nested children at
        // deeper levels do not end the loop.
        while (depth != parser.depth || parser.eventType != XmlPullParser.END_TAG) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                val elementName = parser.name
                if (mListItemName == elementName) {
                    // -1 is passed as the default for an absent "did" or "cid".
                    val deviceId = getIntAttribute(parser, "did", -1)!!
                    val connectionId = getIntAttribute(parser, "cid", -1)!!
                    // If the item tag appears again, a new item replaces the previous one, and
                    // children read before it are dropped.
                    response = ThermostatItem(deviceId, connectionId)
                    readItemFields(response, parser)
                } else {
                    // A START_TAG always has a name under the XmlPullParser contract, so the
                    // assertion holds here.
                    readChildElement(response, parser, elementName!!)
                }
            }
            parser.nextTag()
        }

        return response
    }

    /**
     * Tag names not listed here are ignored and then passed over by the loop's nextTag call.
     */
    private fun readChildElement(response: ThermostatItem, parser: XmlPullParser, elementName: String) {
        when (elementName) {
            "crtspl" -> response.setZoneCoolIds(RtsPiListParser().parseList(parser))
            "hrtspl" -> response.setZoneHeatIds(RtsPiListParser().parseList(parser))
            "etl" -> response.transparencyItems = ThermostatEventTransparencyListParser().parseList(parser)
            "cmpl" -> response.setZoneCoolLevels(SpiListParser().parseList(parser))
            "hmpl" -> response.setZoneHeatLevels(SpiListParser().parseList(parser))
            "sfml" -> response.periods = FmListParser().parseList(parser)
            "sstl" -> response.setSmartTriggers(SmartScheduleTriggerListParser().parseList(parser))
            "teal" -> response.setEventAlerts(ThermostatEventAlertListParser().parseList(parser))
            "ttti" -> response.scheduleRule = TicketResponseFieldParser().parseRoot(parser)
        }
    }

    /**
     * Every read supplies its own default for a missing attribute. A bare element therefore yields
     * zeros, false flags and empty strings, apart from the exceptions noted below.
     */
    protected fun readItemFields(response: ThermostatItem, parser: XmlPullParser) {
        response.label = getStringAttributeDefault(parser, "tn", "")
        response.temperature = getBoxedDouble(parser, "asb", 0.0)
        response.setpoint = getBoxedDouble(parser, "hsb", 0.0)
        response.minTemperature = getBoxedDouble(parser, "ct", 0.0)
        response.index = getIntAttribute(parser, "tu", 0)
        response.dateText = getStringAttributeDefault(parser, "ctd", "")
        response.statusCode = getIntAttribute(parser, "tm", 0)
        response.fanSpeed = getIntAttribute(parser, "pm", 0)
        response.isFanOn = getBooleanAttribute(parser, "ucws", false)
        response.setRunning(getBooleanAttribute(parser, "hpc", false))
        response.setSynced(getBooleanAttribute(parser, "sam", false))
        response.setLocked(getBooleanAttribute(parser, "scm", false))
        response.setHold(getBooleanAttribute(parser, "shm", false))
        response.mode = getIntAttribute(parser, "minvct", 0)
        response.setLevel(getIntAttribute(parser, "maxvct", 0))
        response.holdType = getIntAttribute(parser, "minvht", 0)
        response.subMode = getIntAttribute(parser, "maxvht", 0)
        response.isActive = getBooleanAttribute(parser, "sfm", false)
        response.setScheduleIds(getStringAttributeDefault(parser, "sfmi", ""))
        response.runCount = getIntAttribute(parser, "cfm", 0)
        response.setRuleIds(getStringAttributeDefault(parser, "sfdi", ""))
        response.setTriggerIds(getStringAttributeDefault(parser, "rtsid", ""))
        response.setStateIds(getStringAttributeDefault(parser, "esid", ""))
        response.isDirty = getBooleanAttribute(parser, "ss", false)
        response.setIsInMalfunction(getBooleanAttribute(parser, "mal", false))
        response.isCooling = getBooleanAttribute(parser, "ns", false)
        response.isEnabled = getBooleanAttribute(parser, "sac", false)
        response.isAuto = getBooleanAttribute(parser, "srts", false)
        response.maxTemperature = getBoxedDouble(parser, "fat", 0.0)
        response.priority = getIntAttribute(parser, "rtes", 0)
        response.isPending = getBooleanAttribute(parser, "scsis", false)
        // ruleText defaults to the string "0", not to an empty string.
        response.ruleText = getStringAttributeDefault(parser, "sm", "0")
        // humidity and outdoorTemperature default to 1.0 rather than 0.0.
        response.humidity = getBoxedDouble(parser, "sstep", 1.0)
        response.outdoorTemperature = getBoxedDouble(parser, "tstep", 1.0)
        response.isConnected = getBooleanAttribute(parser, "hdvs", false)
        // signal defaults to -1 when "hdv" is missing.
        response.signal = getIntAttribute(parser, "hdv", -1)
        response.isOnline = getBooleanAttribute(parser, "sha", false)
        response.isVisible = getBooleanAttribute(parser, "stps", false)
        response.note = getStringAttributeDefault(parser, "tpsud", "")
        response.description = getStringAttributeDefault(parser, "tpsu", "")
        // A missing "ppss" hands fromValue the numeric value of AvailabilityState.Unavailable.
        response.thermostatMode = AvailabilityState.fromValue(getIntAttribute(parser, "ppss", AvailabilityState.Unavailable.value))
        response.targetTemperature = getBoxedDouble(parser, "aspb", 0.0)
    }
}
