/*
 * Adapter delegate that shows quick filters as draggable rows in a RecyclerView. Each row is built
 * from an inflated binding and given the edit-click callback. On bind, a start-drag listener is
 * set that passes the holder to the touch-helper callback. Drag is allowed only in reorder mode,
 * and a removed item is passed to the swipe-left callback.
 */
package activityhistory2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.DraggableAdapterDelegate
import app.ui.binding2.QuickFilterBinding2
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilterModel

@StabilityInferred(parameters = 0)
class QuickFilterAdapter(
    private val onEditButtonClicked: (QuickFilterModel) -> Unit,
    private val touchHelperCallback: (QuickFilterViewHolder) -> Unit,
    private val onSwipeToLeftActionCompleted: (QuickFilterModel) -> Unit
) : DraggableAdapterDelegate<QuickFilterModel, QuickFilterViewHolder>(
    QuickFilterModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding is inflated against the parent but not attached (false), because
        // RecyclerView adds the row view itself.
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = QuickFilterBinding2.inflate(layoutInflater, parent, false)

        return QuickFilterViewHolder(binding, onEditButtonClicked)
    }

    override fun areItemsTheSame(
        oldItem: QuickFilterModel,
        newItem: QuickFilterModel
    ): Boolean {
        // Identity is the quickFilter value alone, so an edited filter still counts as the same
        // row.
        return oldItem.quickFilter == newItem.quickFilter
    }

    override fun areContentsTheSame(
        oldItem: QuickFilterModel,
        newItem: QuickFilterModel
    ): Boolean {

        // Full equality decides whether the row must be bound again, so any field change triggers
        // a rebind.
        return oldItem == newItem
    }

    /**
     * Every quick filter row is reported as a header.
     */
    override fun isHeader(item: QuickFilterModel): Boolean = true

    override fun bind(item: QuickFilterModel, holder: QuickFilterViewHolder) {
        holder.bind(item)
        // The listener is set again on every bind, so a reused holder always reports itself and
        // not an earlier item.
        holder.setOnStartDragListener {
            touchHelperCallback(holder)
        }
    }

    override fun isDraggable(item: QuickFilterModel): Boolean {
        // Dragging follows the item's own reorder flag; items outside reorder mode cannot be
        // picked up.
        return item.isInReorderMode
    }

    override fun isDropTarget(item: QuickFilterModel): Boolean {
        // Any row can receive a dropped item, including rows that cannot be dragged.
        return true
    }

    override fun onItemAttached(holder: QuickFilterViewHolder) {
        // Attach sets the selectable background and detach resets the layout, so a recycled holder
        // starts plain.
        holder.setSelectableBackground()
    }

    override fun onItemDetached(holder: QuickFilterViewHolder) {
        holder.resetRootLayout()
    }

    override fun onItemRemoved(item: QuickFilterModel) {
        onSwipeToLeftActionCompleted(item)
    }
}
