/*
 * A read-only, untitled header group that starts expanded. It uses its own layout and the
 * selectable-group background, and binds through ReadOnlyGroupHeaderHolder.
 */
package app.unitlist

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import app.R
import app.ui.group.GroupHeaderHolder
import app.ui.group.ReadOnlyGroupHeaderHolder
import app.ui.model.IconSource

class OtherLocationsHeader constructor(
    uId: Int,
    hasHighlightedSubItem: Boolean
) : SelectableGroup(uId, "", hasHighlightedSubItem) {

    override fun getLayoutRes(): Int = R.layout.customer_system_other_locations_header

    /**
     * Runs after the base init has collapsed the group, so this header ends up expanded.
     */
    init {
        setExpanded(true)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): GroupHeaderHolder {
        return ReadOnlyGroupHeaderHolder(view, adapter)
    }

    override val background: IconSource
        get() = IconSource.ResourceIcon(R.drawable.selectable_group_background)

    companion object {
        const val verticalSpacing = 8
    }
}
