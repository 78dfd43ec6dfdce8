/*
 * Shows the device controls settings for one system, described by a SystemInfo carried in the
 * fragment arguments. create() packs the customer id, unit description and commercial flag into a
 * Bundle, and createPresenter rebuilds a SystemInfo from it with fallbacks. The presenter drives
 * the screen through view callbacks, and each callback sets its own combination of visible parts:
 * subheader, device-type list, no-devices message, progress bar, limit text and passcode
 * disclaimer. updateUnitSetting binds the switch, the list and the accessibility group. The switch
 * listener and the info menu item send user actions back to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.fragment


import com.lorvirio.alarmmobile.presentation.fragment.addMenuItemDefaultVisible
import app.devicesettings.ui.AlarmSubtitleAdapter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import devicecontrols.DeviceControlsApi
import com.lorvirio.alarmmobile.android.databinding.DeviceControlsSettingsDetailsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter.DeviceControlsSettingsDetailsPresenter
import com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter.DeviceControlsSettingsDetailsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view.DeviceControlsSettingsDetailsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.events.model.IconIds
import app.playback.PlaybackUtils
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.devicecontrol.DeviceControlsSettingsSwitchRowItem
import systems.SystemInfo
import com.lorvirio.alarmmobile.android.util.viewBinding

class DeviceControlsSettingsDetailsFragment :
    AlarmMvpFragment<DeviceControlsApi, DeviceControlsSettingsDetailsView, DeviceControlsSettingsDetailsPresenter>(
        LayoutIds.device_controls_settings_details_fragment
    ), DeviceControlsSettingsDetailsView {

    private val binding by viewBinding(DeviceControlsSettingsDetailsFragmentBinding::bind)

    /**
     * Assigned in onCreate, so any view callback that attaches it as the list adapter must run
     * after onCreate.
     */
    private lateinit var recyclerViewAdapter: AlarmSubtitleAdapter

    override fun getTitleId(): Int {
        return StringResources.device_controls
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    /**
     * Shows the device-type list state and re-attaches the adapter. The passcode disclaimer
     * appears only when passcode or biometrics are on.
     */
    override fun setSecurityEnabled(isPasscodeOrBiometricsEnabled: Boolean) {
        binding.settingSubHeader.visibility = View.VISIBLE
        binding.deviceTypes.visibility = View.VISIBLE
        binding.noSupportedDevices.visibility = View.GONE
        binding.availableDevicesProgressBar.visibility = View.GONE
        binding.msaLimitText.visibility = View.GONE
        binding.deviceTypes.adapter = recyclerViewAdapter
        binding.passcodeDisclaimer.visibility =
            if (isPasscodeOrBiometricsEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Chooses a state. On Android 13 or later with the switch checked, available devices give the
     * list state, and no devices give the no-supported-devices message. In every other case, the
     * passcode-only state is shown. For example, a checked switch with no devices on Android 13
     * shows noSupportedDevices.
     */
    override fun updateAvailability(hasAvailableDevices: Boolean, isPasscodeOrBiometricsEnabled: Boolean) {
        if (PlaybackUtils.isAndroid13OrLater()) {
            if (binding.rowSwitch.isChecked && hasAvailableDevices) {
                setSecurityEnabled(isPasscodeOrBiometricsEnabled)
            } else if (binding.rowSwitch.isChecked && !hasAvailableDevices) {
                setBiometricsEnabled(isPasscodeOrBiometricsEnabled)
            } else {
                showPasscodeState(isPasscodeOrBiometricsEnabled)
            }
        } else {
            showPasscodeState(isPasscodeOrBiometricsEnabled)
        }
    }

    /**
     * Hides the list parts but leaves msaLimitText and the switch visibility as they were.
     */
    private fun showPasscodeState(isPasscodeOrBiometricsEnabled: Boolean) {
        binding.settingSubHeader.visibility = View.GONE
        binding.deviceTypes.visibility = View.GONE
        binding.noSupportedDevices.visibility = View.GONE
        binding.availableDevicesProgressBar.visibility = View.GONE
        binding.passcodeDisclaimer.visibility = if (isPasscodeOrBiometricsEnabled) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built with the presenter, so the presenter must already exist at
        // onCreate.
        recyclerViewAdapter = AlarmSubtitleAdapter(presenter)
    }

    /**
     * On error, the screen falls back to the intro screen.
     */
    override fun showError() {
        openFragment(DeviceControlIntroFragment.create(), true)
    }

    /**
     * Despite its name, this shows the no-supported-devices message and hides the list and the
     * loading parts.
     */
    override fun setBiometricsEnabled(isPasscodeOrBiometricsEnabled: Boolean) {
        binding.settingSubHeader.visibility = View.GONE
        binding.deviceTypes.visibility = View.GONE
        binding.noSupportedDevices.visibility = View.VISIBLE
        binding.availableDevicesProgressBar.visibility = View.GONE
        binding.msaLimitText.visibility = View.GONE
        binding.passcodeDisclaimer.visibility =
            if (isPasscodeOrBiometricsEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Only the progress bar stays visible.
     */
    override fun showEmptyView() {
        binding.settingSubHeader.visibility = View.GONE
        binding.deviceTypes.visibility = View.GONE
        binding.noSupportedDevices.visibility = View.GONE
        binding.availableDevicesProgressBar.visibility = View.VISIBLE
        binding.msaLimitText.visibility = View.GONE
        binding.passcodeDisclaimer.visibility = View.GONE
    }

    /**
     * Only the limit text stays visible. This is also the only callback here that changes the
     * switch's visibility.
     */
    override fun showLoading() {
        binding.settingSubHeader.visibility = View.GONE
        binding.deviceTypes.visibility = View.GONE
        binding.noSupportedDevices.visibility = View.GONE
        binding.availableDevicesProgressBar.visibility = View.GONE
        binding.msaLimitText.visibility = View.VISIBLE
        binding.rowSwitch.visibility = View.GONE
        binding.passcodeDisclaimer.visibility = View.GONE
    }

    /**
     * Used as the accessibility click action. toggle() changes the checked state, which fires the
     * listener set in updateUnitSetting and so calls presenter.toggleDeviceControls. On Android
     * 11+ the group's state description is then copied from the switch so the new state is
     * announced. Returning true reports the action as handled.
     */
    private fun toggleEnabledState(): Boolean {
        with(binding) {
            rowSwitch.toggle()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                switchAccessibilityGroup.stateDescription = rowSwitch.stateDescription
            }
        }
        return true
    }

    private fun hideProgressAndLoadDevices() {
        binding.availableDevicesProgressBar.visibility = View.GONE
        // The presenter is asked to refresh the toggle panel every time device types are shown.
        presenter.refreshTogglePanel()
    }

    override fun onStart() {
        super.onStart()
        // Tells the host activity that a settings screen has started.
        activityHost.onSettingsScreenStarted()
    }

    companion object {
        /**
         * Bundle keys shared by create() and createPresenter.
         */
        private const val CUSTOMER_ID_ARG = "CUSTOMER_ID_ARG"
        private const val UNIT_DESCRIPTION_ARG = "UNIT_DESCRIPTION_ARG"
        private const val IS_COMMERCIAL_ARG = "IS_COMMERCIAL_ARG"

        fun create(systemInfo: SystemInfo): DeviceControlsSettingsDetailsFragment {
            return DeviceControlsSettingsDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt(CUSTOMER_ID_ARG, systemInfo.customerId)
                    putString(UNIT_DESCRIPTION_ARG, systemInfo.unitDescription)
                    putBoolean(IS_COMMERCIAL_ARG, systemInfo.isCommercial)
                }
            }
        }
    }

    override fun updateUnitSetting(isEnabled: Boolean, unitDescription: String) {
        with(binding) {
            // isChecked is set before this call attaches its listener. On the first call no
            // listener exists yet, but on a repeat call the listener from the previous call is
            // still attached.
            rowSwitch.isChecked = isEnabled
            deviceTypes.layoutManager = LinearLayoutManager(root.context)
            deviceTypes.adapter = recyclerViewAdapter
            // The count check keeps repeat calls from stacking more divider lines.
            if (deviceTypes.itemDecorationCount == 0) {
                deviceTypes.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            }
            systemName.text = unitDescription
            // The listener ignores the new value, so the presenter decides the toggle outcome
            // itself.
            rowSwitch.setOnCheckedChangeListener { _, _ ->
                presenter.toggleDeviceControls()
                root.invalidate()
            }
            // A click on the whole row group toggles the switch for accessibility services
            ViewCompat.replaceAccessibilityAction(
                switchAccessibilityGroup,
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                null
            ) { _, _ -> toggleEnabledState() }
            // The group is announced by the unit description, and it takes the click via the
            // replaced accessibility action.
            switchAccessibilityGroup.contentDescription = unitDescription
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                switchAccessibilityGroup.stateDescription = rowSwitch.stateDescription
            }
        }
    }

    override fun createPresenter(): DeviceControlsSettingsDetailsPresenter {
        // Bundle.getInt returns 0 for a missing key, so -1 appears only when arguments is null. A
        // fragment with empty arguments gets customerId 0, a missing string becomes "", and a
        // missing boolean becomes false.
        val systemInfo = SystemInfo(
            customerId = arguments?.getInt(CUSTOMER_ID_ARG) ?: -1,
            unitDescription = arguments?.getString(UNIT_DESCRIPTION_ARG) ?: "",
            isCommercial = arguments?.getBoolean(IS_COMMERCIAL_ARG) ?: false
        )
        return DeviceControlsSettingsDetailsPresenterImpl(
            application = alarmApplication,
            systemInfo = systemInfo
        )
    }

    override fun inflateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.inflateMenu(menu, menuInflater)
        // Adds an info icon at order 0 as an action; tapping it calls
        // presenter.showDeviceControls.
        addMenuItemDefaultVisible(
            menu,
            order = 0,
            titleId = StringResources.device_controls_info_button_text,
            descriptionId = StringResources.accessibility_info_device_controls,
            iconId = IconIds.info,
            showAsAction = true
        ) {
            presenter.showDeviceControls()
        }
    }

    /**
     * Below Android 13 the rows are not submitted to the adapter, but the progress bar is still
     * hidden and the refresh still requested.
     */
    override fun showDeviceTypes(deviceTypeRows: List<DeviceControlsSettingsSwitchRowItem>) {
        if (PlaybackUtils.isAndroid13OrLater()) {
            recyclerViewAdapter.submitList(deviceTypeRows)
        }
        hideProgressAndLoadDevices()
    }
}
