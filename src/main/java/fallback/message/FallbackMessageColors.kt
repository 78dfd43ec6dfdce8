package fallback.message

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/**
 * Holds the container, content and leave button colors of the fallback message.
 */
data class FallbackMessageColors(
    val containerColor: Color,
    val contentColor: Color,
    val leaveButtonColors: ButtonColors
)
