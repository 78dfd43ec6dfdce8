/*
 * Adds a second glyph inside a container to the basic menu row and shows the container on
 * creation. Through MenuItemBinder, the click action, icon and tint go to this container and glyph
 * instead of the inherited views.
 */
package app.menu2

import android.view.View
import android.widget.ImageView
import app.resources2.ViewIds
import app.util4.setDrawableTint

/**
 * A view holder for a selectable menu item
 *
 */
open class SecondaryMenuItemViewHolder(itemView: View) :
        MenuItemViewHolder(itemView), MenuItemBinder {

    /**
     * Unlike the parent's lookups, this one is non-null, so the layout must contain this id.
     */
    private val glyphView2: ImageView =
            itemView.findViewById(ViewIds.secondary_menu_item_glyph)

    private val containerView =
            itemView.findViewById<View>(ViewIds.secondary_menu_item_container)

    init {
        containerView.visibility = View.VISIBLE
    }

    override fun setOnClickAction(action: (() -> Unit)?) {
        containerView.setOnClickListener { action?.invoke() }
    }

    override fun setIconRes(iconRes: Int) {
        glyphView2.setImageResource(iconRes)
    }

    override fun setIconTint(color: Int) {
        glyphView2.setDrawableTint(color)
    }
}
