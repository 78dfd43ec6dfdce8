package app.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

// Bitmap painters keep their own colors, so no tint is applied to them.
internal fun Painter.resolveTintColor(color: Color): Color {
    return if (this is BitmapPainter) {
        Color.Unspecified
    } else {
        color
    }
}

/**
 * Same rule as resolveTintColor, with the color as receiver so it can be chained.
 */
internal fun Color.resolveTintColorFor(painter: Painter): Color =
    painter.resolveTintColor(this)
