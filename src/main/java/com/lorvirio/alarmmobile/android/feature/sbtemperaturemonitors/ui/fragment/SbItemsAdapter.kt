/*
 * Adapts a list of RemoteTemperatureSensorItem to sensor rows in a RecyclerView. submitItems diffs
 * the current list against the new one with DiffUtil, matching rows by id and comparing contents
 * by equality. It then swaps in the new list and sends only the resulting insert, remove, move and
 * change notifications.
 */
package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.thermostat2.SensorRowViewHolder
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem

@StabilityInferred(parameters = 0)
class SbItemsAdapter : RecyclerView.Adapter<SensorRowViewHolder>() {
    private var items: List<RemoteTemperatureSensorItem> = listOf()

    fun submitItems(temperatureSensorItems: List<RemoteTemperatureSensorItem>) {
        // calculateDiff runs on the calling thread, so a long list costs time on whatever thread
        // calls submitItems.
        val callback = DiffCallback(items, temperatureSensorItems)
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)
        // The new list must be in place before dispatching, because the notified RecyclerView
        // reads getItemCount and onBindViewHolder against items.
        items = temperatureSensorItems
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorRowViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.remote_temperature_sensor_view_holder, parent, false) as LinearLayout
        return SensorRowViewHolder(view)
    }

    override fun onBindViewHolder(holder: SensorRowViewHolder, position: Int) {
        // Every row is bound with both flags false.
        holder.bindRemoteSensor(items[position], false, false)
    }

    override fun getItemCount() = items.size

    inner class DiffCallback(
        private val oldItems: List<RemoteTemperatureSensorItem>,
        private val newItems: List<RemoteTemperatureSensorItem>
    ) : DiffUtil.Callback() {

        /**
         * Two items with the same id count as the same row, so a row whose other fields change is
         * updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        /**
         * Uses the items' equals; same id but not equal marks the row as changed and rebinds it.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

    }
}
