/*
 * A RecyclerView ListAdapter whose items are Int values compared by BrandingFooterDiffCall, each
 * shown as a dashboard footer row. On bind, the footer binding's pushToBottom is given the
 * RecyclerView that was stored when the adapter was attached.
 */
package com.lorvirio.alarmmobile.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.DashboardFooterBinding

class BrandingFooterAdapter : ListAdapter<@JvmSuppressWildcards Int, BrandingFooterViewHolder>(BrandingFooterDiffCall()) {

    /**
     * Set in onAttachedToRecyclerView; onBindViewHolder relies on it having been set.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandingFooterViewHolder {
        return BrandingFooterViewHolder(DashboardFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BrandingFooterViewHolder, position: Int) = holder.binding.pushToBottom(recyclerView)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
