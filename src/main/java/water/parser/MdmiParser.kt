/*
 * Reads one "mdmi" element into a MeterDataModelItem: first its device id attribute, then its
 * nested usage data list.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import app.model.MeterDataModelItem
import org.xmlpull.v1.XmlPullParser

class MdmiParser : AttributeParser<MeterDataModelItem>() {
    override fun parseElement(parser: XmlPullParser): MeterDataModelItem {
        val response = MeterDataModelItem()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: MeterDataModelItem, parser: XmlPullParser) {
        // A missing "did" attribute yields -1.
        response.deviceId = getInteger(parser, "did", -1).toInt()

        // Get the items in the usage data list
        val meterUsageDataList = MudiListParser().parse(parser)
        response.meterUsageData = meterUsageDataList
    }
}
