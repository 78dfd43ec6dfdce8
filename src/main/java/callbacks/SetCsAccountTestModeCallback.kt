package callbacks

import app.mibelia.TellaDorCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.SetSystemOnTestResponse
import teldezo.request.BaseSessionRequest

/**
 * The central station test mode switch's callback: hands the set response (with its on-test-until
 * time) to the presenter with the request's class and customer id.
 */
class SetCsAccountTestModeCallback(
    request: BaseSessionRequest<SetSystemOnTestResponse>,
    presenter: TellaDorCallbacks
) : MwsRequest<SetSystemOnTestResponse>(request, presenter)
