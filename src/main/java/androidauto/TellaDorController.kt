/*
 * Logs in for Android Auto from a token. tellaDor builds an authenticated request through
 * RequestFactory, attaches a TellaDorCallback and submits the request on the inherited executor.
 * When login info arrives, the callback stores any dashboard response on the app instance and
 * connects the websocket. The error, finished, failure and text callbacks each report a false
 * login result.
 */
package androidauto

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data2.SessionManager2
import app.ambient.data2.SessionApi
import app.ambient.data.SystemGroupStoreDelegate
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.core2.AppHolder
import app.core2.SettingsStore
import app.events.model.PlatformType
import app.torvavio.RequestClient
import app.ui.UiModeHelper
import app.util2.FeatureFlags
import app.webservice.request.RequestFactory
import branding.Branding
import drasadex.DrasaDexNullRequest
import com.lorvirio.alarmmobile.android.webservice.response.CustomerLoginInfo
import login4.TellaDorHandler
import socket.SocketManager

@StabilityInferred(parameters = 0)
class TellaDorController(
    application: AlarmAppContract,
    requestProcessor: SessionManager2,
    listener: ViewCallbacks.ViewDispatcher,
    private val brandingManager: Branding,
    private val sessionInfoAdapter: SettingsStore,
) : BaseController(application, requestProcessor, listener), TellaDor {
    /**
     * Claims only DrasaDexNullRequest, matched by canonical name.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == DrasaDexNullRequest::class.java.canonicalName
    }

    /**
     * The result arrives asynchronously, only through TellaDorCallback and never as a return
     * value.
     */
    override fun tellaDor(tellaDorToken: String, cultureString: String) {
        // Binds the inherited executor and router to typed locals. The router is what the callback
        // receives as its SessionApi.
        val executor: RequestClient = executor
        val networkInterface: SessionApi = router

        // The request carries the injected SettingsStore, the culture string, the token, the
        // branding layout mode and Android Auto as the platform. It also carries whether the app
        // context is in dark mode and the current locale from FeatureFlags.
        val webRequest = RequestFactory.createUberTellaDorNewRequestWithAuth(
            sessionInfoAdapter,
            2155,
            cultureString,
            tellaDorToken,
            brandingManager.layoutMode,
            true,
            false,
            true,
            true,
            PlatformType.ANDROID_AUTO,
            UiModeHelper.isContextInDarkMode(AppHolder().getAppInstance().context),
            FeatureFlags.getCurrentLocale()
        )
        // The listener is attached before submission, so the callback is in place when the
        // response is handled.
        webRequest.setListener(TellaDorCallback(networkInterface))
        executor.submitRequest(webRequest)
    }

    private class TellaDorCallback(private val networkInterface: SessionApi) :
        TellaDorHandler() {

        protected override fun onTellaDorInfo(
            customerLoginInfo: CustomerLoginInfo,
            accountSetupUrl: String?
        ) {
            // A null dashboardResponse is skipped, so only a present response is stored before the
            // socket connects with the default customer id.
            customerLoginInfo.dashboardResponse?.let {
                AppHolder().getAppInstance().putResponse(it)
            }
            // Configure the websocket with the connection details returned by the login.
            SocketManager.initializeAndConnect(
                SystemGroupStoreDelegate().getDefaultCustomerId(),
                customerLoginInfo.webSocketEndPoint,
                customerLoginInfo.webSocketToken,
                customerLoginInfo.webSocketTokenVersion
            )
        }

        protected override fun onLoginError(url: String?) {
            // Each of these four handlers reports false, onLoginFinished included. onTellaDorInfo
            // makes no such call.
            notifyLoginResult(false)
        }

        protected override fun onLoginFinished() {
            notifyLoginResult(false)
        }

        override fun onFailure(throwable: Throwable?) {
            notifyLoginResult(false)
        }

        override fun onText(message: String?) {
            notifyLoginResult(false)
        }
    }

    companion object
}
