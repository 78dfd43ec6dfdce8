/*
 * Builds one TellaLixDevice only from the current element's attributes, reading no child tags,
 * with fallback values for each of its four fields.
 */
package tellalix.parser

import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDevice
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceState
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class TellaLixDeviceParser : AttributeParser<TellaLixDevice>() {
    override fun parseElement(parser: XmlPullParser): TellaLixDevice =
            TellaLixDevice(
                    id = getInteger(parser, "id", -1),
                    name = getString(parser, "name", ""),
                    deviceStatusEnumValue = getInteger(parser, "s", TellaLixDeviceState.UNKNOWN.value),
                    troubleConditionType = getInteger(parser, "tct", -1)
            )
}
