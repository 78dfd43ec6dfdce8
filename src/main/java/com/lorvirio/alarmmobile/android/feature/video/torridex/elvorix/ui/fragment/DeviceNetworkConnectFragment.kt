/*
 * Renders the Wi-Fi connection attempt for a device being installed, driven by a presenter that is
 * built from the fragment's arguments. The presenter pushes WifiConnectionState values into
 * renderUiState, which swaps the page shown on the view binding and wires its buttons back to
 * presenter callbacks. The presenter also calls the navigation methods here to move to the
 * device's video overview, to another tagged screen or to the exit destination. Once the view
 * exists, onViewCreated asks the presenter to resume the connection status, so the page reflects
 * the current state.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.setFragmentResult
import app.ui.binding2.DeviceNetworkBinding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.DummySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.ConfigureCameraFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter.DeviceNetworkConnectPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter.DeviceNetworkConnectPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view.DeviceNetworkConnectView
import com.lorvirio.alarmmobile.android.fragment.VideoFragmentMvp
import app.camera.ui.DraleRoNavigator
import app.eltafen.bindActionButton
import app.eltafen.bindDefaultButton
import app.eltafen.showConnectionFailedReEnterPasswordPage
import app.eltafen.showConnectionFailedRetryPage
import app.eltafen.showConnectionFailedPage
import app.eltafen.showConnectionFailedAlternatePage
import app.eltafen.showConnectionSuccessPage
import app.eltafen.showInProgressPage
import app.eltafen.showRedLedStepsPage
import app.eltafen.showVerifyingConnectionPage
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.util2.BundleUtils
import wifi.setup.WifiConnectionState

/**
 * Displays the status of the attempt to connect to the wifi device
 */
class DeviceNetworkConnectFragment : BaseInstallationFragmentV2MVP<DeviceNetworkConnectPresenter>(),
    DeviceNetworkConnectView {

    private val binding by viewBinding(DeviceNetworkBinding::bind)

    override fun isBackArrowShown(): Boolean = false

    override fun isPanelVisible() = true

    @LayoutRes
    override fun getLayoutResource(): Int {
        return LayoutIds.device_network_connect_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding is available if the presenter renders a state straight
        // away.
        currentPresenter.resumeConnectionStatus()
        bindClickListeners()
    }

    override fun navigateToDevice(deviceId: Int) {
        // With flags 0, popBackStack removes entries above the named exit destination and keeps
        // that entry. The video fragment then opens with the device id and the flag to launch the
        // device overview.
        parentFragmentManager.popBackStack(currentlySelectedDevice.getExitDestination(), 0)
        val extras = BundleUtils.createIntBundle("EXTRA_DEVICE_ID", deviceId)
        extras.putBoolean("EXTRA_LAUNCH_VIDEO_DEVICE_OVERVIEW", true)
        val videoFragment = VideoFragmentMvp.newInstanceFromArgs(extras)
        routeCallback?.showMenu(videoFragment, ViewIds.nav_video_doorbell)
    }

    override fun showConnecting() {
        openFragment(ConfigureCameraFragment.newInstance(), true)
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)
        // The presenter refreshes progress every time the menu is inflated.
        currentPresenter.updateProgress()
    }

    override fun showNetworkDetails(wifiNetworkItem: WifiNetworkListItem?) {
        // A non-null item is stored under "RETRY_SAVED_NETWORK_CONNECTION" through restoreState.
        // clearFilters runs whether or not an item was given.
        if (wifiNetworkItem != null) {
            val extras = Bundle()
            extras.putParcelable("RETRY_SAVED_NETWORK_CONNECTION", wifiNetworkItem)
            restoreState(extras)
        }

        clearFilters()
    }

    override fun hideLoading() {
        showMessageResource2(StringResources.camera_installation_unable_verify_connection)
    }

    override fun navigateToScreen(destinationScreen: String, extraInformation: Bundle?) {
        // The extra bundle goes to restoreState only when it is present. The back stack is then
        // popped to the fragment tagged destinationScreen.
        if (extraInformation != null) {
            restoreState(extraInformation)
        }

        DraleRoNavigator.popBackToTag(parentFragmentManager, destinationScreen)
    }

    override fun navigateToExit(exitDestinationFragment: String) {
        // Posts RESULT_REFRESH_DEVICE_OVERVIEW = true under the request key before the base exit
        // runs. The !! throws if createBooleanBundle returns null.
        val extra = BundleUtils.createBooleanBundle("RESULT_REFRESH_DEVICE_OVERVIEW", true)
        setFragmentResult("DEVICE_NETWORK_CONNECT_FRAGMENT_REQUEST_KEY", extra!!)

        super.navigateToExit(exitDestinationFragment)
    }

    override fun renderUiState(uiState: WifiConnectionState) {
        // CONNECTING_TO_NETWORK and VERIFYING_CONNECTION leave the menu as it is.
        // CONNECTION_SUCCESS hides the menu and progress, and every other state shows the menu.
        when (uiState) {
            WifiConnectionState.CONNECTING_TO_NETWORK -> binding.showInProgressPage()
            // Both invalid-credential states route their action button to onRetryWifiConnection.
            // Only the page and the button label differ between them.
            WifiConnectionState.INVALID_OPEN_WIFI_NETWORK_SENT -> {
                binding.showConnectionFailedPage()
                binding.bindActionButton(StringResources.camera_installation_retry) { currentPresenter.onRetryWifiConnection()  }
                showMenu()
            }
            WifiConnectionState.INVALID_SECURED_WIFI_CREDENTIALS_SENT -> {
                binding.showConnectionFailedAlternatePage()
                binding.bindActionButton(StringResources.camera_installation_device_network_connection_failed_re_enter_password_button_text) { currentPresenter.onRetryWifiConnection() }
                showMenu()
            }
            WifiConnectionState.CONNECTION_IN_PROGRESS -> {
                // Shows the red LED steps with two buttons: the default "restart" button goes to
                // showVerifyStatusLedStep, and "next" calls onWifiCredentialsAccepted.
                binding.showRedLedStepsPage()
                binding.bindDefaultButton(StringResources.camera_installations_restart_button_text) { currentPresenter.showVerifyStatusLedStep() }
                binding.bindActionButton(StringResources.next) { currentPresenter.onWifiCredentialsAccepted() }
                showMenu()
            }
            WifiConnectionState.VERIFYING_CONNECTION -> binding.showVerifyingConnectionPage()
            WifiConnectionState.CONNECTION_SUCCESS -> {
                // The success page is given the presenter's navigate-back and cancel callbacks.
                binding.showConnectionSuccessPage(currentPresenter::onNavigateBack, currentPresenter::onCancel)
                hideMenu()
                hideProgress()
            }
            WifiConnectionState.CONNECTION_FAILED_RETRY -> {
                // The first callback retries the same network and the second returns to network
                // selection.
                binding.showConnectionFailedRetryPage(currentPresenter::onRetryWifiConnection, currentPresenter::showWifiNetworkSelection)
                showMenu()
            }
            WifiConnectionState.CONNECTION_FAILED_REENTER_PASSWORD -> {
                binding.showConnectionFailedReEnterPasswordPage(currentPresenter::onRetryWifiConnection, currentPresenter::showWifiNetworkSelection)
                showMenu()
            }
        }
    }

    override fun createPresenter(): DeviceNetworkConnectPresenter {
        // requireArguments throws if no arguments were set, so instances are expected to come from
        // newInstance.
        val arguments = requireArguments()

        // A missing "WIFI_NETWORK_ITEM" falls back to a default WifiNetworkListItem, so the
        // presenter always gets a non-null item.
        val wifiNetworkItem: WifiNetworkListItem =
            BundleUtils.consumeParcelable(arguments, "WIFI_NETWORK_ITEM") ?: WifiNetworkListItem()
        return DeviceNetworkConnectPresenterImpl(
            alarmApplication,
            currentlySelectedDevice,
            wifiNetworkItem
        )
    }

    private fun bindClickListeners() {
        // The secondary button opens network selection in every state, independent of
        // renderUiState.
        binding.secondaryButton.setOnClickListener { currentPresenter.showWifiNetworkSelection() }
    }

    companion object {
        /**
         * Packs the network item, the device being installed (DummySelectedDevice by default) and
         * the screen-skip count (0 by default) into the arguments that createPresenter and the
         * base fragment read.
         */
        fun newInstance(
            wifiNetworkItem: WifiNetworkListItem,
            currentlySelectedDevice: CurrentlySelectedDevice = DummySelectedDevice(),
            skipScreensBy: Int = 0
        ): DeviceNetworkConnectFragment {
            return DeviceNetworkConnectFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("WIFI_NETWORK_ITEM", wifiNetworkItem)
                    putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
                    putInt("SKIP_INSTALLATION_SCREENS_BY", skipScreensBy)
                }

                removePresenter()
            }
        }
    }
}
