/*
 * Parses a gtlr response into a GetThermostatsListResponse. Common fields are read by the base
 * class, plus the ssrts flag for showing the remote temperature sensor card. A tl child becomes
 * the thermostat list and an rtsl child the remote temperature sensor list. Any other child goes
 * to the base parser's handling.
 */
package app.thermostat.xml

import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsers.ResponseParser

class ThermostatsListResponseParser  : ResponseParser<GetThermostatsListResponse>() {
    @Throws(IOException::class, XmlPullParserException::class)
    protected override fun parseElement(parser: XmlPullParser): GetThermostatsListResponse {
        val response: GetThermostatsListResponse = GetThermostatsListResponse()
        parseResponse("gtlr", response, parser)
        return response
    }

    protected override fun parseCommonResponseFields(response: GetThermostatsListResponse?, parser: XmlPullParser?) {
        // Base fields are read first, then ssrts is added, falling back to false.
        super.parseCommonResponseFields(response, parser)
        run { if (response != null) run { val b: Boolean = getBoolean(parser, "ssrts", false)
            response.showRemoteTempSensorMobileAppCard = b
        } }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    protected override fun parseChild(name: String?, response: GetThermostatsListResponse?, parser: XmlPullParser?) {
        // Each list replaces its field outright, so a second tl child would overwrite the list
        // from the first.
        if (name == "tl") {
            run { if (response != null) run { val list: ArrayList<ThermostatItem> = ThermostatItemListParser().parse(parser)
                response.thermostatsList = list
            } }
        } else {
            if (name == "rtsl") {
                // The sensor list parser uses its default rts item tag.
                run { if (response != null) run { val list: ArrayList<RemoteTemperatureSensorItem> = RemoteTemperatureSensorListParser().parse(parser)
                    response.remoteTemperatureSensorsList = list
                } }
            } else {
                // Children not matched here go to the base class, so shared child handling still
                // applies.
                super.parseChild(name, response, parser)
            }
        }
    }

    companion object {
    }
}
