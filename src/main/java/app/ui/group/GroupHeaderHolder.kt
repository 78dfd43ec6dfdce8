/*
 * Binds an expandable group header row and animates its arrow. bind sets the name, highlight,
 * background, divider, paddings and a fixed arrow angle. expandView and collapseView first run the
 * adapter's own expand or collapse, then animate the arrow between 180 and 360 degrees.
 * setGroupName is open so subclasses can change how the name is shown. The fixed angles in bind
 * equal the animation end points, so a rebound row matches one that has just finished animating.
 */
package app.ui.group

import android.view.View
import android.view.ViewGroup
import app.ui.binding2.SystemGroupHeaderBinding
import app.ui.highlight.SystemGroupHighlighter
import app.ui.model.IconSource
import app.unitlist.ItemPadding
import androidx.core.view.isVisible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.ExpandableViewHolder

/**
 * View holder for an expandable system group header.
 */
open class GroupHeaderHolder(
    itemView: View,
    adapter: FlexibleAdapter<*>,
) : ExpandableViewHolder(itemView, adapter, true) {
    /**
     * Bound once per holder and reused on every later bind.
     */
    private val binding = SystemGroupHeaderBinding.bind(itemView)
    private val highlighter = SystemGroupHighlighter(itemView.context)

    fun bind(
        groupName: String,
        highlight: Boolean,
        expanded: Boolean,
        itemPadding: ItemPadding,
        selectableBackground: IconSource?
    ) {
        setGroupName(groupName)
        applyHighlight(highlight)

        val container = binding.container
        // A null background, or any other IconSource type, leaves the container's current
        // background in place, so a recycled row keeps whatever background it had before.
        if (selectableBackground is IconSource.NoIcon) {
            container.background = null
        } else if (selectableBackground is IconSource.ResourceIcon) {
            container.setBackgroundResource(selectableBackground.resourceId)
        }

        val divider = binding.divider
        // The divider shows only for NoIcon; a resource background or null hides it.
        divider.isVisible = selectableBackground is IconSource.NoIcon

        applyItemPadding(itemPadding)

        // The expanded state uses 360 rather than 0 so the value matches the end angle of the
        // expand animation.
        binding.arrow.rotation = if (expanded) 360F else 180F
    }

    open fun setGroupName(groupName: String) {
        binding.header.text = groupName
    }

    private fun applyHighlight(isHighlighted: Boolean) {
        highlighter.setHighlighted(binding.header, isHighlighted)
    }

    private fun applyItemPadding(itemPadding: ItemPadding) {
        binding.header.apply {
            // Only the start padding changes; the header's current top, end and bottom padding are
            // kept.
            setPaddingRelative(itemPadding.textPadding, paddingTop, paddingEnd, paddingBottom)
        }

        // Sets the start padding and forces top, end and bottom to zero.
        binding.container.setPaddingRelative(itemPadding.layoutPadding, 0, 0, 0)

        (itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = itemPadding.bottomPadding
    }

    /**
     * The arrow snaps to 180 and turns to 360 over 256 ms, ending at the angle bind uses for an
     * expanded row.
     */
    override fun expandView(position: Int) {
        super.expandView(position)
        binding.arrow.apply {
                                rotation = 180F
            animate().setDuration(256L).rotation(360F).start()
        }
    }

    /**
     * The arrow snaps to 360 and turns back to 180 over 256 ms, which is the collapsed angle in
     * bind.
     */
    override fun collapseView(position: Int) {
        super.collapseView(position)
        binding.arrow.apply {
                    rotation = 360F
            animate().setDuration(256L).rotation(180F).start()
        }
    }

    companion object
}
