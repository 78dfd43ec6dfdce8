/*
 * Renders the alarm mode account settings screen and implements the view callbacks that its
 * presenter calls after responses. onViewCreated wires the sharing row, the info icon, the device
 * list and two themed alerts. showAccountSettings later fills them from the mapped settings and
 * disables the sharing controls when the home fence has low geocoding accuracy. User clicks,
 * presenter updates and the accessibility delegate all use the switch state, so each place that
 * changes it rebuilds the delegate.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ambient.data.SystemGroupStoreDelegate
import app.commonui.theme.setViewContentAndTheme
import app.alarmmode.account.AlarmModeAccountSettingsTransformer
import app.requests2.SettingsActions
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.fragmentViewBinding
import databinding.AlarmModeSettingsFragmentBinding
import alarmmode.AlarmModeDevicesAdapter
import settingsui.GeoFencingIssueAlert
import settingsui.LocationServiceInlineAlert
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.presenter.AlarmModeSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.presenter.AlarmModeSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.view.AlarmModeSettingsView
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationFragment
import com.lorvirio.alarmmobile.android.feature.places.ui.AddEditFenceFragment
import com.lorvirio.alarmmobile.android.view.ListDividerExceptLastDecoration
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import permission.AlarmModeLocations
import app.geofence.GeoFenceItem

class AlarmModeAccountSettingsFragment() : AlarmMvpFragment<SettingsActions, AlarmModeSettingsView, AlarmModeSettingsPresenter>(LayoutIds.alarm_mode_settings_fragment), AlarmModeSettingsView {



    private val alarmModeSettingsFragmentBinding by fragmentViewBinding(AlarmModeSettingsFragmentBinding::bind)
    override fun getTitleId(): Int = StringResources.menu_alarm_mode_settings
    override fun getTitleResId(): Int = StringResources.menu_alarm_mode_settings

    override fun createPresenter(): AlarmModeSettingsPresenter = AlarmModeSettingsPresenterImpl(alarmApplication)
    override fun isTransitionEnabled(): Boolean = true
    /**
     * Kept outside the view binding so the same adapter and its list survive view recreation.
     * onViewCreated and showAccountSettings both create it only when it is still null.
     */
    private var geoFenceAdapter: AlarmModeDevicesAdapter? = null

    private fun onLocationServicesClicked() {
        openFragment(LocationFragment.newInstance(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility comes from isCustomerVisible for the current customer. Taps go straight to
        // the presenter, which opens the stored home fence if one exists.
        alarmModeSettingsFragmentBinding.locationGeoCodingIssue.setViewContentAndTheme {
            GeoFencingIssueAlert(
                isVisible = SystemGroupStoreDelegate().isCustomerVisible(customerId),
                onClick = presenter::geoLocationIssueClicked
            )
        }
        // Without the location permission, the row gets no click listener, so the user cannot
        // toggle sharing from it.
        if (isLocationServicesEnabled) {
            alarmModeSettingsFragmentBinding.locationSharingRow.setOnClickListener {
                // The switch is flipped first, so the presenter receives the new state; for
                // example, an unchecked switch becomes checked and true is sent.
                setSharingChecked(!alarmModeSettingsFragmentBinding.locationShareSwitch.isChecked)
                presenter.onSharingToggled(alarmModeSettingsFragmentBinding.locationShareSwitch.isChecked)
            }
        }
        alarmModeSettingsFragmentBinding.systemNameInfoIcon.setOnClickListener {
            showMessageResource(StringResources.system_name_info_icon_on_click_text)
        }
        val geoFenceAdapter = geoFenceAdapter ?: AlarmModeDevicesAdapter().also {
            geoFenceAdapter = it
        }
        alarmModeSettingsFragmentBinding.deviceList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = geoFenceAdapter
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(ListDividerExceptLastDecoration(context))
        }
        // The inline alert receives the permission result and opens LocationFragment on tap;
        // showProgress and showError later set its visibility.
        alarmModeSettingsFragmentBinding.locationServiceInlineAlert.setViewContentAndTheme(
            {
                LocationServiceInlineAlert(
                    isLocationServicesEnabled,
                    onClick = ::onLocationServicesClicked
                )
            }
        )

    }

    /**
     * Pairs each user-driven switch change with a fresh accessibility delegate.
     */
    private fun setSharingChecked(isChecked: Boolean) {
        alarmModeSettingsFragmentBinding.locationShareSwitch.isChecked = isChecked
        updateAccessibilityDelegate()
    }

    // Exposes the sharing row as a checkable item whose click action describes the next switch state
    private fun updateAccessibilityDelegate() {
        val binding = alarmModeSettingsFragmentBinding
        val rowButton = binding.locationSharingRow
        // A new delegate replaces the previous one on each call. It reads the switch when node
        // info is built, not when the delegate is created.
        rowButton.accessibilityDelegate = object : View.AccessibilityDelegate() {

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = true
                info.isChecked = binding.locationShareSwitch.isChecked

                // A disabled row advertises no click action to accessibility services.
                if (rowButton.isEnabled) {
                    // The label describes the result of clicking: a checked switch announces the
                    // disable text, and an unchecked one the enable text.
                    val newOnOffStringUpdate = if (binding.locationShareSwitch.isChecked) getString(StringResources.accessibility_disable_alarm_mode_settings) else getString(StringResources.accessibility_enable_alarm_mode_settings)
                    val action = AccessibilityAction(AccessibilityAction.ACTION_CLICK.id, newOnOffStringUpdate)
                    info.addAction(action)
                }
            }
        }
    }

    /**
     * Checked on first access and then kept for this fragment instance, so onViewCreated and
     * showAccountSettings see the same value.
     */
    private val isLocationServicesEnabled: Boolean by lazy {
        SystemGroupStoreDelegate().checkPermission(AlarmModeLocations())
    }

    override fun showError() {
        alarmModeSettingsFragmentBinding.locationServiceInlineAlert.visibility = View.GONE
    }

    override fun showProgress() {
        alarmModeSettingsFragmentBinding.locationServiceInlineAlert.visibility = View.VISIBLE
    }

    /**
     * A null fence is ignored; otherwise the fence editor screen is opened.
     */
    override fun showGeoFenceItem(geoFenceItem: GeoFenceItem?) {
        geoFenceItem?.let { openFragment(AddEditFenceFragment.newInstance(it), true) }
    }

    /**
     * Called after an update response. It sets the switch directly, and because the click listener
     * sits on the row, this does not call back into the presenter.
     */
    override fun showDeviceLocationSharing(allowDeviceLocationSharing: Boolean) {
        alarmModeSettingsFragmentBinding.locationShareSwitch.isChecked = allowDeviceLocationSharing
        updateAccessibilityDelegate()
    }

    override fun showAccountSettings(alarmModeAccountSettingsTransformer: AlarmModeAccountSettingsTransformer) {
        val geoFenceAdapter = geoFenceAdapter ?: AlarmModeDevicesAdapter().also {
            geoFenceAdapter = it
        }
        alarmModeSettingsFragmentBinding.run {
            locationShareSwitch.apply {
                // With low accuracy, the switch is disabled and forced off whatever the saved
                // sharing value; for example, sharing true with low accuracy true shows an
                // unchecked, disabled switch.
                isEnabled = !alarmModeAccountSettingsTransformer.homeFenceHasLowGeoAccuracy
                isChecked =
                    alarmModeAccountSettingsTransformer.alarmModeLocationSharing && !alarmModeAccountSettingsTransformer.homeFenceHasLowGeoAccuracy
            }

            locationGeoCodingIssue.isVisible = alarmModeAccountSettingsTransformer.homeFenceHasLowGeoAccuracy
            // The card is interactive only when accuracy is fine and location permission is
            // granted; any other case dims it to half opacity.
            deviceLocationCard.apply {
                isEnabled =
                    !alarmModeAccountSettingsTransformer.homeFenceHasLowGeoAccuracy && isLocationServicesEnabled
                isClickable =
                    !alarmModeAccountSettingsTransformer.homeFenceHasLowGeoAccuracy && isLocationServicesEnabled
                alpha =
                    if (alarmModeAccountSettingsTransformer.homeFenceHasLowGeoAccuracy || !isLocationServicesEnabled) .5f else 1f
            }

            updateAccessibilityDelegate()
            systemAddress.text = alarmModeAccountSettingsTransformer.address
            systemName.text = alarmModeAccountSettingsTransformer.systemName

            // The adapter receives the enrolled devices list on every settings response.
            geoFenceAdapter.submitList(alarmModeAccountSettingsTransformer.enrolledDevices)
        }
    }

    companion object
}
