package app.menuitem

import android.content.Context
import android.view.View
import android.widget.ImageView

/**
 * Marks a menu row that matches the current selection, as [app.ui.highlight.SystemGroupHighlighter]
 * marks a group header: the row container and its glyph are selected (so the state-list colours of
 * the layout apply) or cleared.
 */
class ItemHighlighter(private val context: Context) {
    fun applyContainerHighlight(container: View, highlighted: Boolean) {
        container.isSelected = highlighted
    }

    fun applyGlyphHighlight(glyph: ImageView, highlighted: Boolean) {
        glyph.isSelected = highlighted
    }
}
