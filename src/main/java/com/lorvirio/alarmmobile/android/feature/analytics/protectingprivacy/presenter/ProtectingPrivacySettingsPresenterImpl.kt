/*
 * Drives the in-app analytics switch. It stores the user's choice in AnalyticsPreferences and
 * reports it to the model as an auth status tied to the customer id. The model is the
 * AnalyticsAuthController built in createComponent. onResume asks the view to set up the switch
 * from the stored preference.
 */
package com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.presenter

import app.analytics.auth.AnalyticsAuthController
import app.analytics.auth.AnalyticsAuthUpdater
import app.analytics.prefs.AnalyticsPreferences
import app.analytics2.AuthStatus
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.ui.view.ProtectingPrivacySettingsView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

@StabilityInferred(parameters = 0)
class ProtectingPrivacySettingsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    firebaseAnalyticsPreferencesAdapter: AnalyticsPreferences
) : AlarmPresenterImpl<ProtectingPrivacySettingsView, AnalyticsAuthUpdater>(
    application,
    msaManager
),
    ProtectingPrivacySettingsPresenter {

    private val firebaseAnalyticsPreferences = firebaseAnalyticsPreferencesAdapter

    override fun onResume() {
        super.onResume()
        // view is nullable, so nothing happens when no view is attached.
        view?.setupSwitch()
    }

    // region: Protecting Privacy Settings Presenter
    override fun updateAnalyticsPreference(analyticsPreference: Boolean) {
        // The local preference is written first, so isAnalyticsEnabled reflects the change even
        // when model is null and the status update is skipped.
        firebaseAnalyticsPreferences.isInAppAnalyticsEnabled = analyticsPreference

        // true maps to ENABLED_BY_USER_FROM_APP_SETTINGS and false to
        // DISABLED_BY_USER_FROM_APP_SETTINGS.
        model?.updateAnalyticsAuthStatus(
            mAlarmApplication.customerId,
            if (analyticsPreference)
                AuthStatus.ENABLED_BY_USER_FROM_APP_SETTINGS.authStatus
            else
                AuthStatus.DISABLED_BY_USER_FROM_APP_SETTINGS.authStatus
        )
    }

    override fun isAnalyticsEnabled(): Boolean {
        return firebaseAnalyticsPreferences.isInAppAnalyticsEnabled
    }
    // endregion

    override fun createComponent(): AnalyticsAuthUpdater {
        return AnalyticsAuthController(mAlarmApplication, mRequestProcessor, this)
    }
}
