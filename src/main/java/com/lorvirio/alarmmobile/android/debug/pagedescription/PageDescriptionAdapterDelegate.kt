/*
 * Plugs PageDescriptionModel items into a delegate-based adapter. createViewHolder inflates the
 * row without attaching it to the parent, and bind forwards to the view holder. The two comparison
 * methods let list diffing match items by title resource and redraw an item when any field
 * differs.
 */
package com.lorvirio.alarmmobile.android.debug.pagedescription

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.PageDescriptionLayoutBinding

class PageDescriptionAdapterDelegate :
    AdapterDelegate<PageDescriptionModel, PageDescriptionViewHolder>(
        PageDescriptionModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): PageDescriptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PageDescriptionLayoutBinding.inflate(inflater, parent, false)

        return PageDescriptionViewHolder(binding)
    }

    override fun bind(
        model: PageDescriptionModel,
        viewHolder: PageDescriptionViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: PageDescriptionModel,
        newItem: PageDescriptionModel
    ): Boolean {
        // Items with the same title resource count as the same item even when their descriptions
        // differ.
        return oldItem.titleResId == newItem.titleResId
    }

    override fun areContentsTheSame(
        oldItem: PageDescriptionModel,
        newItem: PageDescriptionModel
    ): Boolean {
        return oldItem == newItem
    }
}
