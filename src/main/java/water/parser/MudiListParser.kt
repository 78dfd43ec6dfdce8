/*
 * Turns each "mudi" element of a list into a MeterUsageDataItem, using a new MudiParser for each
 * item.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import app.model.MeterUsageDataItem
import org.xmlpull.v1.XmlPullParser

class MudiListParser : XmlListParser<MeterUsageDataItem>() {
    override fun getTagName(): String {
        return "mudi"
    }

    override fun parseItem(parser: XmlPullParser): MeterUsageDataItem {
        return MudiParser().parse(parser)
    }
}
