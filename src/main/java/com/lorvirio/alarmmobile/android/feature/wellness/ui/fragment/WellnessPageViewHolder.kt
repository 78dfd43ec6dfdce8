package com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.WellnessPagerPageBinding

/**
 * Viewholder representing the views contained within a page in wellness.
 */
class WellnessPageViewHolder(private val binding: WellnessPagerPageBinding): RecyclerView.ViewHolder(binding.root) {
    /**
     * The binding call knows nothing about what content is actually on this page.
     * It needs to receive our inflated page and add it to their content view holder.
     * Once the page gets attached, it calls render() to actually put data into the views defined in our page.
     */
    fun bindPage(page: WellnessBehaviorFragmentMvp.BehaviorPage) {
        val container = binding.root
        // A recycled holder may still contain a previous page's view. Clearing it keeps one page
        // per container.
        container.removeAllViews()
        // addView requires that the page's view has no parent at this point.
        container.addView(page.binding.root)
        // Rendering after attaching fills the view with the page's latest data.
        page.render()
    }
}
