/*
 * Binds water issues into rows through ItemListAdapter, which receives the click listener at
 * construction. This subclass only inflates the row binding, and its view holder fills the row and
 * forwards row clicks to the listener it is given.
 */
package app.water.model

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.WaterIssuesItemBinding
import app.viewholders.BindableViewHolder
import app.viewholders.ItemClickListener
import app.viewholders.ItemListAdapter
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterIssuePresentable
import iconmapping.IconKind

/**
 * The water issues dialog's rows: each issue's glyph and description, and when it was detected
 * and when it ended.
 */
class WaterIssueAdapter(listener: ItemClickListener<WaterIssuePresentable>) :
    ItemListAdapter<WaterIssuePresentable, WaterIssueAdapter.WaterIssueViewHolder, ItemClickListener<WaterIssuePresentable>>(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaterIssueViewHolder =
        WaterIssueViewHolder(WaterIssuesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class WaterIssueViewHolder(private val binding: WaterIssuesItemBinding) :
        BindableViewHolder<WaterIssuePresentable, ItemClickListener<WaterIssuePresentable>>(binding.root) {

        // focusListener may be null; a click handler is still set, but the click then does
        // nothing.
        override fun bind(item: WaterIssuePresentable, focusListener: ItemClickListener<WaterIssuePresentable>?) {
            // The issue's icon value is mapped to a drawable resource through IconKind before it
            // is set.
            binding.glyph.setImageResource(IconKind.fromNotificationIcon(item.icon))
            binding.issueDescription.text = item.label
            binding.startDescriptionSecondary.text = item.detectedStart
            binding.endDescriptionSecondary.text = item.detectedEnd
            // Each bind replaces the row's click handler, so a recycled row reports the item it
            // now shows.
            binding.root.setOnClickListener { focusListener?.onItemClicked(item) }
        }
    }
}
