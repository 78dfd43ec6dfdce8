package app.theme

import androidx.compose.ui.unit.dp

/**
 * Sizes of the messaging UI's search and options screens; a number at the end of a name gives its dp.
 */
object Dimensions {
    val expandedPadding = 16.dp

    object Spacing {
        val spacing2 = 2.dp
        val spacing4 = 4.dp
        val spacing8 = 8.dp
        val spacing12 = 12.dp
        val spacing16 = 16.dp
        val spacing64 = 64.dp
        val itemGap = 8.dp
        val buttonPadding = 12.dp
    }

    object CornerRadius {
        val button = 8.dp
    }

    object BorderWidth {
        val button = 1.dp
    }
}
