/*
 * Shows one non-cancelable timeline event inside an action sheet by handing its binding to the
 * shared updateSingleEventView helper with action-sheet view options.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.databinding.TimelineSingleEventContentBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.SimpleDividerItemDecoration
import com.lorvirio.alarmmobile.android.feature.activityhistory.updateSingleEventView
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.TimelineEventViewParams
import app.image.ImageUrl
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

/**
 * Implements ExcludeSimpleDividerItemDecoration without overriding any member, so its effect
 * depends only on code that checks holders for that type.
 */
class TimelineActionSheetSingleItemViewHolder(private val binding: TimelineSingleEventContentBinding) : RecyclerView.ViewHolder(binding.root),
        SimpleDividerItemDecoration.ExcludeSimpleDividerItemDecoration {

    /**
     * Passes a null presenter and clip helper, so the row gets no presenter or inline video
     * support here, and fixes the landscape shrink and recording flags to false.
     */
    fun bind(item: EventHistoryItem, url: ImageUrl?) {
        binding.updateSingleEventView(
            item,
            url,
            viewParams = TimelineEventViewParams(
                presenter = null,
                inlineVideoClipHelper = null,
                shrinkThumbnailInLandscape = false,
                inActionSheet = true,
                hasContinuousRecordingOrSvr = false,
            ))
    }
}
