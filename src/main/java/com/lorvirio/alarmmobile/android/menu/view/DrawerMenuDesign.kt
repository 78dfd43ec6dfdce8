/*
 * Supplies a menu look with no item decoration, a surface background color resource and a menu
 * items array resource. It builds a view holder for each view type by inflating one of several row
 * layouts into the parent without attaching it.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R

class DrawerMenuDesign : MenuDesign {
    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    override val backgroundColor: Int = R.color.background_surface

    override val menuItems: Int = R.array.menu_items

    /**
     * Type 2 is the only one that gets the dual holder; types 0, 1, 3 and any other value get the
     * plain holder, each with its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureMenuItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            0 -> return FeatureMenuItemViewHolder(inflater.inflate(R.layout.sliding_menu_item, parent, false))
            1 -> return FeatureMenuItemViewHolder(inflater.inflate(R.layout.menu_header, parent, false))
            2 -> return FeatureMenuItemDualViewHolder(inflater.inflate(R.layout.sliding_menu_item_dual, parent, false))
            3 -> return FeatureMenuItemViewHolder(inflater.inflate(R.layout.sliding_menu_item_glyph, parent, false))
            else -> return FeatureMenuItemViewHolder(inflater.inflate(R.layout.menu_header, parent, false)) // unknown types fall back to the header layout
        }
    }
}
