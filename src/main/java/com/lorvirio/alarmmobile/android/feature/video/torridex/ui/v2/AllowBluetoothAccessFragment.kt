/*
 * Fragment for the allow Bluetooth access screen, backed by AllowBluetoothAccessPresenterImpl.
 * After its view is created it asks the presenter for the version-specific title and description,
 * and it wires the continue button to the presenter. The presenter answers through
 * showTitleAndDescription and showConnectSetup, and showConnectSetup replaces this screen with
 * BleDeviceConnectionSetupFragment for the same device. The selected device travels in the
 * fragment arguments.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AllowBluetoothAccessLayoutBinding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.AllowBluetoothAccessPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.AllowBluetoothAccessPresenterImpl
import com.lorvirio.alarmmobile.android.util.viewBinding

class AllowBluetoothAccessFragment : BaseInstallationFragmentV2MVP<AllowBluetoothAccessPresenter>(), AllowBluetoothAccessView {
    companion object {
        /**
         * Creates an instance of the Allow Bluetooth Access Fragment.
         */
        fun newInstance(currentlySelectedDevice: CurrentlySelectedDevice): AllowBluetoothAccessFragment {
            val fragment = AllowBluetoothAccessFragment()
            val bundle = Bundle()
            // Stores the device in the arguments Bundle so that it survives fragment recreation.
            // PlugInDeviceFragmentV2 uses the same key.
            bundle.putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResource(): Int = R.layout.allow_bluetooth_access_layout

    /**
     * Bound lazily to the inflated layout, so it is only valid between view creation and
     * destruction.
     */
    private val binding by viewBinding(AllowBluetoothAccessLayoutBinding::bind)

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun createPresenter(): AllowBluetoothAccessPresenterImpl {
        // Passes the hosting activity, which may be null when the fragment is not attached.
        return AllowBluetoothAccessPresenterImpl(alarmApplication, currentlySelectedDevice, activity)
    }

    override fun showTitleAndDescription(title: String, mainDescription: String) {
        binding.titleText.text = title
        binding.mainDescriptionText.text = mainDescription
    }

    /**
     * Forwards the presenter's precomputed state into the next fragment together with the current
     * device.
     */
    override fun showConnectSetup(uiState: BleDeviceConnectionSetupPageUiState) {
        showFragment(BleDeviceConnectionSetupFragment.newInstance(currentlySelectedDevice, uiState), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated so the base setup is finished before the presenter writes
        // into the bound views.
        currentPresenter.showAccessInstructions()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        currentPresenter.openBleConnectSetup()
    }
}
