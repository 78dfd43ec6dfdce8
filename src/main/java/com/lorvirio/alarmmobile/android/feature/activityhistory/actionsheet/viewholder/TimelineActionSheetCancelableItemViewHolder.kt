package com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.TimelineCancelableEventContentBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.SimpleDividerItemDecoration
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.adapter.items.TimelineCancelableEventItem
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

/**
 * The action sheet row of an event whose command can be cancelled. It is drawn like the timeline's
 * cancelable row, but expanded, so the whole description shows.
 */
class TimelineActionSheetCancelableItemViewHolder(private val binding: TimelineCancelableEventContentBinding) :
    RecyclerView.ViewHolder(binding.root),
    SimpleDividerItemDecoration.ExcludeSimpleDividerItemDecoration {

    fun bind(item: EventHistoryItem) {
        TimelineCancelableEventItem.updateView(item, binding, true)
    }
}
