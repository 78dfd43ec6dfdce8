/*
 * Builds a session request for the GetAudioControllersList action, sending a ForceUpdate flag as a
 * parameter and turning the XML reply into a GetAudioControllersResponse through
 * GetAudioControllersResponseParser.
 */
package app.audio.request

import app.audio.parse.GetAudioControllersResponseParser
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser

class GetAudioControllersRequest : BaseSessionRequest<GetAudioControllersResponse> {
    /**
     * JvmOverloads lets Java callers leave out the trailing flags, which then default to false;
     * ForceUpdate is sent as the text "true" or "false".
     */
    @JvmOverloads constructor(customerId: Int, forceUpdate: Boolean = false, suppressServerErrorMessage: Boolean = false, forceServerError: Boolean = false) : super(customerId, suppressServerErrorMessage, forceServerError) {
        addParameter("ForceUpdate", forceUpdate.toString())
    }

    override fun getActionName(): String {
        return "GetAudioControllersList"
    }

    override fun parseXml(parser: XmlPullParser): GetAudioControllersResponse {
        return GetAudioControllersResponseParser().parse(parser)
    }
}
