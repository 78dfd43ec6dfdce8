/*
 * Defines the parcelable states of the BLE connection setup page and decides which one to show
 * from the permission and Bluetooth inputs. resolveUiState checks its conditions in a fixed order
 * and falls back to the caller's current state. buildPermissionNotGranted picks string and
 * drawable resources by OS version and builds the permission-denied state from them.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.content.Context
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import kotlinx.parcelize.Parcelize
import app.resources2.DrawableResources
import app.resources2.StringResources

sealed class BleDeviceConnectionSetupPageUiState : Parcelable {

    @Parcelize
    object ReadyForScanning : BleDeviceConnectionSetupPageUiState()

    @Parcelize
    object ApModeInstallationFlow : BleDeviceConnectionSetupPageUiState()

    @Parcelize
    object BleDevicePairingFailed : BleDeviceConnectionSetupPageUiState()

    @Parcelize
    object VerifyStatusLed : BleDeviceConnectionSetupPageUiState()

    companion object {

        // Permission and Bluetooth requirements take precedence over the current page state.
        fun resolveUiState(
            context: Context,
            shouldShowPermissionDialog: Boolean,
            hasBlePermissions: Boolean,
            isBluetoothEnabled: Boolean,
            currentUiState: BleDeviceConnectionSetupPageUiState = ReadyForScanning
        ): BleDeviceConnectionSetupPageUiState {

            // The first matching branch wins. For example, if the dialog flag, permissions and
            // Bluetooth are all false, the result is BlePermissionNotGranted, not
            // BluetoothNotEnabled.
            return when {
                shouldShowPermissionDialog -> BleRequirementActionUiState.RequestPermissionWithDialog
                !hasBlePermissions -> buildPermissionNotGranted(context)
                !isBluetoothEnabled -> BleRequirementActionUiState.BluetoothNotEnabled
                // Suppose every requirement now passes but the current state is still a
                // requirement state, such as a leftover BluetoothNotEnabled. The page then goes
                // back to ReadyForScanning instead of staying on the requirement screen.
                currentUiState is BleRequirementActionUiState -> ReadyForScanning
                else -> currentUiState
            }
        }

        fun buildPermissionNotGranted(
            context: Context
        ): BleRequirementActionUiState.BlePermissionNotGranted {
            // The Triple is destructured into title, description and image. The Android 12+ branch
            // uses the nearby-devices image, and the other branch uses the location image.
            val (titleRes, descriptionRes, imageRes) = if (BaseInstallationPresenterV2Impl.isAndroid12OrNewer()) {
                Triple(
                    StringResources.camera_installation_scan_android_12_and_above_permission_denied_title,
                    StringResources.camera_installation_scan_android_12_and_above_permission_denied_description,
                    DrawableResources.nearby_devices_permission_image
                )
            } else {
                Triple(
                    StringResources.camera_installation_scan_android_12_below_permission_denied_title,
                    StringResources.camera_installation_scan_android_12_below_permission_denied_description,
                    DrawableResources.ble_location_permission_image
                )
            }

            // Both strings are resolved through the context here, so the state carries final text.
            // The image stays a drawable resource id.
            return BleRequirementActionUiState.BlePermissionNotGranted(
                context.getString(titleRes),
                context.getString(descriptionRes),
                imageRes
            )
        }
    }
}
