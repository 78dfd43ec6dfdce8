/*
 * Shows a list of action sheet models in a RecyclerView, with one ActionSheetViewHolder per model
 * inflated from ActionSheetBinding. Each full bind gives the holder its delegates and button info
 * before binding the model. updateItems swaps the list, sends structural notifications, then sends
 * a change payload carrying a Refreshable that the payload bind passes to the holder.
 */
package app.cardhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.search.actionsheet.Refreshable
import sheetbinding.ActionSheetBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import app.sheet.viewholder.ActionSheetViewHolder

import kotlin.math.abs

import math.support.MathUtils

class CardHomeAdapter(
    private var items: List<ActionSheetModel>,
    private val adapterDelegates: List<AdapterDelegate<out Any, *>>,
    private val customButtonDelegates: List<AdapterDelegate<out Any, *>>,
) : RecyclerView.Adapter<ActionSheetViewHolder>() {

    override fun getItemCount(): Int = items.size
    /**
     * The delegates, the empty-buttons flag and the primary button are set on the holder before
     * bind, so the bind runs with them already in place.
     */
    override fun onBindViewHolder(holder: ActionSheetViewHolder, position: Int) {
        val actionSheetModel = items[position]
        holder.setDelegates(
            adapterDelegates,
            actionSheetModel.buttons.isEmpty(),
            actionSheetModel.primaryButton(),
            customButtonDelegates
        )
        holder.bind(actionSheetModel)
    }

    override fun onBindViewHolder(
        holder: ActionSheetViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation forwards to the two-argument bind, so every payload update also
        // rebinds the full model before the listener is set.
        super.onBindViewHolder(holder, position, payloads)
        // Only the first payload is read; a missing or non-Refreshable payload yields null, which
        // is passed to the holder as is.
        val searchActionSheetAnimationStartListener =
            payloads.getOrNull(0) as? Refreshable
        holder.setAnimationStartListener(searchActionSheetAnimationStartListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionSheetViewHolder {
        val binding =
            ActionSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionSheetViewHolder(binding)
    }

    /**
     * Replaces the items, notifies rows removed from or added to the end of the list and
     * refreshes all rows with the given listener as payload.
     */
    fun updateItems(
        newItems: List<ActionSheetModel>,
        listener: Refreshable,
    ) {
        // Worked example: going from 5 old items to 3 new ones gives -2, and going from 3 to 5
        // gives 2.
        val sizeDelta = newItems.size - items.size
        items = newItems
        when (MathUtils.signInt(sizeDelta)) {
            -1 -> {
                // itemCount already reflects newItems because items was reassigned first, so going
                // from 5 to 3 removes positions 3 and 4.
                notifyItemRangeRemoved(itemCount, abs(sizeDelta))
            }

            // Going from 3 to 5 makes itemCount 5, so the insert starts at position 3 and covers 2
            // rows; equal sizes match neither branch.
            1 -> notifyItemRangeInserted(itemCount - sizeDelta, sizeDelta)
        }
        // Every remaining row gets the listener as its payload, which reaches the three-argument
        // onBindViewHolder.
        notifyItemRangeChanged(0, itemCount, listener)
    }

    fun submitButtons(
        holder: ActionSheetViewHolder,
        actionSheetButtons: List<ActionSheetButton>
    ) {
        holder.submitButtons(actionSheetButtons)
    }
}
