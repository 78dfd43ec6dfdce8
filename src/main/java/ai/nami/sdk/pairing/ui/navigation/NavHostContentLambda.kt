/*
 * Renders the scan screen as navigation content, sharing the pairing view model and the back
 * callback.
 */
package ai.nami.sdk.pairing.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import scan.ScanScreen
import viewmodel.PairingViewModel

/**
 * 导航内容 Lambda 类
 */
class NavHostContentLambda(
    private val viewModel: PairingViewModel,
    private val onBack: () -> Unit,
    private val navigator: NavController
) {
    @Composable
    fun renderContent() {
        // Navigation requests raised by the scan screen are handled by a
        // NavigateWithScanRouteAction built around this controller.
        ScanScreen(
            viewModel = viewModel,
            onScreenNavigate = NavigateWithScanRouteAction(navigator),
            onBack = onBack
        )
    }
}
