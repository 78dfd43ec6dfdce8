/*
 * Reads the attributes of one "wsi" element into a SensorData: ids, name, flood state and
 * malfunction flag.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import app.model.SensorData
import org.xmlpull.v1.XmlPullParser

class WsiParser : AttributeParser<SensorData>() {
    override fun parseElement(parser: XmlPullParser): SensorData {
        // Missing ids become -1, a missing "ws" becomes 0 and is stored as status.
        val id = getInteger(parser, "wid", -1).toInt()
        val customerId = getInteger(parser, "cid", -1).toInt()
        val name = getString(parser, "wn", "")
        val floodState = getInteger(parser, "ws", 0).toInt()
        val malfunction = getBoolean(parser, "malf", false)

        return SensorData(
            id = id,
            customerId = customerId,
            name = name,
            status = floodState,
            malfunction = malfunction,
        )
    }
}
