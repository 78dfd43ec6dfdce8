/*
 * Binds the emergency contact list to a RecyclerView and takes part in its drag handling. A row's
 * view type is its item's sortOrder, which picks the row layout, and onBindViewHolder then fills
 * the row according to the item's class. dragEnabled, toggled by enableDrag and disableDrag,
 * switches contact rows between tap-to-open and drag-by-handle and limits which positions accept a
 * drag. Moves reorder backingItems in place, and onItemDragged passes its positions on to
 * itemMoveListener.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.card.Measurable2
import appresources.R
import com.lorvirio.alarmmobile.android.view.ItemMoveListener
import presentables.ActionPresentable
import presentables.ContactPresentable
import presentables.HeaderPresentable
import ui.adapters.DragSwipeListener
import java.util.Collections

/**
 * The emergency contact list: section headers, contacts and each section's add action. A tap on a
 * contact or an action goes to onItemClicked; in drag mode a contact's handle starts a drag, and the
 * finished move goes to itemMoveListener.
 */
class ContactsAdapter(
    private val itemMoveListener: ItemMoveListener,
    private val onItemClicked: (Measurable2) -> Unit,
    private val onStartDrag: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DragSwipeListener {

    private val backingItems: MutableList<Measurable2> = ArrayList()
    private var dragEnabled = false

    /**
     * Setting copies the given list into backingItems and rebinds every row; reading returns the
     * live backing list, which later drags reorder.
     */
    var items: List<Measurable2>
        get() = backingItems
        set(value) {
            backingItems.clear()
            backingItems.addAll(value)
            notifyDataSetChanged()
        }

    fun enableDrag() {
        dragEnabled = true
        // Every row is rebound so that the chevrons and drag handles switch at once.
        notifyDataSetChanged()
    }

    fun disableDrag() {
        dragEnabled = false
        notifyDataSetChanged()
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Swaps the two entries; for neighbouring positions such as 2 and 3 this matches the
        // one-step move reported to the RecyclerView.
        Collections.swap(backingItems, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount() = backingItems.size

    override fun getItemViewType(position: Int) = backingItems[position].sortOrder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 gets the contact row layout, and any other type gets simple_list_item_1, whose
        // android.R.id.text1 the header and action branches look up; contact rows look up ids that
        // simple_list_item_1 does not have.
        val view = if (viewType == 1) {
            inflater.inflate(R.layout.cs_integration_contact_row_item, parent, false)
        } else {
            inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = backingItems[position]
        val view = holder.itemView
        when (item) {
            is HeaderPresentable -> {
                val title = view.findViewById<TextView>(android.R.id.text1)
                title.setText(item.titleRes)
                // A section without the contacts it needs shows its title as a warning.
                title.setTextColor(if (item.warning) Color.RED else Color.GRAY)
            }
            is ContactPresentable -> {
                view.findViewById<TextView>(R.id.order_number).text = item.orderLabel
                view.findViewById<TextView>(R.id.text_to_show).text = item.fullName
                view.findViewById<ImageView>(R.id.chevron_right).visibility = if (dragEnabled) View.GONE else View.VISIBLE
                val handle = view.findViewById<ImageView>(R.id.drag_handle)
                handle.visibility = if (dragEnabled) View.VISIBLE else View.GONE
                // Returning false leaves the touch unconsumed, while a press on the handle starts
                // the drag through onStartDrag.
                handle.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        onStartDrag(holder)
                    }
                    false
                }
                // In drag mode a tap on a contact does nothing.
                view.setOnClickListener { if (!dragEnabled) onItemClicked(item) }
            }
            is ActionPresentable -> {
                val text = view.findViewById<TextView>(android.R.id.text1)
                text.setText(R.string.cs_add_emergency_contact_text)
                // A hidden action row still holds its position in the list.
                view.visibility = if (item.visible) View.VISIBLE else View.GONE
                view.isEnabled = item.enabled
                view.alpha = if (item.enabled) 1.0f else 0.5f
                view.setOnClickListener { if (item.enabled) onItemClicked(item) }
            }
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Only the target is checked, so a drag never lands on a header or an action row, and
        // nothing moves outside drag mode.
        if (!canDragItem(toPosition)) {
            return false
        }
        moveItem(fromPosition, toPosition)
        return true
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?) {
    }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder?) {
    }

    override fun onItemDragged(dragFromPosition: Int, dragToPosition: Int) {
        // Passes the drag's start and end positions on; the list itself was already reordered
        // through onItemMove.
        itemMoveListener.onItemMoved(dragFromPosition, dragToPosition)
    }

    override fun isItemSwipeEnabled(viewHolder: RecyclerView.ViewHolder?) = false

    /**
     * A position can be dragged only in drag mode, within range and holding a contact; swiping
     * reuses this test, though isItemSwipeEnabled always answers false.
     */
    override fun canDragItem(position: Int) =
        dragEnabled && position in backingItems.indices && backingItems[position] is ContactPresentable

    override fun canSwipeItem(position: Int) = canDragItem(position)
}
