/*
 * Turns the prompt's three outcomes into preference writes and view calls. Update and dismiss
 * store the never-show-again choice through the preference helper and then drive the view, while
 * cancel skips the store. The view is reached with view?.run, so without an attached view the flag
 * is still written but nothing is finished.
 */
package com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.presenter

import app.ambient.data.SystemGroupStore
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.securityproviderupdate.util.SharedPreferenceHelper as GooglePlayServicesPreferenceHelper
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.ui.GooglePlayServiceResolveView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class GooglePlayServicesResolvePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val googlePlayServicesPreferenceHelperImpl: GooglePlayServicesPreferenceHelper
) : AlarmPresenterImpl<GooglePlayServiceResolveView, LoginCommandHandler>(
    application, msaManager, requestProcessor
), GooglePlayServicesResolvePresenter {
    override fun createComponent(): NoOpCommandHandler = NoOpCommandHandler()
    override fun onUpdateClicked(neverShowAgain: Boolean) {
        googlePlayServicesPreferenceHelperImpl.updateNeverShowGooglePlayServicesWarning(neverShowAgain)
        // forwardLaunchIntent runs before finishWithResult so the intent is already staged in the
        // dialog's arguments when the result is sent; update finishes with 124, while dismiss and
        // cancel both use 125 and cannot be told apart by code.
        view?.run {
            forwardLaunchIntent()
            finishWithResult(124)
        }
    }

    override fun onDismissClicked(neverShowAgain: Boolean) {
        googlePlayServicesPreferenceHelperImpl.updateNeverShowGooglePlayServicesWarning(neverShowAgain)
        view?.run {
            finishWithResult(125)
        }
    }

    override fun onCancelled() {
        view?.run {
            finishWithResult(125)
        }
    }


}
