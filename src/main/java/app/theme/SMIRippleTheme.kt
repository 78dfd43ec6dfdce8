/*
 * Builds Material 3 ripple configurations whose opacity for every interaction state comes from the
 * given color's alpha; the default configuration uses the branding ripple color.
 */
package app.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
public fun createRippleTheme(color: Color): RippleConfiguration {
    // For example, a color with alpha 0.12 yields pressed, focused, dragged and hovered alphas of
    // 0.12.
    val alpha = color.alpha
    return RippleConfiguration(
        color = color,
        rippleAlpha = RippleAlpha(
            pressedAlpha = alpha,
            focusedAlpha = alpha,
            draggedAlpha = alpha,
            hoveredAlpha = alpha
        )
    )
}

public val DefaultRippleTheme: RippleConfiguration
    @Composable
    get() {
        return createRippleTheme(color = MaterialTheme.branding.colors.ripple)
    }
