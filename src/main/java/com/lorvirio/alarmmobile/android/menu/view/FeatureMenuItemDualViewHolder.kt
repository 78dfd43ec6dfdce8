/*
 * Extends the basic menu row holder with a second tappable icon. Its container is made visible on
 * creation, and its image, tint and click action are set separately from the row's own icon and
 * tap.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.view.View
import android.widget.ImageView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

/**
 * A [FeatureMenuItemViewHolder] with another icon that can be tapped (different from the view item itself being tapped)
 */
open class FeatureMenuItemDualViewHolder(itemView: View): FeatureMenuItemViewHolder(itemView), FeatureMenuItemDualView {

    /**
     * Both views are required, unlike the nullable views in the base holder, so the layout must
     * contain both ids.
     */
    private val secondaryIconGlyph: ImageView = itemView.findViewById(R.id.secondary_menu_item_glyph)
    private val secondaryIconContainer: View = itemView.findViewById(R.id.secondary_menu_item_container)

    init {
        secondaryIconContainer.visibility = View.VISIBLE
    }

    override fun setSecondaryIcon(iconRes: Int) {
        secondaryIconGlyph.setImageResource(iconRes)
    }

    override fun tintSecondaryIcon(color: Int) {
        BaseBrandingUtils.setImageViewTint(secondaryIconGlyph, color)
    }

    override fun setSecondaryOnClickListener(function: (() -> Unit)?) {
        // A null function still installs a listener that does nothing, so the container remains
        // clickable.
        secondaryIconContainer.setOnClickListener { function?.invoke() }
    }
}
