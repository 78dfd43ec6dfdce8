package torrilin

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.solar.webservices.response.TodaySolarProductionData
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the dashboard's today's solar production ("tsd"). The data's names are given only for its
 * JSON form; no file gives its XML attribute names, so it is not read.
 */
class TodaySolarProductionDataParser : AttributeParser<TodaySolarProductionData>() {
    override fun parseElement(parser: XmlPullParser): TodaySolarProductionData =
        throw UnsupportedOperationException("the XML names of today's solar production are not given by any file")
}
