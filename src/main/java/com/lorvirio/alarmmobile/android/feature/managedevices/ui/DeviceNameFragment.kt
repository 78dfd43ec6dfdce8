/*
 * Screen where the user views and edits the phone's device name, backed by
 * DeviceNamePresenterImpl. The presenter puts the name into the edit text and then either shows a
 * warning card, whose button opens LocationFragment, or hides it. The field is read-only without
 * UnifyDeviceNamesAnyAllowed. The typed text is handed to the presenter for saving on both the
 * back-arrow path and the home path.
 */
package com.lorvirio.alarmmobile.android.feature.managedevices.ui

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.DeviceNameBinding as DeviceNameFragmentBinding
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationFragment
import com.lorvirio.alarmmobile.android.feature.managedevices.presenter.DeviceNamePresenter
import com.lorvirio.alarmmobile.android.feature.managedevices.presenter.DeviceNamePresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import devicesettings.DeviceSettingsApi
import permissions3.UnifyDeviceNamesAnyAllowed
import app.res.ColorRes
import app.ui.setTextColorRes
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * The fragment that allows a user to view/edit their device name.
 */
class DeviceNameFragment : AlarmMvpFragment<DeviceSettingsApi, DeviceNameView, DeviceNamePresenter>(R.layout.device_name_fragment),
    DeviceNameView {

    private val viewBinding: DeviceNameFragmentBinding by viewBinding(DeviceNameFragmentBinding::bind)

    override fun createPresenter(): DeviceNamePresenter {
        return DeviceNamePresenterImpl(alarmApplication)
    }

    override fun getTitleId(): Int {
        return R.string.menu_device_name_settings
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.root.setOnClickListener {
            onFenceUpdated()
        }

        // The name can only be edited with the matching permission.
        viewBinding.deviceNameEditText.apply {
            // Without the permission the field is greyed with the secondary text colour and
            // disabled, so the user sees the name but cannot change it; the else branch sets both
            // back explicitly, since this check runs on each view creation.
            if (!checkPermission(UnifyDeviceNamesAnyAllowed())) {
                setTextColorRes(ColorRes.text_secondary)
                isEnabled = false
            } else {
                setTextColorRes(ColorRes.text_primary)
                isEnabled = true
            }
        }
    }

    override fun setDeviceName(deviceName: String) {
        viewBinding.deviceNameEditText.setText(deviceName)
    }

    override fun onDeviceNameChanged(deviceName: String?) {
        viewBinding.deviceNameSyncWarning.run {
            syncButton.text = getString(R.string.ambient_go_to_location_services)
            syncButton.setOnClickListener {
                openLocationServices()
            }
            // The out-of-sync text embeds the response's deviceName, which the presenter passes
            // only when it differs from the custom name.
            syncText.text = getString(R.string.device_name_out_of_sync_description, deviceName)

            viewBinding.deviceNameSyncWarningCard.visibility = View.VISIBLE
            showLocationActions()
        }
    }

    /**
     * Shows the sync button and hides the spinner; onDeviceNameChanged makes the card visible
     * before calling this.
     */
    fun showLocationActions() {
        viewBinding.deviceNameSyncWarning.run {
            syncButton.visibility = View.VISIBLE
            syncSpinner.visibility = View.GONE
        }
    }

    private fun openLocationServices() {
        // Passes this fragment's canonical class name to LocationFragment, falling back to an
        // empty string because canonicalName is nullable.
        openFragment(LocationFragment.newInstance(DeviceNameFragment::class.java.canonicalName
            ?: ""), true)
    }

    override fun onDismiss() {
        viewBinding.deviceNameSyncWarningCard.visibility = View.GONE
    }

    override fun handleBackArrow(): Boolean {
        // Save the device name before we exit the view
        presenter.saveDeviceName(viewBinding.deviceNameEditText.text.toString())
        // The name is saved before super.handleBackArrow() leaves the screen, while the binding can still
        // be read.
        return super.handleBackArrow()
    }

    override fun isHomeEnabled(): Boolean {
        // Save the device name before leaving.
        presenter.saveDeviceName(viewBinding.deviceNameEditText.text.toString())
        // Saves before delegating, the same as handleBackArrow, so leaving by either path sends
        // the typed name.
        return super.isHomeEnabled()
    }
}
