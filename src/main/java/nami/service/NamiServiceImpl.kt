/*
 * Implements NamiService by asking NamiModule for a request built from the stored SystemGroupStore
 * and passing it to serviceCaller.sendTeldeZoRequest, suspending until the typed response comes
 * back. serviceCaller comes from BaseController, which is given the application, request client
 * and listener. Default arguments let callers pass only the application and listener.
 */
package nami.service

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.GenerateNamiSessionCodeResponse
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.GetNamiSdkConfigurationResponse
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiCreateAccountResponse
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiGetAccountStatusResponse

/**
 * requestProcessor defaults to a new SessionManager2 and goes only to BaseController, while
 * msaManager and requestBuilder are kept as fields that every call reuses.
 */
class NamiServiceImpl(
        application: AlarmAppContract?,
        listener: ViewCallbacks.ViewDispatcher?,
        requestProcessor: RequestClient = SessionManager2(),
        private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
        private val requestBuilder: NamiModule = NamiModule()
) : BaseController((application), requestProcessor, listener), NamiService {
    override suspend fun fetchSdkConfiguration(): GetNamiSdkConfigurationResponse {
        // Sends the request built by NamiModule.provideCreateRequest, which is the SDK
        // configuration request.
        return serviceCaller.sendTeldeZoRequest(requestBuilder.provideCreateRequest(msaManager))
    }

    override suspend fun generateSessionCode(): GenerateNamiSessionCodeResponse {
        return serviceCaller.sendTeldeZoRequest(requestBuilder.provideSessionRequest(msaManager))
    }

    override fun canHandle(requestClass: String): Boolean {
        return false
    }

    override suspend fun getAccountStatus(): NamiGetAccountStatusResponse {
        return serviceCaller.sendTeldeZoRequest(requestBuilder.provideStatusRequest(msaManager))
    }

    override suspend fun createAccount(): NamiCreateAccountResponse {
        return serviceCaller.sendTeldeZoRequest(requestBuilder.provideAccountRequest(msaManager))
    }
}
