/*
 * Parses a device list, treating each "fsd" element as one device handled by a new
 * TellaLixDeviceParser; TellaLixDeviceGroupParser uses it for a group's device list.
 */
package tellalix.parser

import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDevice
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * XML parser for array of [TellaLixDevice]
 */
class TellaLixDeviceListParser : XmlListParser<TellaLixDevice>() {

    companion object {}

    override fun getTagName(): String = "fsd"

    override fun parseItem(parser: XmlPullParser?): TellaLixDevice = TellaLixDeviceParser().parse(parser)
}
