/*
 * Runs the privacy screen. On resume it shows the message and button text held in the analytics
 * preferences. Either choice writes the in-app analytics flag and then shows the privacy screen;
 * accept and decline differ only in whether true or false is written.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.analytics.prefs.AnalyticsPreferences
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientProtectingPrivacyView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AmbientProtectingPrivacyPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val firebaseAnalyticsPreferencesAdapter: AnalyticsPreferences
) : AlarmPresenterImpl<AmbientProtectingPrivacyView, LoginCommandHandler>(application, msaManager, requestProcessor),
    AmbientProtectingPrivacyPresenter {

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onResume6() {
        // The base resume runs first, and only then is the text pushed to the view.
        super.onResume6()
        view?.showPrivacyMessage(
            firebaseAnalyticsPreferencesAdapter.privacyScreenMessage,
            firebaseAnalyticsPreferencesAdapter.privacyScreenButtonLabel
        )
    }

    override fun onPrivacyDeclined() {
        // The flag is written even when no view is attached; only the screen change depends on the
        // view.
        firebaseAnalyticsPreferencesAdapter.isInAppAnalyticsEnabled = false
        view?.showPrivacyScreen()
    }

    override fun onPrivacyAccepted() {
        firebaseAnalyticsPreferencesAdapter.isInAppAnalyticsEnabled = true
        view?.showPrivacyScreen()
    }
}
