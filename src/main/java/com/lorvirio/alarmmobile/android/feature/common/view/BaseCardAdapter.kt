/*
 * Base RecyclerView adapter that turns each item into a page once and caches it by position.
 * onBindViewHolder asks getPageForItem for the page, which builds it through createPageForItem on
 * first use. refreshPages swaps the items, drops every cached page and redraws all rows.
 */
package com.lorvirio.alarmmobile.android.feature.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.databinding.CardPageContainerBinding

abstract class BaseCardAdapter<out S: CardPagerPage<T>, T>(private var items: List<T>) : RecyclerView.Adapter<ViewPagerCardViewHolder>() {

    protected val pages: HashMap<Int, @UnsafeVariance S> = hashMapOf()

    open fun refreshPages(updatedItems: List<T>) {
        this.items = updatedItems
        pages.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    abstract fun createPageForItem(context: Context, item: T): S

    /**
     * The cache is keyed by position, so pages must be cleared whenever items change, or a stale
     * page would be shown.
     */
    fun getPageForItem(context: Context, position: Int) = pages[position] ?: createPageForItem(context, items[position]).also { pages[position] = it }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerCardViewHolder {
        val binding = CardPageContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewPagerCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewPagerCardViewHolder, position: Int) {
        holder.onBindViewHolder(getPageForItem(holder.itemView.context, position), position)
    }
}
