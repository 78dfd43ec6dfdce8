/*
 * Shows feeling history cards in two layouts, chosen per item by whether its feelingEvents list is
 * empty. getItemViewType maps each item to one of the two companion constants. onCreateViewHolder
 * inflates the matching binding and holder class for that type. onBindViewHolder casts the holder
 * back by its type and passes it, with the item, to the matching AmbientFeelingHistoryScreenHelper
 * update method.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FeelingHistoryCardBinding
import app.ui.binding2.CaregiverFeelingHistoryCardBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.model.AmbientFeelingHistoryAdapterItem
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.viewholder.AmbientFeelingHistoryCardViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.viewholder.AmbientFeelingHistoryCardWithEventsViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter.viewholder.AmbientFeelingHistoryCardWithNoReportViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper.AmbientFeelingHistoryScreenHelper

class AmbientFeelingHistoryRecyclerAdapter : RecyclerView.Adapter<AmbientFeelingHistoryCardViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter; the caller must do that.
     */
    var items: List<AmbientFeelingHistoryAdapterItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmbientFeelingHistoryCardViewHolder {
        // Exactly one branch below assigns this, so it is always set before the return.
        lateinit var viewHolder: AmbientFeelingHistoryCardViewHolder

        if (viewType == ADAPTER_VIEW_TYPE_FEELING_HISTORY_CARD_WITH_EVENTS) {
            FeelingHistoryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .also {
                        viewHolder = AmbientFeelingHistoryCardWithEventsViewHolder(it)
                    }
        } else {
            CaregiverFeelingHistoryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .also {
                        viewHolder = AmbientFeelingHistoryCardWithNoReportViewHolder(it)
                    }
        }

        return viewHolder
    }

    override fun getItemCount(): Int = items.size

    /**
     * Example: an item with two feeling events gets type 0 and the events card, while an item with
     * an empty list gets type 1 and the no-report card.
     */
    override fun getItemViewType(position: Int): Int = if (items[position].feelingEvents.isNotEmpty()) ADAPTER_VIEW_TYPE_FEELING_HISTORY_CARD_WITH_EVENTS else ADAPTER_VIEW_TYPE_FEELING_HISTORY_CARD_WITH_NO_REPORT

    override fun onBindViewHolder(holder: AmbientFeelingHistoryCardViewHolder, position: Int) {
        // Branching on holder.itemViewType, the type the holder was created for, keeps each cast
        // matching the holder class built in onCreateViewHolder.
        if (holder.itemViewType == ADAPTER_VIEW_TYPE_FEELING_HISTORY_CARD_WITH_EVENTS) {
            AmbientFeelingHistoryScreenHelper.updateFeelingHistoryCardWithEvents(holder as AmbientFeelingHistoryCardWithEventsViewHolder,
                    items[position])
        } else {
            AmbientFeelingHistoryScreenHelper.updateFeelingHistoryCardWithNoReport(holder as AmbientFeelingHistoryCardWithNoReportViewHolder,
                    items[position])
        }
    }

    companion object {

        /**
         * Only the fact that 0 and 1 differ matters; onCreateViewHolder treats any value other
         * than the events type as the no-report card.
         */
        internal const val ADAPTER_VIEW_TYPE_FEELING_HISTORY_CARD_WITH_EVENTS = 0
        internal const val ADAPTER_VIEW_TYPE_FEELING_HISTORY_CARD_WITH_NO_REPORT = 1
    }
}
