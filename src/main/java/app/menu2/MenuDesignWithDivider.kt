/*
 * Supplies a card-style menu adapter configuration. It uses a divider decoration built from the
 * context's color and dimension, and creates view holders from view bindings chosen by view type.
 * Most card types are wrapped in MenuItemCardViewBindingAdapter and then in a
 * FeatureMenuCardViewHolder. The adapter's named argument says which kind of binding it holds.
 */
package app.menu2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.DimenRes
import app.resources2.ResArray
import app.res.ColorRes
import app.ui.binding2.DashboardFooterBinding
import app.ui.binding2.MenuItemCardBinding
import app.ui.binding2.MenuItemDualCardBinding
import app.ui.binding2.MenuItemGlyphCardBinding
import app.ui.binding2.SectionHeaderCardBinding
import compat.ContextColors

class MenuDesignWithDivider(context: Context) : SystemMenuAdapterConfig {
    override val viewType = ColorRes.background_base
    override val itemCount = ResArray.more_menu_items
    /**
     * Built once, when the object is constructed, so the divider color and height come from the
     * context passed in and not from each parent's context.
     */
    override val itemDecoration = SystemMenuItemDecoration(ContextColors.getColor(context, ColorRes.gray_20), context.resources.getDimension(DimenRes.menu_card_divider_height))



    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 has no case here, so it falls through to the default item card, as any unknown
        // type does.
        return when (viewType) {
            0 -> {
                MenuItemCardBinding.inflate(inflater, parent, false).run {
                    FeatureMenuCardViewHolder(MenuItemCardViewBindingAdapter(menuItemCardBinding = this))
                }
            }
            2 -> {
                MenuItemDualCardBinding.inflate(inflater, parent, false).run {
                    // The dual card skips the binding adapter and gives its binding straight to
                    // CardViewHolder.
                    CardViewHolder(this)
                }
            }
            3 -> {
                MenuItemGlyphCardBinding.inflate(inflater, parent, false).run {
                    FeatureMenuCardViewHolder(MenuItemCardViewBindingAdapter(menuItemGlyphCardBinding = this))
                }
            }
            4 -> {
                SectionHeaderCardBinding.inflate(inflater, parent, false).run {
                    FeatureMenuCardViewHolder(MenuItemCardViewBindingAdapter(menuItemSectionHeaderCardBinding = this))
                }
            }
            5 -> {
                DashboardFooterBinding.inflate(inflater, parent, false).run {
                    // The footer holder keeps only the root view, with no binding adapter.
                    MenuItemViewHolder(root)
                }
            }
            else -> {
                MenuItemCardBinding.inflate(inflater, parent, false).run {
                    FeatureMenuCardViewHolder(MenuItemCardViewBindingAdapter(menuItemCardBinding = this))
                }
            }
        }
    }
}
