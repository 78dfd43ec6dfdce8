/*
 * Shows a list of CardGroup pages, one BarChartViewHolder binding per position, built through
 * ItemAdapter's createBinding. On each bind the current CardGroup is assigned to that position's
 * binding before the base bind runs. Items are keyed by their identifier: stable ids come from its
 * hash, and updatePresentables diffs old and new lists by identifier and by full equality, then
 * swaps the list and posts only the changes.
 */
package app.baa.ui

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import app.chart.CardGroup
import app.list.adapter.ItemAdapter
import app.rules.view.BarChartViewHolder
import app.ui.contract.PageViewHolder
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier

class BaaCardAdapter(
    items: List<CardGroup>,
    private val onViewSwitched: (position: Int) -> Unit
) : ItemAdapter<BarChartViewHolder, CardGroup>(items) {

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val context = holder.itemView.context
        // The item is set as the presentable first, so the base bind that follows works with this
        // position's data.
        getOrCreateBinding(context, position).presentable = items[position]
        super.onBindViewHolder(holder, position)
    }

    /**
     * The identifier's hashCode is widened to Long, so two identifiers with equal hashes give the
     * same id.
     */
    override fun getItemId(position: Int): Long =
        items[position].identifier.hashCode().toLong()

    override fun createBinding(context: Context, item: CardGroup): BarChartViewHolder {
        return BarChartViewHolder(context, item, onViewSwitched)
    }

    fun getCardGroupIdentifier(position: Int): BaaCardGroupIdentifier {
        return items[position].identifier
    }

    fun updatePresentables(presentables: List<CardGroup>) {
        val diffCallback = BaaCardDiffCallback(items, presentables)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The diff is computed against the old list, and the list is swapped before dispatch, so
        // notified positions already refer to the new items.
        items = presentables
        diffResult.dispatchUpdatesTo(this)
    }

    class BaaCardDiffCallback(
        private var oldList: List<CardGroup>,
        private var newList: List<CardGroup>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].identifier == newList[newItemPosition].identifier
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows matched by identifier are compared with equals, so a CardGroup that changed in
            // any field is rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

    }

}
