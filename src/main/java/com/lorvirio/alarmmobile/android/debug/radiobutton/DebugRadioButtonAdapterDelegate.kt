/*
 * Connects DebugFeatureRadioItem models to a delegate-based list adapter. It inflates the radio
 * row binding, wraps it in a DebugFeatureItemRadioHolder, and passes each bind on to the holder.
 */
package com.lorvirio.alarmmobile.android.debug.radiobutton

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.DebugFeatureRadioItemBinding

class DebugRadioButtonAdapterDelegate :
        AdapterDelegate<DebugFeatureRadioItem, DebugFeatureItemRadioHolder>(DebugFeatureRadioItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): DebugFeatureItemRadioHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DebugFeatureRadioItemBinding.inflate(inflater, parent, false)
        return DebugFeatureItemRadioHolder(binding)
    }

    override fun bind(model: DebugFeatureRadioItem, viewHolder: DebugFeatureItemRadioHolder) {
        viewHolder.bind(model)
    }

    /**
     * Two rows with the same featureName are treated as the same item.
     */
    override fun areItemsTheSame(oldItem: DebugFeatureRadioItem, newItem: DebugFeatureRadioItem): Boolean {
        return oldItem.featureName == newItem.featureName
    }

    /**
     * Data class equality also compares the function properties, and lambdas usually compare by
     * identity, so items built with new lambdas report changed contents and are rebound.
     */
    override fun areContentsTheSame(oldItem: DebugFeatureRadioItem, newItem: DebugFeatureRadioItem): Boolean {
        return oldItem == newItem
    }
}
