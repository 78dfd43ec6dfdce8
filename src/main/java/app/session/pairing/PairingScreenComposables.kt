/*
 * Defines a composable lambda that fills the shared pairing screen layout inside WrapThemeScreen,
 * passing on its arguments in order.
 */
package app.session.pairing

import ai.nami.sdk.base.WrapThemeScreen
import ai.nami.sdk.pairing.ui.screens.common.DefaultBasePairingScreen
import ai.nami.sdk.ui.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

// The address argument is not shown on this screen
val pairingDevicesSetUpScreen: @Composable (
    Modifier,
    (() -> Unit)?,
    Boolean,
    String?,
    Boolean,
    Dp,
    @Composable ColumnScope.() -> Unit,
) -> Unit = { modifier, goToPositionFlowStart, showWarningLastPage, _, showProgress, progressState, body ->
    WrapThemeScreen {
        // The title is always the update_wifi_title string resource, so every caller of this
        // screen shows the same heading whatever flow it belongs to.
        DefaultBasePairingScreen(
            modifier,
            goToPositionFlowStart,
            showWarningLastPage,
            stringResource(R.string.update_wifi_title),
            showProgress,
            progressState,
            body,
        )
    }
}
