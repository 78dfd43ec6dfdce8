/*
 * Builds a GetTalsaRenParticipantsResponse from XML. parseElement creates the response and passes
 * it to parseResponse with the list root tag. parseChild fills the care-receiver item list through
 * AmbientGartaNiaParser and the unassociated device list through AmbientDeviceResponseParser, and
 * leaves every other element to the base class.
 */
package ambient.response.parsers

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

@Suppress("TooManyFunctions")
class GetAmbientTalsaRenParticipantsParser :
    ResponseParser<GetTalsaRenParticipantsResponse>() {

    override fun parseElement(parser: XmlPullParser?): GetTalsaRenParticipantsResponse {
        return GetTalsaRenParticipantsResponse().apply {
            parseResponse(AMBIENT_CARE_RECEIVER_LIST_RESPONSE, this, parser)
        }
    }

    override fun parseChild(name: String?, response: GetTalsaRenParticipantsResponse, parser: XmlPullParser?) {
        // Dispatch is on the name argument, so a null name matches neither constant and goes to
        // the base class.
        when (name) {
            AMBIENT_CARE_RECEIVER_STATUS_LIST -> {
                response.ambientGartaNiaItems = AmbientGartaNiaParser().parse(parser)
            }
            AMBIENT_DEVICE_LIST -> {
                val cameraList = AmbientDeviceResponseParser().parse(parser)
                response.unassociatedAmbientDevices = cameraList
            }
            else -> super.parseChild(name, response, parser)
        }
    }

    companion object {
        private const val AMBIENT_CARE_RECEIVER_LIST_RESPONSE = "acrl"
        private const val AMBIENT_CARE_RECEIVER_STATUS_LIST = "acrs"
        private const val AMBIENT_DEVICE_LIST = "advcs"
    }
}
