/*
 * Fetches an access token through a token request handler and, when the token result arrives,
 * registers the new Firebase token together with the returned identity. The handler is built
 * lazily with this object as its listener, so the outcome comes back through the two overridden
 * callbacks rather than as a return value, and sendFirebaseToken must be called to start the flow.
 */
package voice.push

import android.os.Bundle
import ambient.voice.flow.AppProvidersModule
import ambient.voice.flow.ErrorToaster
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.security.WebRequest
import app.voice.TokenRequestHandler
import voice.TwilioGenerateTokenRequest
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.TwilioAccessTokenResult

class FirebaseTokenUpdateUseCase(
    private val alarmApplication: AlarmAppContract,
    private val newFirebaseToken: String,
    private val injectorUtils: AppProvidersModule = AppProvidersModule()
) : NoOpRequestListener() {

    // region view model helpers
    private val callViewModel: TokenRequestHandler by lazy { injectorUtils.provideClient(alarmApplication, this) }

    /**
     * Built only on first use, which happens only when the token request fails.
     */
    private val serviceHelper: ErrorToaster by lazy { injectorUtils.provideErrorToaster(alarmApplication.context) }
    //endregion

    fun sendFirebaseToken() {
        Logger2.logDebugPii("UseCase Run")

        // Resumed before the token request; every received response pauses it again, and only a failed
        // TwilioGenerateTokenRequest pauses it on failure.
        callViewModel.run {
            onResume()
            doTwilioGenerateTokenRequest()
        }
    }

    // region overrides
    override fun <T : WebRequest<*>> showDialogWithListener(requestClass: T, httpException: HttpException2?) {
        super.showDialogWithListener(requestClass, httpException)

        // Failures of any other request type pass through with no error message and no pause.
        when (requestClass) {
            is TwilioGenerateTokenRequest -> {
                serviceHelper.showGenericError()
                callViewModel.onPause()
            }
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        // A null response or any other result type skips registration but still reaches the pause
        // below.
        if (response is TwilioAccessTokenResult) {
            injectorUtils
                .provideTokenBundle(response.identity, newFirebaseToken)
                .registerToken()
        }

        callViewModel.onPause()
    }

    //endregion
}
