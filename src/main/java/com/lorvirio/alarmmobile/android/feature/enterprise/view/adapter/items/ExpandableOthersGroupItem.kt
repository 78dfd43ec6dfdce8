/*
 * Defines a group row that binds through its own layout and OtherLocationsItemViewHolder and
 * starts expanded. It keeps the group background and all the expand, level and filter logic it
 * inherits from ExpandableItem.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.viewholders.SelectableBackground
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.viewholders.group.OtherLocationsItemViewHolder
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.viewholders.group.SystemGroupItemViewHolder

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ExpandableOthersGroupItem(
    id: Int,
    enabled: Boolean) :
    ExpandableParentGroupItem(id, "", enabled) {

    init {
        // ExpandableItem's init block runs first and sets isExpanded to false, so this later
        // assignment makes the row begin open.
        isExpanded = true
    }

    override val background: SelectableBackground
        get() = SelectableBackground.SelectableResource(R.drawable.selectable_group_background)

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : SystemGroupItemViewHolder {
        return OtherLocationsItemViewHolder(view, adapter)
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.customer_system_other_locations_header
    }

    companion object
}
