/*
 * Lets the user enter a network name, a password and the security options by hand, with a
 * presenter driving all validation. onViewCreated starts the connect button disabled and forwards
 * taps on both dropdowns to the presenter as list positions. It also forwards text from both
 * inputs and keeps the screen on until onDestroyView. The presenter fills the two dropdowns, shows
 * or clears the field errors, toggles the connect button and navigates. A connect click sends the
 * current name and password to saveNetwork.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter

import app.eltafen.bindWifiSecuritySelection
import app.eltafen.clearNetworkErrorMessage
import app.eltafen.clearPasswordErrorMessage
import app.eltafen.hideOptionalFields
import app.eltafen.showInitialPanel
import app.eltafen.showNetworkErrorMessage
import app.eltafen.showOptionalFields
import app.eltafen.showPasswordErrorMessage
import app.eltafen.updateConnectButtonState
import compat.ContextColors
import app.ui.binding2.WifiSetupBinding
import app.camera.ui.DraleRoNavigator
import res.R
import video.torridex.wifi.ValidationResult
import theme.R as ThemeR
import app.ui.disableAlarmButton
import app.ui.enableAlarmButton
import com.lorvirio.alarmmobile.android.util.viewBinding

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter.ManualWifiSetupPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter.ManualWifiSetupPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view.ManualWifiSetupView

class ManualWifiSetupFragment :
    BaseInstallationFragmentV2MVP<ManualWifiSetupPresenter>(),
    ManualWifiSetupView {

    override fun getLayoutResource(): Int = R.layout.wifi_setup

    override fun getTitleId(): Int = R.string.camera_installations_network_setup

    override fun isHomeAsUpEnabled(): Boolean = true

    override fun isToolbarEnabled(): Boolean = false

    override fun getBackgroundColor(): Int =
        ContextColors.getColor(requireContext(), ThemeR.color.background_base)

    private val binding: WifiSetupBinding by viewBinding(WifiSetupBinding::bind)

    /**
     * Both adapters are assigned only in showEncryptionOptions and showAlgorithmOptions. Reading
     * one before the presenter has called the matching method throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var encryptionAdapter: ArrayAdapter<String>
    private lateinit var algorithmAdapter: ArrayAdapter<String>

    override fun createPresenter(): ManualWifiSetupPresenter {
        return ManualWifiSetupPresenterImpl(alarmApplication, currentlySelectedDevice)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupConnectButton()
        setupDropdowns()
        setupTextWatchers()
        // The flag is added to the host activity's window, so it has to be removed explicitly. If
        // there is no activity, this step is skipped.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        // Without this the screen-on flag would stay on the activity window after this view is
        // gone.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    private fun setupDropdowns() {
        with(binding) {
            // position is an index into the list last passed to showEncryptionOptions. With a
            // three-item list, tapping the last row sends 2. The encryption dropdown reports
            // through onAlgorithmSelected.
            wifiSecuritySpinner.setOnItemClickListener { _, _, position, _ ->
                currentPresenter.onEncryptionSelected(position)
            }
            wifiEncryptionSpinner.setOnItemClickListener { _, _, position, _ ->
                currentPresenter.onAlgorithmSelected(position)
            }
        }
    }

    private fun setupTextWatchers() {
        binding.wifiPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The password is forwarded from onTextChanged, while the name below is forwarded
                // from afterTextChanged. Both send the full text.
                currentPresenter.onPasswordChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) = Unit
        })

        binding.wifiNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                currentPresenter.onWifiNameChanged(s.toString())
            }
        })
    }

    private fun setupConnectButton() {
        binding.connectButton.apply {
            disableAlarmButton()
            setOnClickListener {
                // The text is passed exactly as typed; nothing here trims it or checks it for
                // being empty.
                currentPresenter.saveNetwork(
                    binding.wifiNameInput.text.toString(),
                    binding.wifiPasswordInput.text.toString()
                )
            }
        }
    }

    override fun clearSsidError() {
        binding.clearNetworkErrorMessage(
            requireContext().getDrawable(R.drawable.name_video_device_edit_text_background))
    }

    override fun clearFields() {
        binding.hideOptionalFields()
    }

    override fun showCylaNix() {
        binding.clearPasswordErrorMessage(
            requireContext().getDrawable(R.drawable.name_video_device_edit_text_background))
    }

    override fun dismiss() {
        binding.showInitialPanel()
    }

    /**
     * Both error methods use text_input_error_background. The clearing methods put back
     * name_video_device_edit_text_background.
     */
    override fun showPasswordError(message: String) {
        binding.showPasswordErrorMessage(
            requireContext().getDrawable(R.drawable.text_input_error_background), message
        )
    }

    override fun showSsidError(message: String) {
        binding.showNetworkErrorMessage(
            requireContext().getDrawable(R.drawable.text_input_error_background), message
        )
    }

    override fun showEncryptionOptions(encryptionProperties: List<String>, displayName: String) {
        // A new adapter is built on each call, so the previous option list is replaced, not
        // merged.
        encryptionAdapter = ArrayAdapter(viewContext, R.layout.manual_wifi_setup_list_item, encryptionProperties)
        binding.wifiSecuritySpinner.apply {
            setAdapter(encryptionAdapter)
            // Passing false sets the shown text without filtering the dropdown list against it.
            setText(displayName, false)
        }
    }

    override fun showAlgorithmOptions(algorithmProperties: List<String>, displayName: String) {
        algorithmAdapter = ArrayAdapter(viewContext, R.layout.manual_wifi_setup_list_item, algorithmProperties)
        binding.wifiEncryptionSpinner.apply {
            setAdapter(algorithmAdapter)
            setText(displayName, false)
        }
    }

    override fun showSecuritySelection(wifiSecuritySelectionState: ValidationResult) {
        binding.bindWifiSecuritySelection(wifiSecuritySelectionState)
    }

    override fun showDisplayName(displayName: String) {
        // Changes only the text shown in the encryption dropdown. Its adapter and options stay as
        // they are.
        binding.wifiEncryptionSpinner.setText(displayName, false)
    }

    override fun hideSecurityOptions() {
        binding.showOptionalFields()
    }

    override fun updateConnectButton() {
        binding.updateConnectButtonState()
    }

    override val enteredSsid: String?
        get() = binding.wifiPasswordInput.text?.toString()

    override fun showConnectButton() {
        binding.connectButton.enableAlarmButton()
    }

    override fun showPasswordField() {
        binding.connectButton.disableAlarmButton()
    }

    override fun navigateToScreen(destinationScreen: String, extraInformation: Bundle?) {
        // A null bundle skips the restore, but navigation still happens.
        if (extraInformation != null) {
            restoreState(extraInformation)
        }
        DraleRoNavigator.popBackToTag(this.parentFragmentManager, destinationScreen)
    }

    override fun onWifiNetworkSelected(wifiNetworkItem: WifiNetworkListItem) {
        val fragment = DeviceNetworkConnectFragment.newInstance(wifiNetworkItem, currentlySelectedDevice)
        openFragment(fragment, true)
    }

    companion object Factory {
        fun newInstance(currentlySelectedDevice: CurrentlySelectedDevice) =
            ManualWifiSetupFragment().apply {
                setArguments(
                    Bundle().apply {
                        // Only the device is stored, because this presenter is built without a
                        // network item.
                        putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
                    }
                )
                removePresenter()
            }
    }
}
