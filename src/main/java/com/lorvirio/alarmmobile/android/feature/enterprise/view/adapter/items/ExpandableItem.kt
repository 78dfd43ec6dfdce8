/*
 * Provides the shared base for collapsible group rows in a FlexibleAdapter list, each acting as
 * expandable parent, section header and filterable row. Children live in a list the item owns.
 * Each insert recomputes the expansion level of every nested ExpandableItem, and that level sets
 * the row's indent when it is bound.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.PaddingCalculator
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.viewholders.SelectableBackground
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.viewholders.group.SystemGroupItemViewHolder
import com.lorvirio.alarmmobile.android.util.normalizedContains

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import app.recycler.AbstractItem

sealed class ExpandableItem(
    id: Int,
    title: String,
    enabled: Boolean) :
    AbstractItem<SystemGroupItemViewHolder>(id, title, enabled),
    IExpandable<SystemGroupItemViewHolder, AbstractItem<*>>,
    IHeader<SystemGroupItemViewHolder>,
    IFilterable<String> {

    abstract val background: SelectableBackground

    private var expanded = false
    override fun isExpanded(): Boolean {
        return expanded
    }

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * getSubItems returns this same mutable list, so changes made through it skip
     * updateChildLevels and leave nested levels stale.
     */
    private val subItems: MutableList<AbstractItem<*>> = mutableListOf()
    override fun getSubItems(): MutableList<AbstractItem<*>> {
        return subItems
    }

    private var level = 0
    override fun getExpansionLevel(): Int {
        return level
    }

    init {
        isHidden = false
        isExpanded = false
        isSelectable = false
        isDraggable = false
        isSwipeable = false
    }

    /**
     * Any position outside 0 until size appends, including the default -1: with three children,
     * position 1 inserts at index 1, while 3 or 7 appends.
     */
    fun addSubItem(subItem: AbstractItem<*>, position: Int = -1) {
        if (position >= 0 && position < subItems.size) {
            subItems.add(position, subItem)
        } else {
            subItems.add(subItem)
        }
        updateChildLevels()
    }

    /**
     * Recurses depth first, so a subtree built before being attached still gets correct levels:
     * adding a group that already holds a child group to a level-0 root sets them to 1 and 2.
     * Non-expandable children are skipped, and UnitItem works out its indent from its parent's
     * level instead.
     */
    private fun updateChildLevels() {
        if (subItems.isEmpty()) return

        subItems.forEach {
            if (it is ExpandableItem) {
                it.level = level + 1
                it.updateChildLevels()
            }
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): SystemGroupItemViewHolder {
        return SystemGroupItemViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: SystemGroupItemViewHolder,
        position: Int,
        payloads: MutableList<Any>) {
        holder.bind(title, isHighlighted, expanded, PaddingCalculator(false, level), background)
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.customer_system_group_layout
    }

    /**
     * Only id is compared, so two ExpandableItems with the same id are equal even if their
     * subclasses or titles differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is ExpandableItem && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * A null or empty constraint matches every group; otherwise the title is tested with
     * normalizedContains.
     */
    override fun filter(constraint: String?): Boolean {
        return if (constraint == null || constraint.isEmpty()) {
            true
        } else {
            title.normalizedContains(constraint, true)
        }
    }
}
