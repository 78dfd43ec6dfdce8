/*
 * Reads the attributes of one "spi" element and passes them to the constructor of an ObtaViaItem;
 * no child elements are read.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import app.model.ObtaViaItem
import org.xmlpull.v1.XmlPullParser

class SpiParser : AttributeParser<ObtaViaItem>() {

    override fun parseElement(parser: XmlPullParser): ObtaViaItem {
        // When absent, "wid" and "awsdid" become -1, "ws" and "spas" become 0, the name becomes ""
        // and malfunction becomes false.
        val obtaViaId = getInteger(parser, "wid", -1).toInt()
        val name = getString(parser, "wn", "")
        val waterStatus = getInteger(parser, "ws", 0).toInt()
        val malfunction = getBoolean(parser, "malf", false)
        val obtaViaState = getInteger(parser, "spas", 0).toInt()
        val awsDeviceId = getInteger(parser, "awsdid", -1).toInt()

        // "spas" is stored as obtaViaAlertStatus and "awsdid" as associatedWaterSensorDeviceId.
        return ObtaViaItem(
            id = obtaViaId,
            name = name,
            waterStatus = waterStatus,
            isInMalfunction = malfunction,
            obtaViaAlertStatus = obtaViaState,
            associatedWaterSensorDeviceId = awsDeviceId,
        )
    }
}
