/*
 * Screen that turns device location sharing on or off and picks a location granularity, by wiring
 * click handlers and Compose content into view-binding views. User choices go to the presenter,
 * and the presenter calls back through the view methods, which set the switch state, enable flags
 * and alert visibility. The granularity options read presenter.state as Compose state, so they
 * recompose whenever that state changes.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.alarmmode.location.DeviceLocationSettingsClient
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AlarmModeDeviceLocationSettingsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter.AlarmModeDeviceLocationSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter.AlarmModeDeviceLocationSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.ui.view.AlarmModeDeviceLocationSettingsView
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.commonui.theme.setViewContentAndTheme
import app.alarmmode.settings.LocationGranularity
import app.devicelocation.ui.ComposableLambdaCache
import app.devicelocation.ui.showGranularityCheckSelectGroup
import app.devicelocation.ui.showLocationPushNotificationIssue
import com.lorvirio.alarmmobile.android.util.viewBinding

class AlarmModeDeviceLocationSettingsFragment :
    AlarmMvpFragment<DeviceLocationSettingsClient, AlarmModeDeviceLocationSettingsView, AlarmModeDeviceLocationSettingsPresenter>(
        R.layout.alarm_mode_device_location_settings_fragment
    ),
    AlarmModeDeviceLocationSettingsView {

    private val binding by viewBinding(AlarmModeDeviceLocationSettingsFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both inline alerts get cached composable lambdas; after this, showProgress,
        // dismissDialog and showError only change the visibility of their host views.
        binding.alarmModeLocationFeatureInlineAlert.setViewContentAndTheme(ComposableLambdaCache.locationAlertLambda)
        binding.alarmModeFeatureNavInlineAlert.setViewContentAndTheme(ComposableLambdaCache.navigationAlertLambda)
        // The composable gets presenter::saveSettings as its callback, and setDetailsVisible
        // decides whether this host is shown at all.
        binding.locationPushNotificationIssue.setViewContentAndTheme {
            showLocationPushNotificationIssue(presenter::saveSettings)
        }

        // The switch is flipped locally first and then read back, so the presenter gets the new
        // value: an unchecked switch becomes checked and the presenter receives true.
        binding.switchRow.setOnClickListener {
            setToggleChecked(checked = !binding.locationShareSwitch.isChecked)
            presenter.setDeviceLocationSharingEnabled(binding.locationShareSwitch.isChecked)
        }

        binding.locationGranularityOptions.setViewContentAndTheme {
            // collectAsStateWithLifecycle collects presenter.state only while the lifecycle is at
            // least STARTED, and it recomposes the group when selectedGranularity or
            // granularityEnabled changes.
            val state by presenter.state.collectAsStateWithLifecycle()
            showGranularityCheckSelectGroup(
                currentLocationGranularity = state.selectedGranularity,
                permissionsRequested = state.granularityEnabled,
                onHomeAwayCheckSelectClick = {
                    presenter.setLocationGranularity(LocationGranularity.HOME_AWAY)
                },
                onHomeAwayDistanceCheckSelectClick = {
                    presenter.setLocationGranularity(LocationGranularity.HOME_AWAY_AND_DISTANCE)

                }
            )

        }
    }


    /**
     * Does the same work as setEnableSwitchChecked but is used for user clicks; both rebuild the
     * accessibility delegate after changing the switch.
     */
    private fun setToggleChecked(
        checked: Boolean,
    ) {
        binding.locationShareSwitch.isChecked = checked
        refreshAccessibility()
    }


    /**
     * Disabling the row also removes its labelled click action, because the delegate checks
     * isEnabled each time accessibility asks for node info.
     */
    override fun hideContent() {
        disableToggles()
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun createPresenter(): AlarmModeDeviceLocationSettingsPresenter {
        return AlarmModeDeviceLocationSettingsPresenterImpl(alarmApplication)
    }

    override fun getTitleId() = R.string.alarm_mode_location_sharing

    override fun showProgress() {
        binding.alarmModeFeatureNavInlineAlert.visibility = View.VISIBLE
    }

    override fun dismissDialog() {
        binding.alarmModeLocationFeatureInlineAlert.visibility = View.VISIBLE
    }

    override fun setEnableSwitchChecked(selectedEnable: Boolean) {
        binding.locationShareSwitch.isChecked = selectedEnable
        refreshAccessibility()
    }

    override fun setDetailsVisible(show: Boolean) {
        // GONE, not INVISIBLE, so the hidden view takes no layout space.
        binding.locationPushNotificationIssue.visibility = when (show) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }


    override fun showNetworkError() {
        openFragment(CytaFenFragment.newInstance(), true)
    }

    override fun showError() {
        binding.alarmModeFeatureNavInlineAlert.visibility = View.GONE
    }

    private fun disableToggles() {
        binding.locationShareSwitch.isEnabled = false
        binding.switchRow.isEnabled = false
    }

    /**
     * Each call installs a new delegate, replacing the one before it. The local copy keeps the
     * delegate on the binding that is current now, and the switch state is read when node info is
     * requested, not when the delegate is set.
     */
    private fun refreshAccessibility() {
        val binding = binding
        //Set roles and state for toggle switches.
        binding.switchRow.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = true
                info.isChecked = binding.locationShareSwitch.isChecked
                // The click action is added only while the row is enabled. Its label names what a
                // click would do: a checked switch gets the disable string and an unchecked one
                // gets the enable string.
                if (binding.switchRow.isEnabled) {
                    val toggleText: String = when {
                        binding.locationShareSwitch.isChecked ->
                            getStringResource(R.string.accessibility_disable_alarm_mode_device_location)
                        else ->
                            getStringResource(R.string.accessibility_enable_alarm_mode_device_location)
                    }

                    info.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                            AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.id,
                            toggleText
                        )
                    )
                }
            }
        }
    }
}
