package ui.cardoverlay

import android.view.View
import android.widget.ImageView

/**
 * A section of a card footer (CardFooterLayout): a header that toggles its content open and
 * closed, with an optional arrow that the footer animates.
 */
interface CollapsibleSection {
    fun getHeader(): View

    /**
     * Null when the section has no content to open.
     */
    fun getContent(): View?

    /**
     * Only expandable sections get a click handler on their header.
     */
    fun isExpandable(): Boolean

    /**
     * The arrow the footer turns when the section opens and closes; null keeps the footer's arrow.
     */
    fun getArrowView(): ImageView?

    /**
     * Called when the footer takes the section up, before its arrow is handed over.
     */
    fun onActivated()

    fun onExpanded()

    fun onCollapsed()
}
