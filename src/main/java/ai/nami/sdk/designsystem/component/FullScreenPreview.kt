/*
 * Wraps the given content in the SDK theme inside a full-size column with the theme's primary
 * default background, starting at the top-left corner.
 */
package ai.nami.sdk.designsystem.component

import ai.nami.sdk.designsystem.theme.NamiSdkTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FullScreenPreview(content: @Composable () -> Unit) {
    NamiSdkTheme {
        Column(
            Modifier
                .fillMaxSize()
                .background(NamiSdkTheme.colors.backgroundDefaultPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content runs as the column's children, so everything it emits is stacked vertically.
            content()
        }
    }
}
