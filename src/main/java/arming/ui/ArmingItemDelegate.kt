/*
 * Adapts CyvoLinBottomSheetItem models to list rows. createViewHolder inflates a
 * BottomSheetLoadingBinding row and bind hands each model to that holder. The two compare methods
 * let the list diff old and new items.
 */
package arming.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.BottomSheetLoadingBinding
import app.camera.arming.CyvoLinBottomSheetItem
import viewholder.ArmingItemViewHolder

class ArmingItemDelegate : AdapterDelegate<CyvoLinBottomSheetItem, ArmingItemViewHolder>(
    CyvoLinBottomSheetItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ArmingItemViewHolder(BottomSheetLoadingBinding.inflate(layoutInflater, parent, false))
    }

    override fun bind(model: CyvoLinBottomSheetItem, viewHolder: ArmingItemViewHolder) {
        viewHolder.bindItem(model)
    }

    override fun areItemsTheSame(oldItem: CyvoLinBottomSheetItem, newItem: CyvoLinBottomSheetItem): Boolean {
        // Rows count as the same item when disarmDuration matches, so two items with equal
        // durations map to one row during diffing.
        return oldItem.disarmDuration == newItem.disarmDuration
    }

    override fun areContentsTheSame(oldItem: CyvoLinBottomSheetItem, newItem: CyvoLinBottomSheetItem): Boolean {
        return oldItem == newItem
    }
}
