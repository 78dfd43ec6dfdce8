/*
 * Drives the screen that tells the user to allow Bluetooth access. The fragment calls
 * showAccessInstructions when its view is created, and the presenter hands back title and
 * description strings chosen by Android version. When the user continues, openBleConnectSetup
 * reads the current permission and adapter state from the BluetoothValidator, builds a
 * BleDeviceConnectionSetupPageUiState from it, and passes that state to the view to open the next
 * page. Every view call goes through the nullable installationView, so a call made with no view
 * attached does nothing.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import androidx.fragment.app.FragmentActivity
import app.core2.AlarmAppContract
import bluetooth.BluetoothValidator
import bluetooth.BluetoothValidatorImpl
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.AllowBluetoothAccessView
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupPageUiState
import app.menu.factory.MenuDependenciesFactory as DependencyProvider
import app.controller.LoginCommandHandler

class AllowBluetoothAccessPresenterImpl(
    alarmApplication: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    private val activity: FragmentActivity?,
    dependencyProvider: DependencyProvider = DependencyProvider(),
    private val bluetoothValidator: BluetoothValidator = BluetoothValidatorImpl(alarmApplication.context)
) :
    BaseInstallationPresenterV2Impl<AllowBluetoothAccessView, LoginCommandHandler>(alarmApplication, currentlySelectedDevice, dependencyProvider),
    AllowBluetoothAccessPresenter {
    /**
     * Resolves strings through the application context rather than the view, so the presenter can
     * build display text without holding a UI reference.
     */
    private fun getStringResource(resId: Int): String {
        return alarmApplication.context.getString(resId)
    }

    /**
     * Holds no listeners or jobs of its own, so there is nothing to release on detach.
     */
    override fun onPresenterDetached() {}

    override fun initLayout() {
        // No layout init needed
    }

    /**
     * Picks both strings with the same version check, so title and description always come from
     * the same pair. On Android 12 or newer it uses the "and_above" title and description, and on
     * older versions it uses the "below" pair.
     */
    override fun showAccessInstructions() {
        val titleResId =
            if (BaseInstallationPresenterV2Impl.isAndroid12OrNewer()) {
                R.string.camera_installation_allow_bluetooth_access_android_12_and_above_title
            } else {
                R.string.camera_installation_allow_bluetooth_access_android_12_below_title
            }
        val mainDescriptionResId =
            if (BaseInstallationPresenterV2Impl.isAndroid12OrNewer()) {
                R.string.camera_installation_allow_bluetooth_access_android_12_and_above_main_description
            } else {
                R.string.camera_installation_allow_bluetooth_access_android_12_below_main_description
            }

        installationView?.showTitleAndDescription(getStringResource(titleResId), getStringResource(mainDescriptionResId))
    }

    /**
     * Reads the validator at click time, so the state reflects what the user has just changed. For
     * example, with permission granted but Bluetooth off, resolveUiState receives
     * hasBlePermissions = true and isBluetoothEnabled = false. The permission dialog flag is
     * always false here.
     */
    override fun openBleConnectSetup() {
        val connectSetupUiState = BleDeviceConnectionSetupPageUiState.resolveUiState(
            context = alarmApplication.context,
            shouldShowPermissionDialog = false,
            hasBlePermissions = bluetoothValidator.isBluetoothPermissionAllowed(),
            isBluetoothEnabled = bluetoothValidator.isBluetoothEnabled(),
        )

        installationView?.showConnectSetup(connectSetupUiState)
    }
}
