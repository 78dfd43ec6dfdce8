/*
 * Reads one "mudp" element into a MeterUsageDataPoint: its timestamp, usage and timeframe average
 * from attributes, then its nested "wi" issue list.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import java.util.TimeZone
import app.model.MeterUsageDataPoint
import org.xmlpull.v1.XmlPullParser
import app.util4.DateUtils2

class MudpParser : AttributeParser<MeterUsageDataPoint>() {
    override fun parseElement(parser: XmlPullParser): MeterUsageDataPoint {
        val response = MeterUsageDataPoint()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: MeterUsageDataPoint, parser: XmlPullParser) {
        // "dt" is parsed as an XML date in the device's default time zone, and a missing attribute
        // hands "" to the date helper.
        val date = DateUtils2.parseXmlDateWithTimeZone(getString(parser, "dt", ""), TimeZone.getDefault())
        response.dateTime = date
        // Both "u" and "aft" become -1 when absent.
        response.usage = getInteger(parser, "u", -1).toInt()
        response.averageForTimeframe = getInteger(parser, "aft", -1).toInt()

        // Get the items in the issues list
        val currentIssues = WiListParser().parse(parser)
        response.issues = currentIssues
    }
}
