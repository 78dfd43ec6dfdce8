/*
 * Controller that builds a session login request and sends it through the inherited BaseController
 * machinery. It also reports which request class it is responsible for.
 */
package session.login

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.core2.SettingsStore
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.webservice.response.LoginWithSessionResponse
import app.webservice.request.LoginWithSessionRequest

class LoginWithSessionRequesterImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val sessionInfoAdapter: SettingsStore,
    private val requestBuilder: LoginWithSessionRequestBuilder = LoginWithSessionRequestBuilder(),
) : BaseController(application, requestProcessor, listener),
    LoginWithSessionRequester {

    override fun doLoginWithSessionRequest(
        customerId: Int,
        applicationBuildNumber: Int,
        cultureString: String,
        password: String,
        listener: MwsRequest<LoginWithSessionResponse?>?,
    ) {
        // The request is built first from the stored session settings, then handed with the
        // possibly null listener to sendRequestWithCallback.
        sendRequestWithCallback(
            requestBuilder.buildLoginWithSessionRequest(
            sessionInfoAdapter, customerId, applicationBuildNumber, cultureString, password
        ), listener)
    }


    /**
     * Matching uses the canonical class name string, so the caller must pass exactly that format
     * for this controller to claim the request.
     */
    override fun canHandle(requestClass: String): Boolean {
       return LoginWithSessionRequest::class.java.getCanonicalName() == requestClass
    }
}
