/*
 * Shows the Alarm Mode settings screen: an address, a system name and a location-sharing switch.
 * On view creation it asks the presenter to load settings and wires the click and toggle
 * listeners. Results come back through showSettings and showAllowDeviceLocationSharing, which set
 * the switch in code. The toggle handler therefore forwards only changes the switch reports as
 * user-made.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.ui

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.lorvirio.alarmmobile.android.R
import databinding.AlarmModeSettingsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter.AlarmModeSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter.AlarmModeSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.view.AlarmModeSettingsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.util.viewBinding
import interactor.AlarmModeSettingsInteractor
import uimodel.AlarmModeSettingsModel

/**
 * Presents a view for allowing users to change the settings that apply to Alarm Mode.
 */
class AlarmModeSettingsFragment : AlarmMvpFragment<AlarmModeSettingsInteractor, AlarmModeSettingsView, AlarmModeSettingsPresenter>(
    R.layout.alarm_mode_settings_fragment
), AlarmModeSettingsView {

    /**
     * Binds the layout given to the base constructor through
     * AlarmModeSettingsFragmentBinding::bind.
     */
    private val alarmModeSettingsFragmentBinding by viewBinding(AlarmModeSettingsFragmentBinding::bind)

    override fun getMenuRes(): Int = R.string.menu_alarm_mode_settings

    override fun getOptionsMenuRes(): Int = R.string.menu_alarm_mode_settings

    /**
     * Uses the presenter's default store and request client, supplying only the application.
     */
    override fun createPresenter(): AlarmModeSettingsPresenter {
        return AlarmModeSettingsPresenterImpl(getAlarmApplication())
    }

    override fun isToolbarEnabled() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alarmModeSettingsFragmentBinding.settingsRow.setOnClickListener(::onSettingsClick)

        // The load is requested before the switch listener is attached; the result later reaches
        // the switch through showSettings.
        getPresenter().loadSettings()

        alarmModeSettingsFragmentBinding.locationSharingSwitch.setOnCheckedChangeListener(::onSharingToggled)

        alarmModeSettingsFragmentBinding.systemNameInfoIcon.setOnClickListener(::onInfoIconClick)
    }

    private fun onInfoIconClick(v: View) {
        showMessage(R.string.system_name_info_icon_on_click_text)
    }

    private fun onSharingToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Without this check, the setChecked calls in showSettings and
        // showAllowDeviceLocationSharing could be sent back to the presenter as a fresh update
        // request.
        if (!alarmModeSettingsFragmentBinding.locationSharingSwitch.isChangedByUser()) {
            return
        }

        getPresenter().onLocationSharingToggled(isChecked)
    }

    private fun onSettingsClick(v: View) {
        handleSettingsClick()
    }

    private fun handleSettingsClick() {
        // Clicks on the settings row are currently ignored.
    }

    override fun showSettings(alarmModeSettingsModel: AlarmModeSettingsModel) {
        alarmModeSettingsFragmentBinding.let {
            // This setChecked fires the change listener as well, and the isChangedByUser check in
            // onSharingToggled relies on recognising it.
            it.locationSharingSwitch.setChecked(alarmModeSettingsModel.allowDeviceLocationSharing)
            it.addressText.setText(alarmModeSettingsModel.address)
            it.systemNameText.setText(alarmModeSettingsModel.systemName)
        }
    }

    override fun showAllowDeviceLocationSharing(allowDeviceLocationSharing: Boolean?) {
        // A null value leaves the switch in its current state.
        allowDeviceLocationSharing?.let { alarmModeSettingsFragmentBinding.locationSharingSwitch.setChecked(it) }
    }

    companion object
}
