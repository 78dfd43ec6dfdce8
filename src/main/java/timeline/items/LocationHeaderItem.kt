/*
 * Shows a location name as a header row in the timeline, scoped to one time group by that group's
 * hash code. Binding only copies the location string into the single text view.
 */
package timeline.items

import android.view.View
import app.ui.binding2.SingleTextBinding2
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import app.resources2.LayoutIds

class LocationHeaderItem(private val timeGroupItemHashCode: Int, private val location: String) : AbstractFlexibleItem<LocationHeaderItem.LocationHeaderViewHolder>() {

    override fun equals(other: Any?): Boolean {
        // Both fields must match, so the same location under two different time groups gives two
        // distinct headers.
        return other is LocationHeaderItem && location == other.location && timeGroupItemHashCode == other.timeGroupItemHashCode
    }

    override fun hashCode(): Int {
        // Combines the same two fields equals uses, keeping equal items' hashes equal; for example
        // a group hash of 7 and location "A" gives 7 * 31 + 65 = 282.
        return timeGroupItemHashCode * 31 + location.hashCode()
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.timeline_unit_header_item
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: LocationHeaderViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.bindLocation(location)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): LocationHeaderViewHolder {
        return LocationHeaderViewHolder(view, adapter)
    }

    class LocationHeaderViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(view, adapter) {

        private var contentView = view
        private var binding: SingleTextBinding2 = SingleTextBinding2.bind(view)

        fun bindLocation(location: String) {
            binding.singleText.text = location
        }
    }
}
