/*
 * Adapts TimezoneItem models for a draggable list delegate. Each row is inflated into a
 * TimezoneViewHolder that shares the adapter's click callback and string provider, and binding is
 * passed straight to the holder. No item can be dragged or acts as a header, and only selected
 * items serve as drop targets.
 */
package app.history.timezone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.DraggableAdapterDelegate
import app.ui.binding2.ActivityHistoryTimezoneBinding
import app.util3.StringProvider

/**
 * RecyclerView adapter for displaying and selecting timezones.
 *
 * Uses diff callbacks for efficient updates.
 *
 * @param stringResourcesProvider Provider for localized string resources
 * @param addRemoveItemCallback Callback invoked when a timezone is selected or deselected
 */
class TimezoneAdapter(
    private val stringResourcesProvider: StringProvider?,
    private val addRemoveItemCallback: (TimezoneItem) -> Unit,
) : DraggableAdapterDelegate<TimezoneItem, TimezoneViewHolder>(TimezoneItem::class.java) {

    override fun areContentsTheSame(oldItem: TimezoneItem, newItem: TimezoneItem): Boolean =
        oldItem == newItem

    /**
     * Identity uses isSelected as well as timeZoneId, so toggling a row's selection makes the diff
     * treat it as a different item rather than a content change. Because equals compares the same
     * two fields, areContentsTheSame is true whenever this is.
     */
    override fun areItemsTheSame(oldItem: TimezoneItem, newItem: TimezoneItem): Boolean =
        oldItem.timeZoneId == newItem.timeZoneId &&
            oldItem.isSelected == newItem.isSelected

    /**
     * The row is inflated with attachToParent false because RecyclerView attaches the row view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TimezoneViewHolder(
            binding = ActivityHistoryTimezoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            addRemoveItemCallback = addRemoveItemCallback,
            stringResourcesProvider = stringResourcesProvider,
        )

    override fun bind(model: TimezoneItem, viewHolder: TimezoneViewHolder) {
        viewHolder.bind(model)
    }

    override fun isDraggable(item: TimezoneItem): Boolean = false

    override fun isHeader(item: TimezoneItem): Boolean = false

    override fun isDropTarget(item: TimezoneItem): Boolean = item.isSelected

    override fun onItemAttached(viewHolder: TimezoneViewHolder) {
        viewHolder.showUnselected()
    }

    override fun onItemDetached(viewHolder: TimezoneViewHolder) {
        viewHolder.showSelected()
    }

    override fun onItemRemoved(item: TimezoneItem) {
    }
}
