/*
 * Builds a RouterItem from the "did" and "dn" attributes of the current element, without reading
 * any child elements.
 */
package app.wifi.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import items.RouterItem
import org.xmlpull.v1.XmlPullParser

@StabilityInferred(parameters = 0)
internal class DeviceIdNameParser : AttributeParser<RouterItem>() {
    override fun parseElement(parser: XmlPullParser): RouterItem? {
        // Passes -1 as the default id and converts the result to Int, and passes an empty string
        // as the default name.
        val deviceId = getInteger(parser, "did", -1).toInt()
        val deviceName = getString(parser, "dn", "")

        return RouterItem(deviceId, deviceName)
    }
}
