/*
 * Adapts the SolarEfficiencyTopItemPresentable header into a RecyclerView row. Its inner view
 * holder writes a title, a body and a list heading into the inflated binding.
 */
package com.lorvirio.alarmmobile.android.feature.solar.actionsheet

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.SolarEfficiencyExplainerActionSheetTopItemBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.SimpleDividerItemDecoration

class SolarEfficiencyTopItemAdapterDelegate : AdapterDelegate<SolarEfficiencyTopItemPresentable, SolarEfficiencyTopItemAdapterDelegate.SolarEfficiencyTopItemViewHolder>(SolarEfficiencyTopItemPresentable::class.java) {
    /**
     * Only primaryText is compared, so changes confined to the other strings do not cause a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: SolarEfficiencyTopItemPresentable, newItem: SolarEfficiencyTopItemPresentable): Boolean {
        return oldItem.primaryText == newItem.primaryText
    }

    /**
     * Identity uses equals on the whole presentable.
     */
    override fun areItemsTheSame(oldItem: SolarEfficiencyTopItemPresentable, newItem: SolarEfficiencyTopItemPresentable): Boolean {
        return oldItem == newItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflter = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = SolarEfficiencyExplainerActionSheetTopItemBinding.inflate(layoutInflter, parent, false)
        return SolarEfficiencyTopItemViewHolder(binding)
    }

    override fun bind(
            model: SolarEfficiencyTopItemPresentable,
            viewHolder: SolarEfficiencyTopItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * The holder implements SimpleDividerItemDecoration.ExcludeSimpleDividerItemDecoration, which
     * that decoration can check for this row.
     */
    inner class SolarEfficiencyTopItemViewHolder(private val binding: SolarEfficiencyExplainerActionSheetTopItemBinding): RecyclerView.ViewHolder(binding.getRoot()), SimpleDividerItemDecoration.ExcludeSimpleDividerItemDecoration {
        fun bind(presentable: SolarEfficiencyTopItemPresentable) {
            // The title is parsed as HTML in compact mode, so markup in titleString is rendered.
            // The body and list heading are set as plain text.
            binding.solarDialogTitle.text = Html.fromHtml(presentable.titleString, Html.FROM_HTML_MODE_COMPACT)
            binding.solarDialogBody.text = presentable.bodyString
            binding.solarRecyclerViewTitle.text = presentable.recyclerViewTitleString
        }
    }
}
