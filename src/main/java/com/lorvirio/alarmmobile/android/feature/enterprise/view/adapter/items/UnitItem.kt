/*
 * Defines a leaf row shown under an ExpandableItem group, acting as a sectionable, filterable
 * item. On bind it writes the title and bolds the active filter text when a filter is set. It maps
 * its MenuIcon to a drawable and indents itself one level deeper than its parent group. It also
 * applies the highlight state to both the icon and the background.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.items

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.IconMapper
import com.lorvirio.alarmmobile.android.feature.enterprise.businessobject.PaddingCalculator
import com.lorvirio.alarmmobile.android.feature.enterprise.view.MenuIcon
import com.lorvirio.alarmmobile.android.feature.enterprise.view.adapter.viewholders.child.SystemUnitItemViewHolder
import com.lorvirio.alarmmobile.android.util.normalizedContains

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import app.recycler.AbstractItem

open class UnitItem (id: Int,
                     title: String,
                     enabled: Boolean,
                     private val icon: MenuIcon,
                     private val parent: ExpandableItem,
                     private val isAlignedWithParent: Boolean = false)
    : AbstractItem<SystemUnitItemViewHolder>(id, title, enabled),
    ISectionable<SystemUnitItemViewHolder, ExpandableItem>,
    IFilterable<String> {

    /**
     * Starts as the constructor's parent and can be replaced through setHeader, but the indent
     * still reads the constructor parent, so a new header does not change the padding.
     */
    private var header: ExpandableItem = parent

    /**
     * Equality uses only id and only against other UnitItems, so a unit and a group with the same
     * id never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is UnitItem && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun filter(constraint: String?): Boolean {
        return if (constraint == null || constraint.isEmpty()) {
            true
        } else {
            title.normalizedContains(constraint, true)
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): SystemUnitItemViewHolder {
        return SystemUnitItemViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: SystemUnitItemViewHolder,
        position: Int,
        payloads: MutableList<Any>) {
        with(holder.customerSystemUnitLayoutBinding.systemUnitName) {
            if (adapter.hasFilter()) {
                // getFilter can yield null here, in which case an empty constraint is passed
                // instead.
                holder.boldConstraintWithinText(this, title, adapter.getFilter(String::class.java)?:"")
            } else {
                text = title
            }
        }

        // Handle Icon
        with(holder.customerSystemUnitLayoutBinding.systemUnitIcon) {
            setImageResource(IconMapper()(icon))

            // Set as start padding so it follows layout direction: for a parent group at level 1,
            // the calculator gets level 2 together with the alignment flag.
            holder.customerSystemUnitLayoutBinding.systemUnitContainer.setPaddingRelative(
                PaddingCalculator(isAlignedWithParent, this@UnitItem.parent.expansionLevel + 1).layoutPadding, 0, 0, 0)

            holder.highlightImage(this, isHighlighted)
        }

        holder.highlightBackground(isHighlighted)
    }

    override fun getHeader(): ExpandableItem {
        return header
    }

    override fun setHeader(newHeader: ExpandableItem) {
        header = newHeader
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.customer_system_unit_layout
    }
}
