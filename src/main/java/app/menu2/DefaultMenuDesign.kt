/*
 * Supplies a menu adapter configuration with no item decoration, and inflates a layout chosen by
 * view type for each view holder.
 */
package app.menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.resources2.LayoutIds
import app.resources2.ResArray

class DefaultMenuDesign : SystemMenuAdapterConfig {
    override val itemDecoration: RecyclerView.ItemDecoration? = null
    override val viewType = ColorRes.background_surface
    override val itemCount = ResArray.menu_items



    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 2 gets a SecondaryMenuItemViewHolder over the dual layout. Types 0, 1 and 3 get a
        // plain MenuItemViewHolder. Any other type falls back to the header layout, as type 1
        // does, so an unknown type is not rejected.
        when (viewType) {
            0 -> return MenuItemViewHolder(inflater.inflate(LayoutIds.sliding_menu_item, parent, false))
            1 -> return MenuItemViewHolder(inflater.inflate(LayoutIds.menu_header, parent, false))
            2 -> return SecondaryMenuItemViewHolder(inflater.inflate(LayoutIds.sliding_menu_item_dual, parent, false))
            3 -> return MenuItemViewHolder(inflater.inflate(LayoutIds.sliding_menu_item_glyph, parent, false))
            else -> return MenuItemViewHolder(inflater.inflate(LayoutIds.menu_header, parent, false))
        }
    }
}
