/*
 * Builds the fallback message's default colors and text style from the current Material theme,
 * reading the container, content and leave button colors from the theme's branding values.
 */
package fallback.message

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.branding

/**
 * Holds default colors and text style for the fallback message.
 */
object FallbackMessageDefaults {


    /**
     * The leave button's disabled colors are set to Color.Unspecified; only its enabled colors
     * come from branding.
     */
    @Composable
    fun defaultColors() = FallbackMessageColors(
        containerColor = MaterialTheme.branding.fallbackMessage.containerColor,
        contentColor = MaterialTheme.branding.fallbackMessage.contentColor,
        leaveButtonColors = ButtonColors(
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified,
                containerColor = MaterialTheme.branding.fallbackMessage.leaveButtonContainerColor,
            contentColor = MaterialTheme.branding.fallbackMessage.leaveButtonContentColor
        )
    )

    @Composable
    fun defaultTextStyle() = MaterialTheme.typography.titleMedium
}
