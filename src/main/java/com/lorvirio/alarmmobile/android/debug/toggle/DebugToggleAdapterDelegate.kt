/*
 * Creates and binds toggle holders for items of one model class and defines how list diffing
 * compares them.
 */
package com.lorvirio.alarmmobile.android.debug.toggle

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.DebugFeatureItemBinding

open class DebugToggleAdapterDelegate<T : DebugFeatureToggleItem>(modelClass: Class<out T>) : AdapterDelegate<T, DebugFeatureItemToggleHolder>(
        modelClass) {

    override fun createViewHolder(parent: ViewGroup): DebugFeatureItemToggleHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Parent gives layout params; false leaves attaching the view to the list.
        val inflater = DebugFeatureItemBinding.inflate(layoutInflater, parent, false)
        return DebugFeatureItemToggleHolder(inflater)
    }

    override fun bind(model: T, viewHolder: DebugFeatureItemToggleHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is the feature name alone, so equal names count as one row.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.featureName == newItem.featureName
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // Calls readFunc on both, so it compares current stored values.
        return oldItem.featureName == newItem.featureName && oldItem.readFunc() == newItem.readFunc()
    }
}
