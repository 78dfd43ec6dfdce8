package app.compose.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Content that is not [enabled] is drawn at the disabled alpha (0.38, as RadioButtonItem uses);
 * enabled content keeps full opacity.
 */
fun Modifier.alphaIf(enabled: Boolean): Modifier = if (enabled) this else alpha(0.38f)
