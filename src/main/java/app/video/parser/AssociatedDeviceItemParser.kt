/*
 * Builds an AssociatedDeviceItem from the DeviceId and IsPrimaryPairing attributes of the current
 * XML element.
 */
package app.video.parser

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.AssociatedDeviceItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AssociatedDeviceItemParser : AttributeParser<AssociatedDeviceItem>() {
    override fun parseElement(parser: XmlPullParser?): AssociatedDeviceItem {
        // DeviceId falls back to -1 and IsPrimaryPairing to false when their defaults are used.
        return AssociatedDeviceItem(getIntAttribute(parser, "DeviceId", -1), getBooleanAttribute(parser, "IsPrimaryPairing", false))
    }
}
