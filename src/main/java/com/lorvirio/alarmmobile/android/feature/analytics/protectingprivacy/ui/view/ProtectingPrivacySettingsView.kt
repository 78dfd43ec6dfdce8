/*
 * Screen contract for privacy settings whose presenter is ProtectingPrivacySettingsPresenter;
 * refreshSettings does nothing unless overridden, while setupSwitch has no default.
 */
package com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.ui.view

import com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.presenter.ProtectingPrivacySettingsPresenter

import app.capability.MvpView

interface ProtectingPrivacySettingsView : MvpView<ProtectingPrivacySettingsPresenter> {
    fun refreshSettings() {}
    fun setupSwitch()
}
