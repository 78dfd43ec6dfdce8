/*
 * The default createCommand wraps a session request, the session API and a desired status into an
 * OnOffSwitchesModelRequest, so implementers get it without overriding.
 */
package switches5

import app.ambient.data2.SessionApi
import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.OnOffSwitchesResponse
import teldezo.request.BaseSessionRequest
import switches4.OnOffSwitchesModelRequest

interface SwitchCommandFactory {
    fun createCommand(request: BaseSessionRequest<OnOffSwitchesResponse>,
                      appNetworkInterface: SessionApi, desiredStatus: Int): OnOffSwitchesModelRequest {
        return OnOffSwitchesModelRequest(request, appNetworkInterface, desiredStatus)
    }
}
