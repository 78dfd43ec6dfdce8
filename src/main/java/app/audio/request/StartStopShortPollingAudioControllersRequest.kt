/*
 * Requests the StartStopShortPollingAudioControllers action with StartPolling from PollingRequest
 * and a SendPushOnTimeout flag, and parses the reply with the matching response parser.
 */
package app.audio.request

import app.audio.parse.StartStopShortPollingAudioControllersResponseParser
import com.lorvirio.alarmmobile.model.audio.webservice.response.StartStopShortPollingAudioControllersResponse
import org.xmlpull.v1.XmlPullParser

class StartStopShortPollingAudioControllersRequest(customerId: Int, sendPushOnTimeOut: Boolean, startPolling: Boolean)
    : PollingRequest<StartStopShortPollingAudioControllersResponse>(customerId, startPolling) {
    /**
     * This runs after PollingRequest's init block, so StartPolling is added before
     * SendPushOnTimeout; the flag is sent as "true" or "false".
     */
    init {
        addParameter("SendPushOnTimeout", sendPushOnTimeOut.toString())
    }

    override fun getActionName(): String {
        return "StartStopShortPollingAudioControllers"
    }

    override fun parseXml(parser: XmlPullParser): StartStopShortPollingAudioControllersResponse {
        return StartStopShortPollingAudioControllersResponseParser().parse(parser)
    }
}
