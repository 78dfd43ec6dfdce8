package app.ui.group

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter

/** Type of [GroupHeaderHolder] that leaves the group name text unset. */
class ReadOnlyGroupHeaderHolder(
    itemView: View,
    adapter: FlexibleAdapter<*>,
) : GroupHeaderHolder(itemView, adapter) {
    /**
     * Left empty so bind never writes the header text and the layout's own text stays.
     */
    override fun setGroupName(groupName: String) {}
}
