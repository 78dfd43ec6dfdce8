/*
 * Shows one sensors row per water device item and binds each row's holder to the item at its
 * position.
 */
package com.lorvirio.alarmmobile.android.feature.water.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.water.ui.view.holder.WaterV2DeviceViewHolder

/**
 * Maps the row data model into a view holder.
 */
class WaterV2DeviceRecyclerViewAdapter : RecyclerView.Adapter<WaterV2DeviceViewHolder>() {
  /**
   * Assigning a new list does not notify the adapter, so the caller must signal the change for
   * rows to refresh.
   */
  var items: List<WaterDeviceListAdapterItem> = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaterV2DeviceViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val root = inflater.inflate(R.layout.sensors_row, parent, false)
    return WaterV2DeviceViewHolder(root)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: WaterV2DeviceViewHolder, position: Int) {
    val data = items.get(position)
    holder.update(data)
  }
}
