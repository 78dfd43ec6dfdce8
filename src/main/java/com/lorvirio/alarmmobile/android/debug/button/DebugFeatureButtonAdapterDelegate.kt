/*
 * Plugs debug button rows into the delegate-based list adapter: it inflates the row binding into a
 * DebugFeatureButtonItemHolder and hands each model to that holder's bind.
 */
package com.lorvirio.alarmmobile.android.debug.button

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.DebugFeatureButtonItemBinding

class DebugFeatureButtonAdapterDelegate : AdapterDelegate<DebugFeatureButtonItem, DebugFeatureButtonItemHolder>(DebugFeatureButtonItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): DebugFeatureButtonItemHolder {
        val viewBinding = DebugFeatureButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DebugFeatureButtonItemHolder(viewBinding)
    }

    override fun bind(model: DebugFeatureButtonItem, viewHolder: DebugFeatureButtonItemHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: DebugFeatureButtonItem, newItem: DebugFeatureButtonItem): Boolean {
        // Rows are matched by featureName alone, so two items sharing a name count as the same
        // row.
        return oldItem.featureName == newItem.featureName
    }

    override fun areContentsTheSame(oldItem: DebugFeatureButtonItem, newItem: DebugFeatureButtonItem): Boolean {
        // Data-class equality compares featureName, buttonName and the onClick function object, so
        // a freshly created lambda makes the contents differ.
        return oldItem == newItem
    }
}
