/*
 * Shows one switch for in-app analytics and connects it to ProtectingPrivacySettingsPresenter. The
 * presenter calls setupSwitch on resume. The fragment then seeds the switch from the stored
 * preference, passes each change to the presenter, and keeps the container's accessibility
 * descriptions in step with the switch. The remaining overrides configure the host screen: titles,
 * a back arrow, hidden bottom navigation, no FAB and no swipe refresh.
 */
package com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.ui.fragment

import androidx.compose.runtime.internal.StabilityInferred

import app.analytics.auth.AnalyticsAuthUpdater
import app.analytics.prefs.AnalyticsPreferences
import app.ambient.data.SystemGroupStoreDelegate
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.setAccessibilityDescriptions
import com.lorvirio.alarmmobile.android.util.viewBinding

import com.lorvirio.alarmmobile.android.databinding.ProtectingPrivacySettingsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.presenter.ProtectingPrivacySettingsPresenter
import com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.presenter.ProtectingPrivacySettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.ui.view.ProtectingPrivacySettingsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

@StabilityInferred(parameters = 0)
class ProtectingPrivacySettingsFragment:
    AlarmMvpFragment<AnalyticsAuthUpdater, ProtectingPrivacySettingsView, ProtectingPrivacySettingsPresenter>(
        LayoutIds.protecting_privacy_settings_fragment),
    ProtectingPrivacySettingsView {

    private val protectingPrivacySettingsBinding : ProtectingPrivacySettingsFragmentBinding by viewBinding(ProtectingPrivacySettingsFragmentBinding::bind)

    // region: Protecting Privacy Settings View
    override fun setupSwitch() {
        with(protectingPrivacySettingsBinding) {
            // On the first call, the checked state is set before any listener is attached, so
            // seeding from the preference does not write the preference back.
            analyticsSwitch.isChecked = presenter.isAnalyticsEnabled()
            // The hint for the initial state is set here because the listener only handles later
            // changes.
            updateSwitchHint(analyticsSwitch.isChecked)

            analyticsSwitch.setOnCheckedChangeListener { _, isChecked ->
                presenter.updateAnalyticsPreference(isChecked)
                updateSwitchHint(isChecked)
            }

            analyticsSwitchContainer.setOnClickListener {
                // A tap anywhere on the container toggles the switch, which then runs through the
                // same listener as a direct tap.
                analyticsSwitch.toggle()
            }
        }
    }
    // endregion

    private fun updateSwitchHint(isChecked: Boolean) {
        // The first string states the current status and the second names the action a tap would
        // take; for example, a checked switch gets the enabled description paired with disable.
        if (isChecked) {
            protectingPrivacySettingsBinding.analyticsSwitchContainer.setAccessibilityDescriptions(
                getString(StringResources.in_app_analytics_enabled),
                getString(StringResources.disable)
            )
        } else {
            protectingPrivacySettingsBinding.analyticsSwitchContainer.setAccessibilityDescriptions(
                getString(StringResources.in_app_analytics_disabled),
                getString(StringResources.enable)
            )
        }
    }

    override fun createPresenter(): ProtectingPrivacySettingsPresenter {
        // A new SystemGroupStoreDelegate is created each time, and the preferences are bound to
        // the fragment's context. requireContext throws if the fragment is not attached.
        return ProtectingPrivacySettingsPresenterImpl(
            getAlarmApplication(),
            SystemGroupStoreDelegate(),
            AnalyticsPreferences(requireContext())
        )
    }

    override fun getTitleId() : Int {
        return StringResources.in_app_analytics
    }

    override fun getTitleResId(): Int {
        return StringResources.menu_app_settings
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun shouldHideBottomNavigation(): Boolean {
        return true
    }

    override fun isFabVisible() : Boolean {
        return false
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return false
    }
}
