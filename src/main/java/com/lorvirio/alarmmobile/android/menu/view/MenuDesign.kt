package com.lorvirio.alarmmobile.android.menu.view

import android.view.ViewGroup
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The look of a feature menu: its background colour, the array of menu item ids it lists, the
 * decoration of its list (none when null) and the view holder for each item view type.
 */
interface MenuDesign {
    @get:ColorRes
    val backgroundColor: Int

    @get:ArrayRes
    val menuItems: Int

    val itemDecoration: RecyclerView.ItemDecoration?

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureMenuItemViewHolder
}
