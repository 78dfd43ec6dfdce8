/*
 * Draws each current drawer of the given spans behind the content, in list order.
 */
package text.spans

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.util.fastForEach

internal fun Modifier.drawExtendedSpans(spans: ExtendedSpans): Modifier {
    return this.drawBehind {
        spans.drawers.fastForEach { drawer ->
            drawer.draw(this)
        }
    }
}
