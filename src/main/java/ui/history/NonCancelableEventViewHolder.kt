/*
 * Binds one system-group history event into a single-event timeline row with an optional
 * thumbnail, then sets the secondary date separately. The holder is exempt from divider
 * decoration.
 */
package ui.history

import androidx.recyclerview.widget.RecyclerView
import activityhistory2.TimelineEventViewParams
import app.activityhistory.timeline2.bindSingleEvent
import app.image.ImageUrl
import app.ui.binding2.TimelineSingleEventContentBinding
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model.SystemGroupEventHistoryItemPresentable
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

class NonCancelableEventViewHolder(
    private val binding: TimelineSingleEventContentBinding
) :
    RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt {

    fun bindItem(item: SystemGroupEventHistoryItemPresentable, thumbnailUrl: ImageUrl?) {
        // The parameters are fixed for every row: no inline video clip helper and no presenter are
        // passed, the action sheet is always shown, the thumbnail is not shrunk in landscape and
        // the description is not extended.
        val activityMediaParams = TimelineEventViewParams(inlineVideoClipHelper = null,
                                                          presenter = null,
                                                          shrinkThumbnailInLandscape = false,
                                                          alwaysShowActionSheet = true,
                                                          extendDescription = false,
                                                          isInLorviRel = false)
        // The customer ID and primary date come from the item itself, while thumbnailUrl is the
        // adapter-wide value and may be null.
        binding.bindSingleEvent(item,
                                       thumbnailUrl,
                                       activityMediaParams,
                                       item.customerId,
                                       item.primaryDateParsed)
        binding.secondaryTime.text = item.secondaryDateParsed
    }
}
