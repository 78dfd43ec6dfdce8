/*
 * Recycler adapter that shows card items in fixed labelled sections and maps four item kinds to
 * their own holders. getItemViewType returns a layout id for each kind, onCreateViewHolder2
 * inflates that id and wraps it in the matching binding and holder, and onBindViewHolder casts the
 * holder back by item kind. Any other kind falls through to the base adapter at each step. After
 * binding, each holder is told its position inside its section.
 */
package rules

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.LayoutIds
import app.section.recycler.SectionalRecyclerAdapter
import app.ui.binding2.AlarmCardBinding
import app.ui.binding2.ArmingCardBinding
import app.ui.binding2.CardTextBinding
import app.ui.binding2.RuleCardBinding
import ui.cardlist.BaseCardHolder
import cards.CardItems as RowItem
import vg.ActionViewHolder
import vg.ArmingViewHolder
import vg.ButtonViewHolder
import vg.TextViewHolder

class ZalneRoAdapter : SectionalRecyclerAdapter(
    diffCallback = ZalneRoDiffCallback()
) {
    /**
     * These section keys fix the display order of sections, from the info sections first through
     * the three state sections.
     */
    private val labels = listOf(
        "FEATURE_INFO",
        "CLIP_LIMIT_INFO",
        "NO_RULES_INFO",
        "ARMED",
        "DISARMED",
        "DISABLED"
    )

    init {
        setSectionOrder(labels)
    }

    override fun onBindViewHolder(holder: BaseCardHolder<*>, position: Int) {
        // Each cast depends on getItemViewType and onCreateViewHolder2 giving this item kind the
        // same holder class; changing one mapping without the other fails here.
        when (val item = getItem(position)) {
            is RowItem.TextItem -> (holder as TextViewHolder).bind(item)
            is RowItem.ButtonItem -> (holder as ButtonViewHolder).bind(item)
            is RowItem.ArmingItem -> (holder as ArmingViewHolder).bind(item)
            is RowItem.ActionItem -> (holder as ActionViewHolder).bind(item)
            else -> super.onBindViewHolder(holder, position)
        }

        // Holders get their index within the section and the section's size. For example, a
        // section starting at 4 with 3 items gives position 5 as index 1 of 3.
        sectionForPosition(position)?.run {
            holder.bindPosition(position - this.startIndex, this.items.size)
        }
    }

    override fun onCreateViewHolder2(parent: ViewGroup, viewType: Int): BaseCardHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Each view type is itself a layout id, so it can be inflated directly.
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            VIEW_TYPE_SELECT_ALL -> TextViewHolder(CardTextBinding.bind(view))
            VIEW_TYPE_BUTTON -> ButtonViewHolder(RuleCardBinding.bind(view))
            VIEW_TYPE_RULE -> ArmingViewHolder(ArmingCardBinding.bind(view))
            VIEW_TYPE_INFO -> ActionViewHolder(AlarmCardBinding.bind(view))
            else -> super.onCreateViewHolder2(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RowItem.TextItem -> VIEW_TYPE_SELECT_ALL
            is RowItem.ArmingItem -> VIEW_TYPE_RULE
            is RowItem.ButtonItem -> VIEW_TYPE_BUTTON
            is RowItem.ActionItem -> VIEW_TYPE_INFO
            else -> super.getItemViewType(position)
        }
    }

    companion object {
        private val VIEW_TYPE_SELECT_ALL = LayoutIds.section_select_all_rvm
        private val VIEW_TYPE_RULE = LayoutIds.section_item_rvm_rule
        private val VIEW_TYPE_BUTTON = LayoutIds.section_button_rvm
        private val VIEW_TYPE_INFO = LayoutIds.section_item_rvm_info
    }
}
