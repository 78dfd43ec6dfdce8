/*
 * Reads one "mudi" element into a MeterUsageDataItem: timeframe, axis maximum and average usage
 * from attributes, then its nested "mudp" data points.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import app.model.MeterUsageDataItem
import org.xmlpull.v1.XmlPullParser

class MudiParser : AttributeParser<MeterUsageDataItem>() {
    override fun parseElement(parser: XmlPullParser): MeterUsageDataItem {
        val response = MeterUsageDataItem()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: MeterUsageDataItem, parser: XmlPullParser) {
        // A missing timeframe becomes 0, while a missing maximum or average becomes -1.
        response.meterUsageTimeframe = getInteger(parser, "mut", 0).toInt()
        response.maxYAxisValue = getInteger(parser, "myav", -1).toInt()
        response.averageMeterUsage = getInteger(parser, "amu", -1).toInt()

        // Get the values in the list
        val meterUsageDataPoints = MudpListParser().parse(parser)
        response.meterUsageDataPoints = meterUsageDataPoints
    }
}
