/*
 * Adapts SolarEfficiencyContributorPresentable items into RecyclerView rows. It inflates a row
 * binding, wraps it in SolarEfficiencyContributorViewHolder and forwards each model to that
 * holder.
 */
package com.lorvirio.alarmmobile.android.feature.solar.actionsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.SolarEfficiencyExplainerItemBinding
import com.lorvirio.alarmmobile.android.feature.solar.presentable.SolarEfficiencyContributorPresentable
import com.lorvirio.alarmmobile.android.feature.solar.ui.SolarEfficiencyContributorViewHolder

class SolarEfficiencyContributorAdapterDelegate : AdapterDelegate<SolarEfficiencyContributorPresentable, SolarEfficiencyContributorViewHolder>(SolarEfficiencyContributorPresentable::class.java) {
    /**
     * Only the description is compared, so a change to icon or color alone does not trigger a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: SolarEfficiencyContributorPresentable, newItem: SolarEfficiencyContributorPresentable): Boolean {
        return oldItem.contributorDescription == newItem.contributorDescription
    }

    /**
     * Identity is keyed on the icon. Two contributors with the same drawable would be treated as
     * the same item.
     */
    override fun areItemsTheSame(oldItem: SolarEfficiencyContributorPresentable, newItem: SolarEfficiencyContributorPresentable): Boolean {
        return oldItem.icon == newItem.icon
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflter = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = SolarEfficiencyExplainerItemBinding.inflate(layoutInflter, parent, false)
        return SolarEfficiencyContributorViewHolder(binding)
    }

    override fun bind(
            model: SolarEfficiencyContributorPresentable,
            viewHolder: SolarEfficiencyContributorViewHolder
    ) {
        // The second argument to onBind is always null here.
        viewHolder.onBind(model, null)
    }
}
