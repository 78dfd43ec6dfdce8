/*
 * Supplies the more menu's card design: a background color, the array resource of menu items, a
 * divider decoration, and a view holder for each view type. The divider's color and height are
 * read from the context once, at construction. onCreateViewHolder maps each view type to a layout.
 * Types 0, 3 and 4 wrap a normal, glyph or header card binding in MenuItemCardViewBindingAdapter,
 * so one card view holder serves all three layouts. Type 2 builds a dual-card holder, and type 5
 * builds a plain holder around the footer's root view.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.DashboardFooterBinding
import com.lorvirio.alarmmobile.android.databinding.MenuItemCardBinding
import com.lorvirio.alarmmobile.android.databinding.MenuItemDualCardBinding
import com.lorvirio.alarmmobile.android.databinding.MenuItemGlyphCardBinding
import com.lorvirio.alarmmobile.android.databinding.MenuItemSectionHeaderCardBinding

/**
 * Card menu design for the more menu. Overrides for this particular design are outlined in this
 * class.
 */
class MoreMenuDesign(context: Context) : MenuDesign {

    /** Color applied to [itemDecoration]. */
    private val listDividerColor = ContextCompat.getColor(context, R.color.gray_20)

    /** Height applied to [itemDecoration]. */
    private val listDividerHeight = context.resources.getDimension(R.dimen.menu_card_divider_height)

    override val backgroundColor = R.color.background_base

    override val menuItems = R.array.more_menu_items

    /**
     * Property initializers run in declaration order, so this must stay below listDividerColor and
     * listDividerHeight; placed above them, it would receive 0 and 0.0.
     */
    override val itemDecoration = MenuCardItemDecoration(listDividerColor, listDividerHeight)

    /**
     * Each layout is inflated with parent, so its layout parameters resolve, but with attachToRoot
     * false, which leaves attaching the view to the caller.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureMenuItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                FeatureMenuItemCardViewHolder(
                    MenuItemCardViewBindingAdapter(
                        normalBinding = MenuItemCardBinding.inflate(layoutInflater, parent, false)
                    )
                )
            }
            3 -> {
                FeatureMenuItemCardViewHolder(
                    MenuItemCardViewBindingAdapter(
                        glyphBinding = MenuItemGlyphCardBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                        )
                    )
                )
            }
            4 -> {
                FeatureMenuItemCardViewHolder(
                    MenuItemCardViewBindingAdapter(
                        headerBinding = MenuItemSectionHeaderCardBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                        )
                    )
                )
            }
            2 -> {
                FeatureMenuItemDualCardViewHolder(
                    MenuItemDualCardBinding.inflate(layoutInflater, parent, false)
                )
            }
            5 -> {
                // The footer has no card, so the base holder takes only its root view.
                FeatureMenuItemViewHolder(
                    DashboardFooterBinding.inflate(layoutInflater, parent, false).root
                )
            }
            else -> {
                // Any type not matched above, such as 1, gets the same normal card as type 0.
                FeatureMenuItemCardViewHolder(
                    MenuItemCardViewBindingAdapter(
                        normalBinding = MenuItemCardBinding.inflate(layoutInflater, parent, false)
                    )
                )
            }
        }
    }
}
