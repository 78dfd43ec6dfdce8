package com.lorvirio.alarmmobile.android.menu.view

import android.view.View
import com.lorvirio.alarmmobile.android.databinding.MenuItemCardBinding
import com.lorvirio.alarmmobile.android.databinding.MenuItemGlyphCardBinding
import com.lorvirio.alarmmobile.android.databinding.MenuItemSectionHeaderCardBinding
import com.google.android.material.card.MaterialCardView

/**
 * Adapter for mapping attributes common to different card layouts to one set of attributes.
 */
class MenuItemCardViewBindingAdapter(
    normalBinding: MenuItemCardBinding? = null,
    glyphBinding: MenuItemGlyphCardBinding? = null,
    headerBinding: MenuItemSectionHeaderCardBinding? = null
) {
    /**
     * Runs before root and menuCard are set, so the headerBinding!! below is reached only with a
     * header binding present. If several bindings are passed, normal wins over glyph, and glyph
     * over header.
     */
    init {
        // One of the layouts should be passed in.
        require(normalBinding != null || glyphBinding != null || headerBinding != null) {
            "At least one layout should be valid."
        }
    }

    /**
     * Root view of the first layout that was passed in.
     *
     * Only one layout will be used so it is safe to cast all to a [View] as the root of each layout is a [View].
     */
    val root: View = normalBinding?.root ?: glyphBinding?.root ?: headerBinding!!.root

    /**
     * Card view of the first layout that was passed in.
     */
    val menuCard: MaterialCardView =
        normalBinding?.menuCard ?: glyphBinding?.menuCard ?: headerBinding!!.menuCard
}
