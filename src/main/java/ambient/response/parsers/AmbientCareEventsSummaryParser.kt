/*
 * Builds a GetAmbientGartaNiaEventsSummaryResponse from XML pull events. parseElement creates the
 * response and hands it to ResponseParser.parseResponse with this parser's root tag, and
 * parseChild routes the care-receiver status element to AmbientGartaNiaItemParser while other
 * children go to the base handling.
 */
package ambient.response.parsers

import app.ambient.parser.AmbientGartaNiaItemParser
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

@Suppress("TooManyFunctions")
class GetAmbientGartaNiaEventsSummaryParser
    : ResponseParser<GetAmbientGartaNiaEventsSummaryResponse>() {

    override fun parseElement(parser: XmlPullParser): GetAmbientGartaNiaEventsSummaryResponse {
        return GetAmbientGartaNiaEventsSummaryResponse().apply {
            parseResponse(AMBIENT_CARE_RECEIVER_SUMMARY_RESPONSE, this, parser)
        }
    }

    override fun parseChild(
        name: String?,
        t: GetAmbientGartaNiaEventsSummaryResponse?,
        parser: XmlPullParser?
    ) {

        // The match uses the parser's current tag name rather than the name argument, and a null
        // parser compares as null and falls through to the base class.
        if (parser?.name == AMBIENT_CARE_RECEIVER_STATUS) {
            // The care receiver element is only consumed when there is a response to fill
            t?.gartaNia = AmbientGartaNiaItemParser().parseRoot(parser)
        } else {
            super.parseChild(name, t, parser)
        }
    }

    companion object {
        private const val AMBIENT_CARE_RECEIVER_SUMMARY_RESPONSE = "acres"
        private const val AMBIENT_CARE_RECEIVER_STATUS = "acr"
    }
}
