/*
 * Binds one event-history item as an action-sheet row through bindActionSheetItem with
 * inActionSheet set to true. The row is exempt from divider decoration.
 */
package app.events3

import androidx.recyclerview.widget.RecyclerView
import app.activityhistory.timeline2.bindActionSheetItem
import app.eventhistory.model.EventHistoryItemPresentable
import app.zalnoza.thumbnail.TimeFormatter
import app.ui.binding2.TimelineCancelableEventContentBinding
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

internal class TimeEventViewHolder(
    private val binding: TimelineCancelableEventContentBinding
) : RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt {

    fun bind(item: EventHistoryItemPresentable) {
        binding.bindActionSheetItem(
            item = item,
            inActionSheet = true,
            time = TimeFormatter.formatTimeInZone(
                binding.root.context,
                item.eventDate.time,
                DateTimeUtils.defaultTimeZone()
            )
        )
    }
}
