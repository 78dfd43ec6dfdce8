/*
 * Computes list-item padding from the nesting level and whether the item lines up with its parent.
 */
package ui.icons

import app.ui.DisplayUnits
import app.unitlist.ItemPadding

object IndentSpacing {
    fun paddingFor(alignedWithParent: Boolean, level: Int): ItemPadding {
        // Level 0 or below gets the fixed 12dp form. Deeper levels get 24dp per step on top of
        // 36dp.
        return if (level <= 0) {
            ItemPadding(DisplayUnits.dpToPixelsInt(12f), 0, 1)
        } else {
            // For example, level 2 aligned gives 36dp, level 2 unaligned gives 60dp, and level 1
            // aligned gives -1, which is 12dp.
            var offset = if (alignedWithParent) level - 1 else level
            offset--
            ItemPadding(0, DisplayUnits.dpToPixelsInt(offset * 24 + 36f), 0)
        }
    }
}
