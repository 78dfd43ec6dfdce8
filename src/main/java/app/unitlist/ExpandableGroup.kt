/*
 * Defines a collapsible header row that owns a mutable list of child rows and tracks how deeply it
 * is nested. addSubItem inserts a child and then pushes depth down the whole subtree, so a nested
 * group reports its parent's depth plus one as its expansion level and gets matching indentation
 * when bound. Each subclass supplies the header background, and filtering compares the full title
 * with equalsIgnoreDiacritics, ignoring case.
 */
package app.unitlist

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import app.R
import app.ui.group.GroupHeaderHolder
import app.ui.model.IconSource
import app.util.equalsIgnoreDiacritics
import ui.icons.IndentSpacing

sealed class ExpandableGroup(uId: Int, groupName: String, hasHighlightedSubItem: Boolean) :
    BaseItem<GroupHeaderHolder>(uId, groupName, hasHighlightedSubItem),
    IExpandable<GroupHeaderHolder, BaseItem<*>>, IHeader<GroupHeaderHolder>, IFilterable<String> {
    override fun getLayoutRes(): Int = R.layout.customer_system_group_layout

    private var expanded = false
    /**
     * Stays 0 for a group that was never added under another group; only a parent's updateDepth
     * changes it.
     */
    private var depth = 0

    init {
        setHidden(false)
        // setExpanded is the setter below, so every group starts collapsed unless a subclass init
        // changes it.
        setExpanded(false)
        setSelectable(false)
        setDraggable(false)
        setSwipeable(false)
    }

    /** Sub items of this group */
    private val subItems = mutableListOf<BaseItem<*>>()

    /** Set the level of all sub groups */
    private fun updateDepth() {
        // Recursive: a group at depth 1 gives a child group depth 2, and that child then gives its
        // own child groups depth 3. Non-group children are skipped.
        if (subItems.isNotEmpty()) {
            subItems.onEach {
                if (it is ExpandableGroup) {
                    it.depth = depth + 1
                    it.updateDepth()
                }
            }
        }
    }

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getExpansionLevel(): Int = depth

    override fun getSubItems(): MutableList<BaseItem<*>> = subItems

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: GroupHeaderHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(
            title,
            isHighlighted,
            expanded,
            IndentSpacing.paddingFor(false, depth),
            background
        )
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): GroupHeaderHolder = GroupHeaderHolder(view, adapter)

    /**
     * A null or empty constraint matches every group.
     */
    override fun filter(constraint: String?): Boolean =
        constraint == null || constraint.isEmpty() || equalsIgnoreDiacritics(title, constraint, ignoreCase = true)

    /**
     * Identity is by id only, so groups of different subclasses with the same id are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ExpandableGroup && other.id == id

    override fun hashCode(): Int = id.hashCode()

    fun addSubItem(subItem: BaseItem<*>, position: Int = -1) {
        // A negative index (the default) or one at or past the end appends to the list.
        if (position >= 0 && position < subItems.size) {
            subItems.add(position, subItem)
        } else {
            subItems.add(subItem)
        }
        // Each add walks the whole subtree again, which fixes the depths of children that were
        // attached before this group was itself nested.
        updateDepth()
    }

    /** Background of the group header */
    abstract val background: IconSource
}
