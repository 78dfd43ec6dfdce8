/*
 * Presenter that sends login setup and account recovery requests and relays their outcomes to the
 * view dispatcher. Each request method builds its request from the user login and a culture string
 * derived from the application context. It runs the request with a callback and posts the reaction
 * through a handler. A text reply or a failure shows a dialog for the sent request, while a parsed
 * result is shown with a null state. canHandle claims both request classes by canonical name.
 */
package login2

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.security.ResultCallback
import app.threading.MainThreadHandler2
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.android.feature.login.helper.webservice.response.AccountRecoveryResponse
import com.lorvirio.alarmmobile.android.feature.login.helper.webservice.response.LoginSetupResponse
import login.request2.AccountRecoveryRequest
import login.request2.LoginSetupRequest

class LoginPresenter(private val application: AlarmAppContract, requestProcessor: RequestClient,
                     val listener: ViewCallbacks.ViewDispatcher)
    : BaseController(application, requestProcessor, listener), LoginContract {
    /**
     * Shared by both callbacks, so every view update goes through handler.post instead of being
     * called directly from the callback.
     */
    private val handler = MainThreadHandler2()
    override fun requestLoginSetup(userLogin: String) {
        val systemCulture = BaseStringUtils.buildCultureString(application.context)
        val request = LoginSetupRequest(userLogin, systemCulture)

        runWithCallback(request, object : ResultCallback<LoginSetupResponse> {
            override fun onText(text: String) {
                // Text and failure outcomes are handled alike; neither the text nor the throwable
                // reaches the view, only the original request.
                handler.post { listener.showDialogWithListener(request, null) }
            }

            override fun onFailure(t: Throwable) {
                handler.post { listener.showDialogWithListener(request, null) }
            }

            override fun onResult(result: LoginSetupResponse) {
                handler.post { listener.showResultWithState(result, null) }
            }
        })
    }

    override fun canHandle(requestClass: String): Boolean {
        // Matching is by exact canonical name, so subclasses of either request class are not
        // claimed.
        return (LoginSetupRequest::class.java.canonicalName == requestClass
                || AccountRecoveryRequest::class.java.canonicalName == requestClass)
    }

    override fun requestAccountRecovery(userLogin: String) {
        val systemCulture = BaseStringUtils.buildCultureString(application.context)
        val request = AccountRecoveryRequest(userLogin, systemCulture)

        runWithCallback(request, object : ResultCallback<AccountRecoveryResponse> {
            override fun onText(text: String) {
                handler.post { listener.showDialogWithListener(request, null) }
            }

            override fun onFailure(t: Throwable) {
                handler.post { listener.showDialogWithListener(request, null) }
            }

            override fun onResult(result: AccountRecoveryResponse) {
                handler.post { listener.showResultWithState(result, null) }
            }
        })
    }
}
