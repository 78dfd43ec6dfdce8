/*
 * Shows a list of remote temperature sensor items in a RecyclerView. Each row is inflated from the
 * remote temperature sensor layout and filled by TemperatureSensorViewHolder. The caller replaces
 * the whole list through setTemperatureSensorItems, which tells the adapter only about the change
 * in size.
 */
package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.temperaturesensors.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.android.feature.thermostat.view.TemperatureSensorViewHolder

class SBTemperatureMonitorItemAdapter : RecyclerView.Adapter<TemperatureSensorViewHolder>() {
    private var temperatureMonitorItems: List<RemoteTemperatureSensorItem> = listOf()

    /**
     * Swaps in the new list, then reports only the difference in length. Growing from 2 to 5 items
     * inserts 3 at position 2. Shrinking from 5 to 2 removes 3 at position 2. Equal sizes report a
     * removal of zero items.
     */
    fun setTemperatureSensorItems(temperatureSensorItems: List<RemoteTemperatureSensorItem>) {
        val currentSize = temperatureMonitorItems.size
        val newSize = temperatureSensorItems.size
        val numGrowing = currentSize < newSize
        temperatureMonitorItems = temperatureSensorItems
        if (numGrowing) {
            notifyItemRangeInserted(currentSize, newSize - currentSize)
        } else {
            notifyItemRangeRemoved(newSize, currentSize - newSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemperatureSensorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.remote_temperature_sensor_view_holder,
            parent,
            false
        ) as LinearLayout

        return TemperatureSensorViewHolder(view)
    }

    override fun onBindViewHolder(holder: TemperatureSensorViewHolder, position: Int) {
        // No need to provide properties for single unit change or IT for that matter.
        holder.update(temperatureMonitorItems[position], false, false)
    }

    override fun getItemCount(): Int {
        return temperatureMonitorItems.size
    }
}
