/*
 * Binds one system-group history event into the cancelable timeline row. The shared action-sheet
 * binder fills the content using the primary date, and the secondary date goes into its own text
 * view; the holder is exempt from divider decoration.
 */
package ui.history

import androidx.recyclerview.widget.RecyclerView
import app.activityhistory.timeline2.bindActionSheetItem
import app.ui.binding2.TimelineCancelableEventContentBinding
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model.SystemGroupEventHistoryItemPresentable
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

class CancelableEventViewHolder(
    private val binding: TimelineCancelableEventContentBinding
) :
    RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt {

    fun bindItem(
        item: SystemGroupEventHistoryItemPresentable
    ) {

        binding.bindActionSheetItem(item, true,
            item.primaryDateParsed)
        binding.timelineCancelableEventSecondaryTime.text = item.secondaryDateParsed
    }
}
