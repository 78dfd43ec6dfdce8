/*
 * Declares the calls that a mobile-credential view and its MobileCredentialRequests component make
 * into the presenter. They cover authentication results and errors, an unsupported device, screen
 * opening, refresh and retry, error messages and request tokens.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.presenter

import com.lorvirio.alarmmobile.android.feature.galmenia.ui.view.GalmeNiaView
import com.lorvirio.alarmmobile.android.feature.galmenia.webservices.response.MobileCredentialAuthenticationResponse
import app.galmenia.MobileCredentialRequests
import java.security.NoSuchAlgorithmException
import app.mvp.BasePresenter
import app.permission4.AuthFailureReason

/**
 * Presenter interface for the mobile credentials view.
 * MVP Presenter in the MVP pattern.
 */
public interface GalmeNiaPresenter : BasePresenter<GalmeNiaView, MobileCredentialRequests> {

    /**
     * Handling the response may throw NoSuchAlgorithmException, which callers must handle.
     */
    @Throws(NoSuchAlgorithmException::class)
    public fun onAuthenticationResponse(response: MobileCredentialAuthenticationResponse?)

    public fun onError(errorType: AuthFailureReason)

    public fun onUnsupportedDevice()

    public fun onScreenOpened(screenOpenedFrom: String)

    public fun onRefresh()

    public fun onRetry()

    public fun showErrorMessage(message: String?)

    public fun onRequestToken(requestToken: String?)
}
