/*
 * Builds a GarageDoorItem from the attributes of the current XML element. The two ids become
 * constructor arguments, and readFields then fills in the remaining fields.
 */
package garage.parser

import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class GarageDoorItemParser : AttributeParser<GarageDoorItem>() {

    override fun parseElement(parser: XmlPullParser): GarageDoorItem {
        // Both ids are read with -1 as the default value before the non-null assertions.
        val deviceId = getInteger(parser, "did", -1)
        val customerId = getInteger(parser, "cid", -1)

        return GarageDoorItem(deviceId!!, customerId!!).apply {
            readFields(this, parser)
        }
    }

    protected fun readFields(response: GarageDoorItem, parser: XmlPullParser) {
        // Each remaining field is read with its own default: an empty name, a status of -1, and
        // false for every flag.
        response.garageDoorName = getString(parser, "dn", "")
        response.garageDoorStatus = getInteger(parser, "gds", -1)
        response.isPositionUnknown = getBoolean(parser, "ipu", false)
        response.isInMalfunction = getBoolean(parser, "io", false)
        response.supportsRemoteControl = getBoolean(parser, "src", false)
        response.supportsAndroidAuto = getBoolean(parser, "saa", false)
        response.shouldHideDeviceStatus = getBoolean(parser, "ih", false)
    }
}
