/*
 * Renders issue rows for a delegating list adapter. The holder sets the description, an icon
 * picked from the issue type, an optional date line, and a click that passes the whole item back.
 * The date line, background and arrow are each set in both branches of their conditions, so a
 * recycled holder never keeps a stale look. Identity is by id and content by full equality.
 */
package app.branovo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.car.ElraTroItem
import app.elratro.IssuePresentable.DatedIssuePresentable
import app.cars2.CarFormatter
import compat.ContextColors
import app.ui.binding2.ElraTroItemBinding
import app.res.ColorRes
import app.ui.setSelectableBackground
import app.util4.setDrawableTint

/**
 * The callback receives the ElraTroItem of the tapped row, whether or not it has error codes.
 */
class ElraTroItemAdapter(
    private val onIssueItemClick: (ElraTroItem) -> Unit
) : AdapterDelegate<DatedIssuePresentable.ElraTroPresentable, ElraTroItemAdapter.ItemViewHolder>(DatedIssuePresentable.ElraTroPresentable::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ElraTroItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun areContentsTheSame(
        oldItem: DatedIssuePresentable.ElraTroPresentable,
        newItem: DatedIssuePresentable.ElraTroPresentable
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: DatedIssuePresentable.ElraTroPresentable,
        newItem: DatedIssuePresentable.ElraTroPresentable
    ): Boolean {
        // Matching ids keep the same row. The content check above decides whether it rebinds.
        return oldItem.id == newItem.id
    }

    override fun bind(model: DatedIssuePresentable.ElraTroPresentable, viewHolder: ItemViewHolder) {
        viewHolder.bind(model)
    }

    inner class ItemViewHolder(private val binding: ElraTroItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DatedIssuePresentable.ElraTroPresentable) {
            // All visuals come from the nested issueItem. The wrapper itself is only used for the
            // comparison overrides.
            val issueItem = item.issueItem

            // setting initial visuals
            binding.issueDescription.text = issueItem.issueDesc

            // issue date, hidden for issue types 43 and 15
            binding.issueDetails.apply {
                // For example, issueTypeId 43 sets GONE, while 7 sets VISIBLE with the formatted
                // issueDate. Both branches are needed so a reused row does not keep the other
                // state.
                if (issueItem.issueTypeId != 43 && issueItem.issueTypeId != 15) {
                    visibility = View.VISIBLE
                    text = CarFormatter.formatDateTime(context, issueItem.issueDate)
                } else {
                    visibility = View.GONE
                }
            }

            binding.issueIcon.apply {
                // The icon comes from troubleConditionIconResId for the type, but is always tinted
                // with the same card text color.
                setImageDrawable(ContextColors.getDrawable(context, CarFormatter.troubleConditionIconResId(issueItem.issueTypeId)))
                setDrawableTint(ContextColors.getColor(context, ColorRes.card_text_color))
            }

            // A new listener is set on every bind, so it captures this item and not a previously
            // bound one.
            binding.root.setOnClickListener {
                onIssueItemClick(item.issueItem)
            }

            // Every row stays clickable through the listener above. Only rows with error codes get
            // the selectable background and the arrow. Clearing the background resets what a previous bind may
            // have set.
            if (issueItem.errorCodeList.isEmpty()) {
                binding.root.background = null
                binding.arrow.visibility = View.GONE
            } else {
                binding.root.setSelectableBackground()
                binding.arrow.visibility = View.VISIBLE
            }
        }
    }
}
