package activityhistory2

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.EventFilterItem

import app.ui.controls.SelectableItemAdapter

/**
 * Wraps an [EventFilterItem] for use with the [SelectableItemAdapter].
 */
data class EventFilterAdapterItem(
    private val eventFilterItem: EventFilterItem,
    private var checked: Boolean
): SelectableItemAdapter.Selectable {
    /**
     * @return whether this item should render as checked.
     */
    override val isChecked: Boolean
        get() = checked

    /**
     * @return the user-visible name for this item.
     */
    override fun getLabel() = eventFilterItem.eventFilterDescription ?: ""

    /**
     * @return the filter id that this Item wraps.
     */
    fun getFilterId() = eventFilterItem.eventFilterId

    /**
     * Updates the internal checked state.
     */
    fun setChecked(checked: Boolean) {
        // checked is a constructor property of a data class, so this call also changes equals and
        // hashCode. Don't toggle it while the item sits in a hash-based collection.
        this.checked = checked
    }
}
