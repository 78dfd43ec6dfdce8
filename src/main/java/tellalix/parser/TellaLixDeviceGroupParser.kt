/*
 * Reads one device group element from its attributes, then walks its child tags and hands a device
 * list child to TellaLixDeviceListParser, returning the group with that list set.
 */
package tellalix.parser

import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

/**
 * XML parser for [TellaLixDeviceGroup]
 */
class TellaLixDeviceGroupParser : AttributeParser<TellaLixDeviceGroup>() {
    override fun parseElement(parser: XmlPullParser): TellaLixDeviceGroup {
        val depth = parser.depth
        val deviceGroupItem = TellaLixDeviceGroup(
            id = getInteger(parser, ID, -1),
            name = getString(parser, NAME, ""),
            sirenActivated = getBoolean(parser, SIREN_ACTIVATED, false),
            countdownDurationSeconds = getInteger(parser, COUNTDOWN_DURATION_SECONDS, 10)
        )

        // Stops only at the end tag at the group's starting depth, so end tags of nested children
        // do not end the loop; nextTag skips whitespace text between tags.
        while (!(parser.eventType == XmlPullParser.END_TAG && parser.depth == depth)) {

            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    // Other child tags are ignored, and a second device list tag would replace the
                    // first list.
                    DEVICE_LIST -> deviceGroupItem.deviceList = TellaLixDeviceListParser().parse(parser)
                }
            }

            parser.nextTag()
        }
        return deviceGroupItem
    }

    private companion object {
        const val ID = "gid"
        const val NAME = "gn"
        const val SIREN_ACTIVATED = "sa"
        const val COUNTDOWN_DURATION_SECONDS = "cds"
        const val DEVICE_LIST = "dl"
    }
}
