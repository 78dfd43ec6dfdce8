/*
 * Requests an access token for a callee and, once the token result arrives, places a call with the
 * returned identity and room name through the voice call handler. The token request handler is
 * created lazily with this object as its listener, so outcomes return through the overridden
 * callbacks. hangUp starts the flow by resuming the handler and issuing the request for calleeId.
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
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallHandler
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.TwilioAccessTokenResult

/**
 * injectorUtils has a default but comes before calleeId and postExecute, so a caller that leaves
 * it out must pass those two by name.
 */
class VoiceCallUseCase(
    private val alarmApplication: AlarmAppContract,
    private val voiceCallHandler: VoiceCallHandler,
    private val injectorUtils: AppProvidersModule = AppProvidersModule(),
    private val calleeId: String,
    private val postExecute: () -> Unit
) : NoOpRequestListener() {
    // region view model helpers
    private val callViewModel: TokenRequestHandler by lazy {
        injectorUtils.provideClient(
            alarmApplication,
            this
        )
    }

    private val serviceHelper: ErrorToaster by lazy { injectorUtils.provideErrorToaster(alarmApplication.context) }
    //endregion

    fun hangUp() {
        callViewModel.run {
            onResume()
            doTwilioGenerateTokenRequest(calleeId, false)
        }
    }

    // region overrides
    override fun <T : WebRequest<*>> showDialogWithListener(requestClass: T, httpException: HttpException2?) {
        super.showDialogWithListener(requestClass, httpException)

        when (requestClass) {
            is TwilioGenerateTokenRequest -> {
                serviceHelper.showGenericError()
                // postExecute is not run on this failure path, only after a response is received.
                callViewModel.onPause()
            }
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        if (response is TwilioAccessTokenResult) {
            // Once the access token is received, invoke the call
            voiceCallHandler.placeCall(response.identity, response.roomName, calleeId)
        }
        callViewModel.onPause()
        postExecute()
    }
    //endregion
}
