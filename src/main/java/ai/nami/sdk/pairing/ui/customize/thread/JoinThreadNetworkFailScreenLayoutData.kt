/*
 * Wraps a composable lambda that draws a custom layout from a failure flag, reason and status
 * text, plus go-back and try-again callbacks.
 */
package ai.nami.sdk.pairing.ui.customize.thread

import androidx.compose.runtime.Composable

data class JoinThreadNetworkFailScreenLayoutData(
    val customLayout: @Composable (
        isThreadBorderRouterInterviewFailed: Boolean,
        failureReason: String,
        statusCode: String,
        onGoBack: () -> Unit,
        onTryAgain: () -> Unit,
    ) -> Unit,
)
