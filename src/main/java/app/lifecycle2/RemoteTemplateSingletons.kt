/*
 * Holds a shared composable body for an animated-visibility block. It fills the screen with the
 * theme's primary background at 70% alpha and centres a pairing progress indicator inside.
 */
package app.lifecycle2

import ai.nami.sdk.designsystem.theme.NamiSdkTheme
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ble.pairing.PairingProgress

internal object RemoteTemplateSingletons {
    // Dimmed overlay that swallows clicks while the progress indicator is shown.
    val lambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(NamiSdkTheme.colors.backgroundDefaultPrimary.copy(alpha = 0.7f))
                .clickable(onClick = ::noOp),
            contentAlignment = Alignment.Center,
        ) {
            PairingProgress()
        }
    }

    /**
     * The empty body is deliberate: only its role as the clickable handler matters, so any logic
     * added here would run on every tap of the overlay.
     */
    private fun noOp() {}
}
