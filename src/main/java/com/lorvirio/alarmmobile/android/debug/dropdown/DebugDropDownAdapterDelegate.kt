/*
 * Adapter delegate for expandable debug rows: it passes one listener and one expanded-state map
 * into every DebugFeatureItemDropDownHolder it creates, then leaves binding to that holder.
 */
package com.lorvirio.alarmmobile.android.debug.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.DebugFeatureDropDownItemBinding

class DebugDropDownAdapterDelegate(
    private val listener: DebugFeatureItemDropdownExpandedListener,
    private val featureDropDownExpandedCache: HashMap<String, Boolean>
) : AdapterDelegate<DebugFeatureDropDownItem, DebugFeatureItemDropDownHolder>(DebugFeatureDropDownItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): DebugFeatureItemDropDownHolder {
        val viewBinding = DebugFeatureDropDownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The same map instance reaches every holder, so state keyed by featureName outlives any
        // single holder.
        return DebugFeatureItemDropDownHolder(viewBinding, listener, featureDropDownExpandedCache)
    }

    override fun bind(model: DebugFeatureDropDownItem, viewHolder: DebugFeatureItemDropDownHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: DebugFeatureDropDownItem, newItem: DebugFeatureDropDownItem): Boolean {
        // Identity is the featureName, which is also the key into the expanded-state map.
        return oldItem.featureName == newItem.featureName
    }

    override fun areContentsTheSame(oldItem: DebugFeatureDropDownItem, newItem: DebugFeatureDropDownItem): Boolean {
        // Equality covers both function properties and the mutable shouldClearSession flag, so
        // changing that flag changes the comparison.
        return oldItem == newItem
    }
}
