/*
 * Shows the connecting-to-device step of the BLE installation and carries out its presenter's
 * results. The presenter is built from the app, the selected device cast to InstallingVideoDevice,
 * and an optional MAC address taken from the arguments. On success the screen opens Wi-Fi
 * selection. For Bluetooth off, a missing permission or a pairing failure, it stores the next UI
 * state under NEXT_UI_STATE_FROM_EXTRA_INFORMATION and pops back to
 * BleDeviceConnectionSetupFragment. That fragment reads the state in onFragmentResumed.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.os.Bundle
import android.view.View
import app.camera.ui.DraleRoNavigator
import app.resources2.LayoutIds
import app.ui.binding2.ActionCardBinding3
import com.lorvirio.alarmmobile.android.util.viewBinding
import ble.setup.ui.BleInstallationSteps
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video.InstallingVideoDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.BleDeviceConnectPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.fragment.SelectWifiNetworkFragment

class BleDeviceConnectFragment : BaseInstallationFragmentV2MVP<Any>(), BleDeviceConnectView {

    private val binding by viewBinding(ActionCardBinding3::bind)

    /**
     * The key must match the one BleDeviceConnectionSetupFragment.onFragmentResumed reads from its
     * session bundle. The state is stored before popping back.
     */
    private fun navigateToSetup(uiState: BleDeviceConnectionSetupPageUiState) {
        val bundle = Bundle()
        bundle.putParcelable("NEXT_UI_STATE_FROM_EXTRA_INFORMATION", uiState)
        restoreState(bundle)
        DraleRoNavigator.popBackToTag(getFragmentManager(), BleDeviceConnectionSetupFragment::class.java.getCanonicalName())
    }

    override fun getLayoutResource(): Int {
        return LayoutIds.ble_device_connect_layout
    }

    override fun shouldInflateMenu(): Boolean {
        return false
    }

    override fun isHomeEnabled(): Boolean {
        return true
    }

    override fun isPanelVisible(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The main description is always set. If there is no context, getString is skipped and
        // setText receives null.
        getBinding32().mainDescription.setText(getContext()?.getString(BleInstallationSteps.connectingToDeviceUiModel.mainDescriptionResource))

        // The secondary description is optional. When it has a resource it is filled and shown,
        // otherwise it is set to GONE so it takes no space.
        BleInstallationSteps.connectingToDeviceUiModel.secondaryDescriptionResource?.let {
            textRes ->
            getBinding32().secondaryDescription.setText(getContext()?.getString(textRes))
            getBinding32().secondaryDescription.setVisibility(View.VISIBLE)

        } ?: run {
            getBinding32().secondaryDescription.setVisibility(View.GONE)
        }
    }

    private fun getBinding32(): ActionCardBinding3 {
        return binding
    }

    private fun getMacAddress(): String {
        val arguments = getArguments()
        // Returns an empty string when there are no arguments or the key is absent. This matches
        // newInstance, which leaves the key out for an empty MAC address.
        return arguments?.getString("MAC_ADDRESS_KEY") ?: ""
    }

    /**
     * The cast throws ClassCastException if the selected device is not an InstallingVideoDevice.
     */
    override fun createPresenter(): BleDeviceConnectPresenterImpl {
        return BleDeviceConnectPresenterImpl(
            getAlarmApplication(),
            getCurrentlySelectedDevice() as InstallingVideoDevice,
            getMacAddress()
        )
    }

    override fun showBluetoothNotEnabled() {
        // BluetoothNotEnabled is passed where a BleDeviceConnectionSetupPageUiState is expected,
        // so it is a subtype of that state type.
        navigateToSetup(BleRequirementActionUiState.BluetoothNotEnabled)
    }

    /**
     * Unlike navigateToSetup, this also stores HIDE_CONTINUE_WITHOUT_BLUETOOTH_KEY as true. The
     * setup screen reads it in showUiState and hides the continue-without-Bluetooth button.
     */
    override fun showBlePermissionNotGranted() {
        val pageUiState = BleDeviceConnectionSetupPageUiState.buildPermissionNotGranted(requireContext())
        val bundle = Bundle()
        bundle.putParcelable("NEXT_UI_STATE_FROM_EXTRA_INFORMATION", pageUiState)
        bundle.putBoolean("HIDE_CONTINUE_WITHOUT_BLUETOOTH_KEY", true)

        restoreState(bundle)
        DraleRoNavigator.popBackToTag(getFragmentManager(), BleDeviceConnectionSetupFragment::class.java.getCanonicalName())
    }

    override fun showPairingFailed() {
        navigateToSetup(BleDeviceConnectionSetupPageUiState.BleDevicePairingFailed)
    }

    override fun navigateToWifiSelection() {
        openFragment(SelectWifiNetworkFragment.newInstance(getCurrentlySelectedDevice()), true)
    }

    companion object {
        // A recovery MAC address is only passed on when one was given
        private fun isValidMacAddress(recoveryMacAddress: String): Boolean {
            // Only checks that the string is non-empty; it does not check the format. For example,
            // "x" passes and "" fails.
            return recoveryMacAddress.length > 0
        }

        fun newInstance(currentlySelectedDevice: CurrentlySelectedDevice, recoveryMacAddress: String = ""): BleDeviceConnectFragment {
            val instance = BleDeviceConnectFragment()
            val bundle = Bundle()
            bundle.putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
            if (isValidMacAddress(recoveryMacAddress)) {
                bundle.putString("MAC_ADDRESS_KEY", recoveryMacAddress)
            }
            instance.setArguments(bundle)

            instance.removePresenter()
            return instance
        }
    }

}
