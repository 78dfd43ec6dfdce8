/*
 * Contract for issuing a session login request, with a listener that callers may omit.
 */
package session.login

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.webservice.response.LoginWithSessionResponse

interface LoginWithSessionRequester : ViewCallbacks {
    /**
     * The listener defaults to null, so callers may fire the request without a response callback.
     */
    fun doLoginWithSessionRequest(
        customerId: Int,
        applicationBuildNumber: Int,
        cultureString: String,
        password: String,
        listener: MwsRequest<LoginWithSessionResponse?>? = null,
    )
}
