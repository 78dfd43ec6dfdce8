package callbacks

import app.ambient.data2.SessionApi
import app.teldezo.MwsRequest
import app.velretia.SetCsAccountTestModeRequest
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.SetSystemOnTestResponse

/**
 * The system-on-test switch's answer goes back to the controller's listener, as any request's
 * does.
 */
class SetCsAccountTestModeCallback(request: SetCsAccountTestModeRequest, api: SessionApi) :
    MwsRequest<SetSystemOnTestResponse>(request, api)
