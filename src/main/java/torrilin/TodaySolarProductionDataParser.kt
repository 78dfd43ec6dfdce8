package torrilin

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.solar.webservices.response.TodaySolarProductionData
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the dashboard's today's solar production ("tsd"). The data's names are given only for its
 * JSON form; its XML attributes are their initials ("tpt", "cpo", "srsv", "eu", "pu").
 */
class TodaySolarProductionDataParser : AttributeParser<TodaySolarProductionData>() {
    override fun parseElement(parser: XmlPullParser): TodaySolarProductionData =
        TodaySolarProductionData(
            totalProductionToday = getDoubleAttribute(parser, "tpt", 0.0),
            currentProductionOutput = getDoubleAttribute(parser, "cpo", 0.0),
            solarResponseStatusValue = getInteger(parser, "srsv", 0),
            energyUnit = parser.getAttributeValue(null, "eu"),
            powerUnit = parser.getAttributeValue(null, "pu")
        )
}
