/*
 * Connects a RecyclerView of system menu rows to a SystemMenuAdapterDelegate, which supplies the
 * item count, the binding and the search filtering. The adapter keeps no list of its own: it only
 * inflates SystemMenuItemBinding rows and wraps them in view holders. Filtering follows Android's
 * Filter cycle, computing the result on a worker thread and publishing it on the main thread.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SystemMenuItemBinding
import java.util.Locale

class SystemMenuItemAdapter(val delegate: SystemMenuAdapterDelegate,
                            val locale: Locale):
    RecyclerView.Adapter<SystemMenuItemViewHolder>(), Filterable {
    /**
     * One filter instance is created for each adapter and returned on every getFilter call.
     */
    private val systemMenuFilter = SystemMenuFilter()

    override fun getItemCount(): Int {
        return delegate.getItemCountSystemMenu()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemMenuItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val systemUnitItemBinding = SystemMenuItemBinding.inflate(inflater, parent, false)

        return SystemMenuItemViewHolder(systemUnitItemBinding)
    }

    override fun onBindViewHolder(holder: SystemMenuItemViewHolder, position: Int) {
        delegate.onBindViewHolderSystemMenu(holder, position)
    }

    override fun getFilter(): Filter = systemMenuFilter

    inner class SystemMenuFilter : Filter() {
        /**
         * Runs on the Filter's worker thread, so the delegate's performFiltering must not touch
         * views; a null or empty query reaches it unchanged.
         */
        override fun performFiltering(query: CharSequence?): Filter.FilterResults {
            // Create a new FilterResults object
            val results = FilterResults()

            results.values = delegate.performFiltering(query, locale)

            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: Filter.FilterResults?) {
            // Runs on the main thread, and the cast requires values to always hold the
            // List<SystemMenuItem> built in performFiltering.
            delegate.publishResults(query, results!!.values as List<SystemMenuItem>)
        }
    }
}
