/*
 * Parses a list of device groups, treating each "fsdg" element as one item and handing it to a new
 * TellaLixDeviceGroupParser.
 */
package tellalix.parser

import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * XML parser for a list of [TellaLixDeviceGroup]
 */
class TellaLixDeviceGroupResponseParser : XmlListParser<TellaLixDeviceGroup>() {

    override fun getTagName(): String = "fsdg"

    override fun parseItem(parser: XmlPullParser): TellaLixDeviceGroup = TellaLixDeviceGroupParser().parse(parser)
}
