/*
 * Forwards the outcome of the SSO redirect URL request to an optional SsoLoginPresenter. Each
 * ResultCallback method posts its work to a Handler bound to the main Looper, so presenter calls
 * run on the main thread whatever thread delivers the result. A parsed response goes to
 * onLoginWithSsoResponse, while a text message and a thrown failure both go to
 * onLoginWithSsoResponseFailed.
 */
package app.login.sso

import android.os.Handler
import android.os.Looper
import app.security.ResultCallback
import com.lorvirio.alarmmobile.android.feature.login.sso.webservice.GetSsoRedirectUrlResponse
import sso.SsoLoginPresenter

/**
 * When the presenter is null, every notification does nothing.
 */
class SsoRedirectUrlCallback(private val flowManager: SsoLoginPresenter?) :
    ResultCallback<GetSsoRedirectUrlResponse> {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private fun notifySuccess(callback: SsoRedirectUrlCallback, response: GetSsoRedirectUrlResponse) {
        if (callback.flowManager != null) {
            callback.flowManager.onLoginWithSsoResponse(response)
        }
    }

    private fun notifyFailure(callback: SsoRedirectUrlCallback) {
        if (callback.flowManager != null) {
            callback.flowManager.onLoginWithSsoResponseFailed()
        }
    }

    private fun notifyError(callback: SsoRedirectUrlCallback) {
        if (callback.flowManager != null) {
            callback.flowManager.onLoginWithSsoResponseFailed()
        }
    }

    /**
     * The message text is dropped, so the presenter only learns that the call failed.
     */
    override fun onText(message: String) {
        mainHandler.post { notifyError(this) }
    }

    override fun onFailure(throwable: Throwable) {
        mainHandler.post { notifyFailure(this) }
    }

    override fun onResult(response: GetSsoRedirectUrlResponse) {
        mainHandler.post { notifySuccess(this, response) }
    }
}
