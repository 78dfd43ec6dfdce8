/*
 * Wraps whichever of three view bindings is present and exposes its root view and MaterialCardView
 * through one type. The init block runs before the property initializers, so require rejects an
 * all-null construction before root and cardView are read. Each property takes the first non-null
 * binding in the order card, glyph, section header.
 */
package app.menu2

import android.view.View
import app.ui.binding2.MenuItemCardBinding
import app.ui.binding2.MenuItemGlyphCardBinding
import app.ui.binding2.SectionHeaderCardBinding
import com.google.android.material.card.MaterialCardView

data class MenuItemCardViewBindingAdapter(
    private val menuItemCardBinding: MenuItemCardBinding? = null,
    private val menuItemGlyphCardBinding: MenuItemGlyphCardBinding? = null,
    private val menuItemSectionHeaderCardBinding: SectionHeaderCardBinding? = null
) {
    init {
        require(
            menuItemCardBinding != null || menuItemGlyphCardBinding != null || menuItemSectionHeaderCardBinding != null,
        ) {
            "At least one layout should be valid."
        }
    }

    val root: View = menuItemCardBinding?.root
        ?: menuItemGlyphCardBinding?.root
        ?: menuItemSectionHeaderCardBinding?.root as View

    val cardView: MaterialCardView = menuItemCardBinding?.card
        ?: menuItemGlyphCardBinding?.cardView
        ?: menuItemSectionHeaderCardBinding?.card as MaterialCardView
}
