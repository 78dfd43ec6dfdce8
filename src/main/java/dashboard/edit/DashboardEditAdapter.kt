/*
 * RecyclerView adapter for the dashboard edit screen, built on ReorderableListAdapter and acting
 * as the DragSwipeListener that ItemTouchCallback reports to. When a drag starts, onItemSelected
 * swaps the tile's icon for a move icon. When a drag ends without a move, onItemClear puts back
 * the icon taken from the item's priority. onCreateViewHolder picks a layout and view holder per
 * view type, and swiping is turned off for every item.
 */
package dashboard.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.viewholders.ActionViewHolder
import app.dashboard.viewholders.BindingActionViewHolder
import app.dashboard.viewholders.GenericActionViewHolder
import app.dashboard.viewholders.SpacerViewHolder
import app.dashboard.viewholders.TextHeaderViewHolder
import app.resources2.R2
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment
import com.lorvirio.alarmmobile.android.view.ItemMoveListener
import com.lorvirio.alarmmobile.android.view.ReorderableListAdapter
import com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables.ActionablePresentable
import app.ui.card.AbstractCardItem
import app.ui.card.CardSpanItem
import ui.adapters.DragSwipeListener

class DashboardEditAdapter(onItemMovedListener : ItemMoveListener) : ReorderableListAdapter<AdtDashboardFragment.TileViewHolder<*>, CardSpanItem>(onItemMovedListener),
    DragSwipeListener {

    /**
     * Only the three action holder types get the move icon; spacer and text header holders, and a
     * null holder, are left unchanged.
     */
    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?) {
        if(viewHolder != null) {
            when(viewHolder) {
                is GenericActionViewHolder<*> -> {
                    //Apply the move icon to the view
                    viewHolder.setIcon(R2.DrawableResources.adt_icn_move)
                }
                is ActionViewHolder -> {
                    //Apply the move icon to the view
                    viewHolder.setIcon(R2.DrawableResources.adt_icn_move)
                }
                is BindingActionViewHolder -> {
                    viewHolder.setIcon(R2.DrawableResources.adt_icn_move)
                }
            }
        }
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder?) {
        if(viewHolder != null) {
            // Precondition: the item at the holder's current binding position must be an
            // ActionablePresentable, because the cast runs before the holder type is checked.
            val item = getItem(viewHolder.bindingAdapterPosition) as ActionablePresentable
            //Apply the item's icon to the view
            when(viewHolder) {
                is GenericActionViewHolder<*> -> {
                    // The icon comes from the item's priority value, which undoes the move icon
                    // set in onItemSelected.
                    viewHolder.setIcon(item.priority)
                }
                is ActionViewHolder -> {
                    viewHolder.setIcon(item.priority)
                }
                is BindingActionViewHolder -> {
                    viewHolder.setIcon(item.priority)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdtDashboardFragment.TileViewHolder<*> {
        // View types map to holders as follows: 0 gives a spacer, 2 an ActionViewHolder, 6 a text
        // header, 9 a BindingActionViewHolder, and any other value a generic action holder. Each
        // holder inflates its own edit layout without attaching it to the parent, since
        // RecyclerView attaches it.
        return when (viewType) {
            0 -> {
                val newView = LayoutInflater.from(parent.context).inflate(R2.LayoutIds.adt_edit_empty_presentable_tile_view, parent, false)
                SpacerViewHolder(newView)
            }
            2 -> {
                val newView = LayoutInflater.from(parent.context).inflate(R2.LayoutIds.adt_edit_thermostat_presentable_tile_view, parent, false)
                ActionViewHolder(newView)
            }
            6 -> { //Text Header Tile
                val newView = LayoutInflater.from(parent.context).inflate(R2.LayoutIds.adt_edit_text_tile_layout, parent, false)
                TextHeaderViewHolder(newView)
            }
            9 -> {
                val newView = LayoutInflater.from(parent.context).inflate(R2.LayoutIds.adt_edit_dashboard_text_presentable_tile_view, parent, false)
                BindingActionViewHolder(newView)
            }
            else -> {
                val newView = LayoutInflater.from(parent.context).inflate(R2.LayoutIds.adt_edit_device_presentable_tile_view, parent, false)
                GenericActionViewHolder<AbstractCardItem<*, *, *>>(newView)
            }
        }
    }

    /**
     * Always false, which matches the callback's empty onSwiped. ItemTouchCallback does not call
     * this method when building its movement flags.
     */
    override fun isItemSwipeEnabled(viewHolder: RecyclerView.ViewHolder?): Boolean {
        return false
    }
}
