/*
 * Authenticates a mobile credential. requestGalmeNia gathers device details from the application
 * context and session into MobileDeviceInfo, sends a MobileCredentialAuthenticationRequest through
 * runWithCallback and routes each callback outcome to the presenter. canHandle claims only that
 * request's class.
 */
package app.galmenia

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.credential.MobileDeviceInfo
import app.permission4.AuthFailureReason
import app.security.ResultCallback
import app.torvavio.RequestClient
import app.util2.AppInfo
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.GalmeNiaPresenter
import com.lorvirio.alarmmobile.android.feature.galmenia.webservices.response.MobileCredentialAuthenticationResponse
import lorrovik.MobileCredentialAuthenticationRequest

/**
 * Sends the credential authentication request and hands its outcome to the presenter: the
 * response, an outage text as an error message, a failure as a failed authentication request.
 */
class MobileCredentialRequester(
    private val application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val presenter: GalmeNiaPresenter,
) : BaseController(application, requestProcessor, listener), MobileCredentialRequests {

    override fun requestGalmeNia(
        requestToken: String,
        globalDeviceId: Long?,
        lastName: String?,
        deviceType: Int,
        pushTransportFlags: Int,
        billingDeviceValue: String,
    ) {
        // The context is read once and serves both the locale tag and the device type.
        val context = application.context
        // pushTransportFlags becomes the credential transport type, and deviceUid is the account
        // key taken from the session.
        val deviceInfo = MobileDeviceInfo(
            credentialTransportType = pushTransportFlags,
            culture = StringUtils.localeTag(context),
            deviceFlavorEnum = AppInfo.getDeviceType2(context),
            deviceUid = AppInfo.getAccountKeyFromSession(application),
        )
        runWithCallback(
            MobileCredentialAuthenticationRequest(requestToken, globalDeviceId, lastName, deviceType, deviceInfo, billingDeviceValue),
            object : ResultCallback<MobileCredentialAuthenticationResponse> {
                // A null result is forwarded unchanged.
                override fun onResult(result: MobileCredentialAuthenticationResponse?) = presenter.onAuthenticationResponse(result)

                override fun onText(response: String?) = presenter.showErrorMessage(response)

                // The exception itself is dropped, and every failure maps to AUTH_REQUEST_FAILED.
                override fun onFailure(exception: Throwable?) = presenter.onError(AuthFailureReason.AUTH_REQUEST_FAILED)
            },
        )
    }

    /**
     * The comparison uses the canonical name, so a caller must pass that form rather than the
     * simple or binary class name.
     */
    override fun canHandle(requestClass: String) =
        requestClass == MobileCredentialAuthenticationRequest::class.java.canonicalName
}
