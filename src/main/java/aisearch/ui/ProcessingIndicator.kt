package aisearch.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.PulseAnimation

/**
 * The AI search dialog's status line while a query is processed: the [text] in the search's
 * gradient, pulsing until the dialog's state drops it.
 */
@Composable
internal fun ProcessingIndicator(text: String, modifier: Modifier = Modifier) {
    PulseAnimation(isActive = true, modifier = modifier) {
        AiSearchGradientText(text = text)
    }
}
