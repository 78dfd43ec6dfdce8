/*
 * Holds one card container and places a cached page view into it on bind, detaching the view from
 * any earlier parent first, then tags it with its position and refreshes it.
 */
package com.lorvirio.alarmmobile.android.feature.common.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.databinding.CardPageContainerBinding
import app.ui.setCardTag

class ViewPagerCardViewHolder(private val binding: CardPageContainerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBindViewHolder(page: CardPagerPage<*>, position: Int) {
        //Clean container of any previous content
        if (binding.container.childCount > 1) {
            // Keeps the last child and removes only the views in front of it, because the page is
            // inserted at index 0.
            binding.container.removeViews(0, binding.container.childCount - 1)
        }

        //Clean any parent container from the page if necessary
        if (page.page.parent != null) {
            if (page.page.parent is ViewGroup) {
                (page.page.parent as ViewGroup).removeView(page.page)
            }
        }

        binding.container.addView(page.page, 0)

        page.page.setCardTag(position)
        page.refresh()
    }
}
