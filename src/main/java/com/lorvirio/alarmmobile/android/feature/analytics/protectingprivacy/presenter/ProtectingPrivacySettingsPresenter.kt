/*
 * Sets the contract for the privacy settings screen: the view asks whether in-app analytics is
 * enabled and reports switch changes through updateAnalyticsPreference.
 */
package com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.presenter

import app.analytics.auth.AnalyticsAuthUpdater
import app.mvp.BasePresenter

import com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.ui.view.ProtectingPrivacySettingsView

interface ProtectingPrivacySettingsPresenter:
    BasePresenter<ProtectingPrivacySettingsView, AnalyticsAuthUpdater> {
    fun updateAnalyticsPreference(analyticsPreference: Boolean)

    fun isAnalyticsEnabled(): Boolean
}
