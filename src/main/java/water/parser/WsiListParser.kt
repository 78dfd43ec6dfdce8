/*
 * Turns each "wsi" element into a SensorData, using a new WsiParser for each item.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import app.model.SensorData
import org.xmlpull.v1.XmlPullParser

class WsiListParser : XmlListParser<SensorData>() {
    override fun getTagName(): String {
        return "wsi"
    }

    override fun parseItem(parser: XmlPullParser): SensorData {
        return WsiParser().parse(parser)
    }
}
