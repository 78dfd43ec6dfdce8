/*
 * Carries an optional composable that draws a pairing screen frame from a modifier, a go-back
 * callback, two flags and column-scoped screen content.
 */
package ai.nami.sdk.pairing.ui.screens.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class BasePairingScreenLayout(
    val basePairingScreen: (
        @Composable (
            modifier: Modifier,
            onGoBack: () -> Unit,
            useButton: Boolean,
            showGoBack: Boolean,
            screenContent: @Composable (ColumnScope.() -> Unit),
        ) -> Unit
    )? = null,
)
