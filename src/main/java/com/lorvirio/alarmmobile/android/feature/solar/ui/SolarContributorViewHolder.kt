/*
 * Fills one solar efficiency explainer row from a contributor presentable. It sets the glyph to
 * the item's icon resource, tints that glyph with the item's color resource, and shows the
 * contributor description as the row text.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import app.ui.binding2.SolarEfficiencyExplainerItemBinding
import app.ui.tintDrawableFromResource
import app.viewholders.BindableViewHolder
import app.viewholders.ItemClickListener
import com.lorvirio.alarmmobile.android.feature.solar.presentable.SolarEfficiencyContributorPresentable

class SolarContributorViewHolder(private val binding: SolarEfficiencyExplainerItemBinding) : BindableViewHolder<SolarEfficiencyContributorPresentable, ItemClickListener<SolarEfficiencyContributorPresentable>?>(binding.root) {

    override fun bind(item: SolarEfficiencyContributorPresentable, listener: ItemClickListener<SolarEfficiencyContributorPresentable>?) {
        // Every bind sets the icon, the tint and the text, so a recycled row keeps nothing from
        // the item it showed before.
        binding.solarContributorGlyph.setImageResource(item.icon)
        binding.solarContributorGlyph.tintDrawableFromResource(item.color)
        binding.solarContributor.text = item.contributorDescription
    }
}
