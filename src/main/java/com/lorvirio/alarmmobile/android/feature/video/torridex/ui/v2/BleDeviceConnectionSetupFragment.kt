package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.camera.ui.showEnableBluetooth
import app.camera.ui.showGetCloseToDevice
import app.camera.ui.showPairingFailed
import app.camera.ui.showPermissionDenied
import app.intent.createAppDetailsSettingsIntent
import app.resources2.LayoutIds
import app.ui.binding2.ApModeBinding
import app.ui.permission.MultiplePermissionsRequester
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.util2.BundleUtils
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingVideoDeviceInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.BleDeviceConnectionSetupPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.BleDeviceConnectionSetupPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.DeviceAccessPointFragment
import com.lorvirio.alarmmobile.android.fragment.LocalUrlWebViewBasicFragment

/**
 * Drives the BLE setup screen of a video device installation by turning each
 * BleDeviceConnectionSetupPageUiState into one layout or one navigation step. On every resume it
 * picks a state, hands it to presenter.updateUi, and the presenter answers through showUiState,
 * showLoading, showError, showUrl or showDeviceInfo. Button listeners call back into the
 * presenter, so each user action goes through it before the screen changes. Permission results
 * arrive through MultiplePermissionsRequester. A non-empty recovery MAC address hides the Wi-Fi
 * fallback buttons and is passed on to the connect screen.
 */
class BleDeviceConnectionSetupFragment : BaseInstallationFragmentV2MVP<BleDeviceConnectionSetupPresenter>(), BleDeviceConnectionSetupView {

    private val binding by viewBinding(ApModeBinding::bind)

    override fun usesAndroidPermissionDelegate(): Boolean = true

    override fun isRefreshable(): Boolean {
        return true
    }

    /**
     * An empty result skips the check and goes straight to refreshUi. If any entry is false, the
     * default state is shown and refreshUi is not called. For example, {A=true, B=false} leads to
     * showDefaultState only.
     */
    private val permissionHandler = MultiplePermissionsRequester(this) { permissionsGranted ->
        if (permissionsGranted.isNotEmpty()) {

            for (permissionEntry in permissionsGranted) {
                if (!permissionEntry.value) {
                    // User didn't grant permission to all
                    getCurrentPresenter().showDefaultState()
                    return@MultiplePermissionsRequester
                }
            }
        }

        getCurrentPresenter().refreshUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun getBinding33(): ApModeBinding {
        return binding
    }

    private fun getMacAddress(): String {
        val arguments = getArguments()
        return arguments?.getString("MAC_ADDRESS_KEY") ?: ""
    }

    /**
     * True only for a recovery flow with a MAC address in the arguments. Several layouts use it to
     * hide the Wi-Fi fallback.
     */
    private fun hasMacAddress(): Boolean {
        return !getMacAddress().isEmpty()
    }

    private fun requestPermissions() {
        // The permission list comes from the presenter, and the outcome returns through the
        // permissionHandler callback.
        permissionHandler.request(getCurrentPresenter().getRequiredPermissions())
    }

    private fun showBluetoothNotEnabledState(showTryUsingWiFiInsteadButton: Boolean) {
        val clickListener = View.OnClickListener {
            // Uses startActivity, not a request for a result, so this fragment gets no direct
            // answer to the enable prompt.
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
        getBinding33().showEnableBluetooth(clickListener, if(showTryUsingWiFiInsteadButton) tryUsingWifiInsteadListener else null)
    }

    private fun showPermissionNotGranted(title: String, description: String, permissionImageResource:Int, showContinueWithoutBluetoothButton:Boolean) {
        val clickListener = View.OnClickListener {
            // If the fragment has no context, the click does nothing.
            context?.let { context->
                startActivity(createAppDetailsSettingsIntent(context))
            }
        }
        getBinding33().showPermissionDenied(title, description, permissionImageResource, clickListener, if(showContinueWithoutBluetoothButton) tryUsingWifiInsteadListener else null)
    }

    /** Opens the status LED check for the same device, as the plug-in step does. */
    private fun showVerifyStatusLed() {
        showFragment(VerifyStatusLedFragmentV2.newInstance(currentlySelectedDevice), true)
    }

    private fun showPairingFailed() {
        val verifyStatusLedClickListener = View.OnClickListener {
            getCurrentPresenter().showVerifyStatusLed()
        }

        val tryUsingWifiInsteadClickListener = View.OnClickListener {
          // This fallback passes BleDevicePairingFailed, while the shared
          // tryUsingWifiInsteadListener passes ReadyForScanning.
          getCurrentPresenter().showFallbackUi(BleDeviceConnectionSetupPageUiState.BleDevicePairingFailed)
        }

        val installationGuideClickListener = View.OnClickListener {
            getCurrentPresenter().showInstallationGuide()
        }

        // The last two arguments are whether the Bluetooth permission is granted and whether there
        // is no recovery MAC address.
        getBinding33().showPairingFailed(
            tryUsingWifiInsteadClickListener,
            verifyStatusLedClickListener,
            installationGuideClickListener,
            getCurrentPresenter().isBluetoothPermissionGranted(), !hasMacAddress())
    }

    private fun requestScanPermissions() {
        // Shows the get-close-to-device layout. Its button asks the presenter for the recovery MAC
        // address state.
        getBinding33().showGetCloseToDevice(View.OnClickListener {
            getCurrentPresenter().showRecoveryMacAddressState()
        })
    }


    /**
     * Shared by the Bluetooth-off and permission-denied layouts. Property initializers run at
     * construction, so it is set before any of those layouts is shown.
     */
    private val tryUsingWifiInsteadListener = View.OnClickListener {
        getCurrentPresenter().showFallbackUi(BleDeviceConnectionSetupPageUiState.ReadyForScanning)
    }

    override fun createPresenter(): BleDeviceConnectionSetupPresenterImpl {
        return BleDeviceConnectionSetupPresenterImpl(
            getAlarmApplication(),
            getCurrentlySelectedDevice(),
            getMacAddress()
        )
    }

    override fun getLayoutResource(): Int {
        return LayoutIds.ble_device_connection_setup_layout
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        // The state given at creation wins over one handed back by the connect screen
        val uiState =
                BundleUtils.consumeParcelable<BleDeviceConnectionSetupPageUiState>(getArguments(), "UI_STATE") ?:
                BundleUtils.consumeParcelable<BleDeviceConnectionSetupPageUiState>(getSessionBundle(), "NEXT_UI_STATE_FROM_EXTRA_INFORMATION")
        getCurrentPresenter().updateUi(uiState)
    }


    override fun showUrl(url: String) {
        // Opens the URL in a web view titled with the selected device's title resource.
        openFragment(LocalUrlWebViewBasicFragment.newInstanceFull(url, getCurrentlySelectedDevice().getTitleResource(),-1, true, true, false), true)

    }

    override fun showDeviceInfo(videoDeviceInfo: InstallingVideoDeviceInfo) {
        openFragment(DeviceAccessPointFragment.newInstance(videoDeviceInfo), true)
    }

    override fun showError() {
        // An error sends the user to ScanBleDeviceFragment for the same device.
        openFragment(ScanBleDeviceFragment.Companion.newInstance(getCurrentlySelectedDevice()), true)
    }

    override fun showLoading() {
        // The connect screen gets the same MAC address. On failure it pops back here with a state
        // for onFragmentResumed.
        openFragment(BleDeviceConnectFragment.newInstance(getCurrentlySelectedDevice(), getMacAddress()), true)

    }

    override fun showUiState(uiState: BleDeviceConnectionSetupPageUiState) {
        // Most states are singletons compared with ==. BlePermissionNotGranted is matched with is
        // because it carries the title, description and image.
        if (uiState == BleRequirementActionUiState.RequestPermissionWithDialog) {
            // Shows the get-close layout first, then starts the system permission request.
            requestScanPermissions()
            requestPermissions()
        } else if (uiState == BleDeviceConnectionSetupPageUiState.ReadyForScanning) {
            requestScanPermissions()
        } else if (uiState is BleRequirementActionUiState.BlePermissionNotGranted) {
            // This flag is set only by the connect screen's showBlePermissionNotGranted. The
            // continue button appears only with no MAC address and no flag. For example, an empty
            // MAC with the flag set to true hides it.
            val hideContinueWithoutBluetoothButton = BundleUtils.consumeBoolean(getSessionBundle(), "HIDE_CONTINUE_WITHOUT_BLUETOOTH_KEY")
            showPermissionNotGranted(uiState.permissionTitle, uiState.permissionDescription, uiState.permissionImageResource, !hasMacAddress() && !hideContinueWithoutBluetoothButton)
        } else if (uiState == BleRequirementActionUiState.BluetoothNotEnabled) {
            showBluetoothNotEnabledState(!hasMacAddress())
        } else if (uiState == BleDeviceConnectionSetupPageUiState.BleDevicePairingFailed) {
            showPairingFailed()
        } else if (uiState == BleDeviceConnectionSetupPageUiState.ApModeInstallationFlow) {
            // This state does not draw anything here. It asks the presenter to move on to the
            // ready-for-scanning state.
            getCurrentPresenter().showReadyForScanning()
        } else if (uiState == BleDeviceConnectionSetupPageUiState.VerifyStatusLed) {
            showVerifyStatusLed()
        } else {
            // Any state not listed above throws.
            throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /**
         * The uiState is required. An empty recovery MAC address is left out, so getMacAddress
         * returns "" and hasMacAddress is false.
         */
        fun newInstance(currentlySelectedDevice: CurrentlySelectedDevice, uiState: BleDeviceConnectionSetupPageUiState, recoveryMacAddress: String = ""): BleDeviceConnectionSetupFragment {
            val instance = BleDeviceConnectionSetupFragment()
            val bundle = Bundle()
            bundle.putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
            // This creation-time state takes precedence over one handed back later. See
            // onFragmentResumed.
            bundle.putParcelable("UI_STATE", uiState)
            if (!recoveryMacAddress.isEmpty()) {
                bundle.putString("MAC_ADDRESS_KEY", recoveryMacAddress)

            }
            instance.setArguments(bundle)

            instance.removePresenter()
            return instance
        }
    }
}
