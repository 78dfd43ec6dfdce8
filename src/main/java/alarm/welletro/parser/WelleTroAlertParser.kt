/*
 * Parses a response element into a GetWelleTroAlertResponse. parseElement creates the response and
 * passes it to parseResponse with the element name "gswar". Children named "swad" are parsed by
 * WelleTroAlertDataParser, and every other child goes to ResponseParser's own parseChild.
 */
package alarm.welletro.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.GetWelleTroAlertResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

@StabilityInferred(parameters = 0)
class WelleTroAlertParser : ResponseParser<GetWelleTroAlertResponse>() {
    protected override fun parseElement(parser: XmlPullParser?): GetWelleTroAlertResponse {
        val response = GetWelleTroAlertResponse()
        parseResponse("gswar", response, parser)
        return response
    }

    protected override fun parseChild(
        name: String,
        response: GetWelleTroAlertResponse,
        parser: XmlPullParser
    ) {
        when (name) {
            "swad" -> {
                response.welleTroAlertData = WelleTroAlertDataParser().parseRoot(parser)
            }

            else -> {
                // Lets ResponseParser handle any child name that this parser does not recognise.
                super.parseChild(name, response, parser)
            }
        }
    }

    companion object
}
