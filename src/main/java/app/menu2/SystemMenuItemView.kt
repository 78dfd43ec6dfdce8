/*
 * Contract for a system menu row: plain or bold-ranged text, container and glyph highlighting,
 * text colour, icon, click action and context.
 */
package app.menu2

import android.content.Context

interface SystemMenuItemView {
    fun setText(text: String)
    fun setContainerHighlighted(highlighted: Boolean)
    fun setHighlightedText(bounds: Set<Pair<Int, Int>>?, text: String)
    fun setOnClick(function: () -> Unit)
    fun getContext(): Context
    fun setGlyphHighlighted(highlighted: Boolean)
    fun setTextColor(textColor: Int)
    fun setIcon(icon: Int)
}
