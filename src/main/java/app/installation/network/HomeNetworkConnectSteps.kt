package app.installation.network

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel

/**
 * The composed home network connection pages of device setup (connected, verifying, failed with a
 * retry, failed with a new password), in the step model the BLE setup pages use: each page's image,
 * texts and buttons are resources under its name. The verifying page has no image, so it shows the
 * loading spinner; the pages with listeners have two buttons.
 */
class HomeNetworkConnectSteps(
    val connectionSuccess: BleInstallationStepUiModel,
    val connectionFailedRetry: BleInstallationStepUiModel,
    val verifyingConnection: BleInstallationStepUiModel,
    val connectionFailedReEnterPassword: BleInstallationStepUiModel,
) {
    companion object Provider {
        fun getHomeNetworkConnectUiStates(): HomeNetworkConnectSteps = HomeNetworkConnectSteps(
            connectionSuccess = BleInstallationStepUiModel(
                imageResource = R.drawable.home_network_connection_success,
                titleResource = R.string.home_network_connection_success_title,
                mainDescriptionResource = R.string.home_network_connection_success_description,
                primaryButtonLabelResource = R.string.home_network_connection_success_primary_button,
                secondaryButtonLabelResource = R.string.home_network_connection_success_secondary_button,
            ),
            connectionFailedRetry = BleInstallationStepUiModel(
                imageResource = R.drawable.home_network_connection_failed,
                titleResource = R.string.home_network_connection_failed_retry_title,
                mainDescriptionResource = R.string.home_network_connection_failed_retry_description,
                primaryButtonLabelResource = R.string.home_network_connection_failed_retry_primary_button,
                secondaryButtonLabelResource = R.string.home_network_connection_failed_retry_secondary_button,
            ),
            verifyingConnection = BleInstallationStepUiModel(
                titleResource = R.string.home_network_verifying_connection_title,
                mainDescriptionResource = R.string.home_network_verifying_connection_description,
            ),
            connectionFailedReEnterPassword = BleInstallationStepUiModel(
                imageResource = R.drawable.home_network_connection_failed,
                titleResource = R.string.home_network_connection_failed_password_title,
                mainDescriptionResource = R.string.home_network_connection_failed_password_description,
                primaryButtonLabelResource = R.string.home_network_connection_failed_password_primary_button,
                secondaryButtonLabelResource = R.string.home_network_connection_failed_password_secondary_button,
            ),
        )
    }
}
