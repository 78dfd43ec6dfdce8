/*
 * Stores composable lambdas for the light status view. One is a centred tip text shaped to run
 * inside an AnimatedVisibilityScope. The other four render WidarLightStatusView with the same
 * full-width, 24 dp padded layout, one for each of the POOR, UNSPECIFIED, DEGRADED and GOOD
 * NamiSignalQuality values.
 */
package ai.nami.sdk.positioning.ui.position

import ai.nami.sdk.designsystem.theme.NamiSdkTheme
import ai.nami.sdk.positioning.model.NamiSignalQuality
import ai.nami.sdk.ui.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The AnimatedVisibilityScope receiver lets this lambda be passed as AnimatedVisibility content,
 * although the text uses no member of that scope. Its vertical padding comes from the theme's s12
 * space.
 */
@Suppress("ktlint.standard:property-naming")
internal val `lambda-1632498882`: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.widar_position_tip),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = NamiSdkTheme.spaces.s12),
        color = NamiSdkTheme.colors.textDefaultPrimary,
        style = NamiSdkTheme.typography.p1,
        textAlign = TextAlign.Center,
    )
}

/**
 * This lambda and the three below differ only in the quality argument, so each one shows how the
 * view renders that signal level.
 */
internal val `lambda-117321412`: @Composable() (() -> Unit) = {
    WidarLightStatusView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        quality = NamiSignalQuality.POOR,
    )
}

internal val `lambda-1886009948`: @Composable() (() -> Unit) = {
    WidarLightStatusView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        quality = NamiSignalQuality.UNSPECIFIED,
    )
}

internal val `lambda-1994051969`: @Composable() (() -> Unit) = {
    WidarLightStatusView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        quality = NamiSignalQuality.DEGRADED,
    )
}

internal val `lambda-498871092`: @Composable() (() -> Unit) = {
    WidarLightStatusView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        quality = NamiSignalQuality.GOOD,
    )
}
