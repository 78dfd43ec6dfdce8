package app.installation.network

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel

/**
 * The composed home network connection pages of device setup (connected, verifying, failed with a
 * retry, failed with a new password), in the step model the BLE setup pages use. No file gives
 * their images, texts or buttons, so the provider throws until one does.
 */
class HomeNetworkConnectSteps(
    val connectionSuccess: BleInstallationStepUiModel,
    val connectionFailedRetry: BleInstallationStepUiModel,
    val verifyingConnection: BleInstallationStepUiModel,
    val connectionFailedReEnterPassword: BleInstallationStepUiModel,
) {
    companion object Provider {
        fun getHomeNetworkConnectUiStates(): HomeNetworkConnectSteps =
            throw UnsupportedOperationException("home network connect pages: images and texts not given by any file")
    }
}
