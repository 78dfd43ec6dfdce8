/*
 * Turns each "mdmi" element of a list into a MeterDataModelItem, using a new MdmiParser for each
 * item.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import app.model.MeterDataModelItem
import org.xmlpull.v1.XmlPullParser

class MdmiListParser : XmlListParser<MeterDataModelItem>() {
    override fun getTagName(): String {
        return "mdmi"
    }

    override fun parseItem(parser: XmlPullParser): MeterDataModelItem {
        return MdmiParser().parse(parser)
    }
}
