/*
 * Backs a pager of action sheet pages. Each page holder is given the shared adapter delegates and
 * rendered from its ActionSheetModel on bind. refreshPages swaps in a new list, notifies inserts
 * or removals at the tail for the change in size, then marks every page as changed with the
 * animation listener as payload. The payload bind hands that listener to the holder after the full
 * bind.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.BaseActionSheetPageBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.listener.OnActionSheetAnimationStartListener
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButtonModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.ActionSheetPagerPageViewHolder
import kotlin.math.abs
import kotlin.math.sign

class ActionSheetPagerAdapter(
    private var items: List<ActionSheetModel>,
    private val adapterDelegates: List<AdapterDelegate<out Any, *>>
) : RecyclerView.Adapter<ActionSheetPagerPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionSheetPagerPageViewHolder {
        return ActionSheetPagerPageViewHolder(
            BaseActionSheetPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false))
    }

    override fun onBindViewHolder(holder: ActionSheetPagerPageViewHolder, position: Int) {
        holder.setup(adapterDelegates)
        holder.render(items[position])
    }

    override fun onBindViewHolder(
        holder: ActionSheetPagerPageViewHolder,
        position: Int,
        payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // The default payload bind calls the full bind, so setup and render run again first; if
        // the first payload is not a listener, or there is none, null is passed.
        holder.updateAnimationStartListener(payloads.getOrNull(0) as? OnActionSheetAnimationStartListener)
    }

    fun refreshPages(newItems: List<ActionSheetModel>, listener: OnActionSheetAnimationStartListener) {
        val oldSize = this.items.size
        val newSize = newItems.size
        val delta = newSize - oldSize
        this.items = newItems
        // Only the tail changes structure. For example, going from 3 to 5 items inserts 2 at
        // position 3, going from 5 to 2 removes 3 from position 2, and equal sizes notify no
        // insert or remove.
        when(sign(delta.toDouble()).toInt()) {
            1 ->
                notifyItemRangeInserted(oldSize, delta)
            -1 ->
                notifyItemRangeRemoved(newSize, abs(delta))
        }
        // itemCount is already the new size here, so every remaining page rebinds through the
        // payload path and receives the listener.
        notifyItemRangeChanged(0, itemCount, listener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Passes the buttons straight to the holder without notifying the adapter, so no rebind
     * follows.
     */
    fun updateButtons(holder: ActionSheetPagerPageViewHolder, actionSheetButtons: List<ActionSheetButtonModel>) {
        holder.updateButtons(actionSheetButtons)
    }

}
