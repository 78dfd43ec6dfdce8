/*
 * Builds one RemoteTemperatureSensorItem from a sensor element's attributes in a single pass. Ids,
 * description, pairing, malfunction, temperature, step, threshold, update and humidity flags,
 * humidity and units are each read with a fallback default, then passed positionally to the
 * constructor.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import org.xmlpull.v1.XmlPullParser

/**
 * [AttributeParser] implementation used to parse a singular RemoteTemperatureSensorItem.
 */
class RemoteTemperatureSensorItemParser  : AttributeParser<RemoteTemperatureSensorItem>() {
    protected override fun parseElement(parser: XmlPullParser): RemoteTemperatureSensorItem {
        // parse fields from attribute parser
        val deviceId: Int = getInteger(parser, "did", -1)
        val customerId: Int = getInteger(parser, "cid", -1)
        val description: String = getString(parser, "desc", "")
        val paired: Boolean = getBoolean(parser, "paired", false)
        // pdid falls back to -1 like did and cid, while humid below falls back to 0.
        val pairedDeviceId: Int = getInteger(parser, "pdid", -1)
        val malfunction: Boolean = getBoolean(parser, "mal", false)
        val temperature: Double = getDouble(parser, "temp", 0.0)
        // step falls back to 1.0 rather than the 0.0 used for temp.
        val step: Double = getDouble(parser, "step", 1.0)
        val temperatureOutsideOfThreshold: Boolean = getBoolean(parser, "iott", false)
        val updateCommandWasSent: Boolean = getBoolean(parser, "ucws", false)
        val hasRealValue: Boolean = getBoolean(parser, "hrv", false)
        val supportsHumidityDisplay: Boolean = getBoolean(parser, "shd", false)
        val humidity: Int = getInteger(parser, "humid", 0)
        // tu falls back to 1, not 0.
        val tempUnits: Int = getInteger(parser, "tu", 1)


        // Arguments are positional, so their order must match the constructor's parameters;
        // swapping two same-typed values such as paired and malfunction would still compile but
        // assign the wrong fields.
        return RemoteTemperatureSensorItem(deviceId, customerId, description, paired, pairedDeviceId, malfunction, temperature, step, temperatureOutsideOfThreshold,updateCommandWasSent, hasRealValue, supportsHumidityDisplay, humidity, tempUnits)
    }
}
