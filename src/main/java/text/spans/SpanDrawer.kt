/*
 * Paints one extender's decorations into a draw scope.
 */
package text.spans

import androidx.compose.ui.graphics.drawscope.DrawScope

internal interface SpanDrawer {
    fun draw(drawScope: DrawScope)
}
