/*
 * Binds one solar efficiency contributor row: an icon tinted with the item's colour, plus the
 * item's description text. The recycler base class passes the item and an optional click listener
 * to onBind. The listener is ignored, so this holder wires no clicks.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import com.lorvirio.alarmmobile.android.databinding.SolarEfficiencyExplainerItemBinding
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.BaseRecyclableItemViewHolder
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.OnRecyclerViewClickListener
import com.lorvirio.alarmmobile.android.feature.solar.presentable.SolarEfficiencyContributorPresentable
import com.lorvirio.alarmmobile.android.util.setTint

class SolarEfficiencyContributorViewHolder(private val binding: SolarEfficiencyExplainerItemBinding): BaseRecyclableItemViewHolder<SolarEfficiencyContributorPresentable, OnRecyclerViewClickListener<SolarEfficiencyContributorPresentable>>(binding.root) {

    override fun onBind(item: SolarEfficiencyContributorPresentable, listener: OnRecyclerViewClickListener<SolarEfficiencyContributorPresentable>?) {
        // A local copy of the property is used for the three view updates that follow.
        val binding = this.binding
        binding.solarContributorGlyph.setImageResource(item.icon)
        binding.solarContributorGlyph.setTint(item.color)
        binding.solarContributor.text = item.contributorDescription
    }
}
