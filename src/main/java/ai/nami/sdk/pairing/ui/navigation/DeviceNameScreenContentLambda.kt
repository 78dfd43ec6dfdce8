/*
 * Renders the device-name help screen as navigation content, passing the pairing view model and
 * back callback through unchanged.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.ui.screens.devicename.DeviceNameNavigation
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import devicesetup.DeviceNameHelpScreen
import viewmodel.PairingViewModel

/**
 * 设备名称屏幕内容 Lambda 类
 */
class DeviceNameScreenContentLambda(
    private val viewModel: PairingViewModel,
    private val onBack: () -> Unit,
    private val navigator: NavController
) {
    @Composable
    fun renderContent() {
        // Its navigate action pops the stack back to the device-name route; the false argument
        // keeps that entry rather than removing it too.
        DeviceNameHelpScreen(
            viewModel = viewModel,
            onBack = onBack,
            navigate = {
                navigator.popBackStack(DeviceNameNavigation.route, false)
            }
        )
    }
}
