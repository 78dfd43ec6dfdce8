/*
 * Relays the outcome of the redirect URL request to the SsoFlowManager on the main thread. A
 * successful response is passed on, while a failure or a text message both report a generic
 * failure. With a null flowManager every callback is dropped.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.sso.webservice

import android.os.Handler
import android.os.Looper

import com.lorvirio.alarmmobile.android.feature.auth.login.sso.SsoFlowManager
import app.security.ResultCallback

internal class GetSsoRedirectUrlRequestListener(private val flowManager: SsoFlowManager?) :
    ResultCallback<GetSsoRedirectUrlResponse> {

    /**
     * Bound to the main looper, so the flow manager callbacks run on the UI thread whatever thread
     * delivers the result.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun onResult(response: GetSsoRedirectUrlResponse) {
        uiHandler.post {
            flowManager?.onLoginWithSsoResponse(response)
        }
    }

    override fun onFailure(exception: Throwable) {
        uiHandler.post {
            flowManager?.onLoginWithSsoResponseFailed() // Generic error
        }
    }

    override fun onText(message: String?) {
        uiHandler.post {
            flowManager?.onLoginWithSsoResponseFailed() // Generic error
        }
    }
}
