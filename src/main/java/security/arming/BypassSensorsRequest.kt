/*
 * A session request for the BypassSensors action that sends the lists of sensors to bypass and to
 * unbypass as two parameters and turns the XML reply into a BypassSensorsResponse.
 */
package security.arming

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.BypassSensorsResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import security.parser.ResponseParser

class BypassSensorsRequest(
        customerId: Int,
        sensorsToBypass: String,
        sensorsToUnbypass: String
) : BaseSessionRequest<BypassSensorsResponse>(customerId) {

    override fun getActionName(): String = "BypassSensors"

    override fun parseXml(parser: XmlPullParser): BypassSensorsResponse {

        // The cast throws ClassCastException if ResponseParser yields any other response type.
        return ResponseParser().parse(parser) as BypassSensorsResponse
    }

    init {

        addParameter("SensorsToBypassList", sensorsToBypass)
        addParameter("SensorsToUnbypassList", sensorsToUnbypass)
    }
}
