/*
 * Shows a password prompt for one Wi-Fi network taken from the fragment arguments, and leaves
 * every decision to the presenter. onViewCreated fills in the description with the presenter's
 * network name and starts the connect button disabled. It then wires the button click and the
 * keyboard Done action to setPassword, and sends each edit to onPasswordInputChanged. The
 * presenter answers through the view methods: it toggles the button, shows progress or errors,
 * pops the back stack, or opens DeviceNetworkConnectFragment. newInstance writes the arguments
 * under the same key that createPresenter reads back.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import app.eltafen.clearErrorMessage
import app.eltafen.showErrorMessage
import app.eltafen.showLoadingIndicator
import app.eltafen.showPrimaryContent
import compat.ContextColors
import app.ui.binding2.WifiPasswordBinding
import res.R
import theme.R as ThemeR
import app.util2.BundleUtils
import app.ui.disableAlarmButton
import app.ui.enableAlarmButton
import com.lorvirio.alarmmobile.android.util.viewBinding

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter.EnterWifiPasswordPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter.EnterWifiPasswordPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view.EnterWifiPasswordView

class EnterWifiPasswordFragment :
    BaseInstallationFragmentV2MVP<EnterWifiPasswordPresenter>(), EnterWifiPasswordView {

    override fun getLayoutResource(): Int = R.layout.wifi_password_layout

    override fun getBackgroundColor(): Int =
        ContextColors.getColor(requireContext(), ThemeR.color.background_base)

    private val binding: WifiPasswordBinding by viewBinding(WifiPasswordBinding::bind)

    /**
     * The key read here must match the one newInstance writes, or the presenter always gets the
     * empty fallback item.
     */
    override fun createPresenter(): EnterWifiPasswordPresenter {
        // An empty item is used when no network was passed in the arguments
        val networkInfo =
            BundleUtils.consumeParcelable<WifiNetworkListItem>(getArguments(), "wifi_network_item") ?: WifiNetworkListItem()
        return EnterWifiPasswordPresenterImpl(alarmApplication, networkInfo, currentlySelectedDevice)
    }

    override fun showProgress() {
        binding.showLoadingIndicator()
    }

    override fun dismiss() {
        binding.showPrimaryContent()
    }

    /**
     * Pairs with hideProgress, which clears the message and puts back the normal input background.
     */
    override fun showError(message: String) {
        binding.showErrorMessage(
            requireContext().getDrawable(R.drawable.name_video_device_error_edit_text_background),
            message
        )
    }

    /**
     * Leaves the loading indicator alone; dismiss is what switches back to the primary content.
     */
    override fun hideProgress() {
        binding.clearErrorMessage(
            requireContext().getDrawable(R.drawable.name_video_device_edit_text_background))
    }

    override fun showPasswordField() {
        binding.connectButton.disableAlarmButton()
    }

    override fun showConnectButton() {
        binding.connectButton.enableAlarmButton()
    }

    override fun navigateToScreen(destinationScreen: String, extraInformation: Bundle?) {
        // When the parent fragment manager has saved its state nothing happens at all, and extraInformation is not restored
        // either.
        if (this.parentFragmentManager.isStateSaved) {
            return
        }
        if (extraInformation != null) {
            // State is restored before popBackStack is called. A null bundle skips the restore but still
            // navigates.
            restoreState(extraInformation)
        }
        // With flags 0, every entry above the one named destinationScreen is popped and that entry
        // stays on top. If no entry has that name, nothing is popped.
        parentFragmentManager.popBackStack(destinationScreen, 0)
    }

    override fun onWifiNetworkSelected(wifiNetworkItem: WifiNetworkListItem) {
        // The new screen gets the same selected device this fragment was created with.
        val fragment = DeviceNetworkConnectFragment.newInstance(wifiNetworkItem, currentlySelectedDevice)
        openFragment(fragment, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the binding and the presenter's network name are
        // available.
        updateDescription()
        setupConnectButton()
        setupPasswordField()
    }

    private fun updateDescription() {
        binding.passwordDescription.text =
            getString(
                R.string.wifi_provisioning_pwd_description,
                currentPresenter.getNetworkName()
            )
    }

    private fun setupConnectButton() {
        binding.connectButton.apply {
            // Stays disabled until the presenter calls showConnectButton.
            disableAlarmButton()
            setOnClickListener {
                currentPresenter.setPassword(binding.passwordInput.text.toString())
            }
        }
    }

    private fun setupPasswordField() {
        with(binding.passwordInput) {
            setOnEditorActionListener(ImeActionListener())
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // nothing to do here for a new text password
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // nothing to do here for a new text password
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current text on every keystroke, not just the changed range.
                    currentPresenter.onPasswordInputChanged(s.toString())
                }
            })
        }
    }

    private inner class ImeActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(
            v: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Done submits only when the connect button is enabled, so the keyboard cannot skip
            // the presenter's gate. Returning false lets the system handle any other action as it
            // normally would.
            if (actionId == EditorInfo.IME_ACTION_DONE &&
                binding.connectButton.isEnabled
            ) {
                currentPresenter.setPassword(binding.passwordInput.text.toString())
                return true
            }
            return false
        }
    }

    companion object Factory {
        fun newInstance(
            wifiNetworkItem: WifiNetworkListItem,
            currentlySelectedDevice: CurrentlySelectedDevice
        ) =
            EnterWifiPasswordFragment().apply {
                // The device key is not read in this file, so it must match whatever the base
                // class expects.
                setArguments(Bundle().apply {
                    putParcelable("wifi_network_item", wifiNetworkItem)
                    putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
                })
                removePresenter()
            }
        }
}
