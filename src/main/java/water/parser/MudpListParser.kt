/*
 * Turns each "mudp" element of a list into a MeterUsageDataPoint, using a new MudpParser for each
 * item.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import app.model.MeterUsageDataPoint
import org.xmlpull.v1.XmlPullParser

class MudpListParser : XmlListParser<MeterUsageDataPoint>() {
    override fun getTagName(): String {
        return "mudp"
    }

    override fun parseItem(parser: XmlPullParser): MeterUsageDataPoint {
        return MudpParser().parse(parser)
    }
}
