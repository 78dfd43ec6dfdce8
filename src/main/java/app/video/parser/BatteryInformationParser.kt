/*
 * Reads the battery attributes of the current element into a BatteryInformation value.
 */
package app.video.parser

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.BatteryInformation
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class BatteryInformationParser : AttributeParser<BatteryInformation>() {
    override fun parseElement(parser: XmlPullParser?): BatteryInformation {
        val isBatteryPowered = getBooleanAttribute(parser, "IsBatteryPowered", false)
        // The fallbacks are -1 for BatteryLevel and false for IsBatteryPowered, so callers get
        // those values whenever the defaults are used.
        val batteryLevelPercentage = getIntAttribute(parser, "BatteryLevel", -1)

        return BatteryInformation(isBatteryPowered, batteryLevelPercentage)
    }
}
