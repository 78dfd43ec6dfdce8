package torrilin

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.solar.webservices.response.CurrentSolarData
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the current solar reading ("csd") of the solar data response. The attribute names of its
 * power, daily energy and status are given by no file.
 */
class CurrentSolarDataParser : AttributeParser<CurrentSolarData>() {

    override fun parseElement(parser: XmlPullParser): CurrentSolarData =
        throw UnsupportedOperationException("the csd attribute names are not given by any file")
}
