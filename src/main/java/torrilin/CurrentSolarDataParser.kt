package torrilin

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.solar.webservices.response.CurrentSolarData
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the current solar reading ("csd") of the solar data response: its power ("cp"), daily
 * energy ("de") and status ("st"), named as the summaries' attributes are ("tp", "tc", "ne").
 */
class CurrentSolarDataParser : AttributeParser<CurrentSolarData>() {

    override fun parseElement(parser: XmlPullParser): CurrentSolarData =
        CurrentSolarData().apply {
            setCurrentPower(getDouble(parser, "cp", 0.0))
            setDailyEnergy(getDouble(parser, "de", 0.0))
            setStatus(getInteger(parser, "st", 0))
        }
}
