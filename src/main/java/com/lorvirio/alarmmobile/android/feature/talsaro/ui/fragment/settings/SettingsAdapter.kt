/*
 * Binds noise setting entries to rows that show each entry's name and passes row taps to a
 * ClickListener. A tap becomes either an item click carrying the device id or an add request. The
 * owner supplies the list through setItems and must then notify the adapter itself.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TalsaRoSettingsItemBinding
import app.talsaro.NoiseSettingPresentable

class SettingsAdapter(private val clickListener: ClickListener) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        holder.bind(items[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        return SettingsViewHolder(TalsaRoSettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Swaps in the given list by reference without sending any change notification. getItemCount
     * and onBindViewHolder read it directly, and an empty list gives zero rows.
     */
    fun setItems(settingItems: List<NoiseSettingPresentable>) {
        items = settingItems
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private var items: List<NoiseSettingPresentable> = emptyList()

    inner class SettingsViewHolder(private val binding: TalsaRoSettingsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NoiseSettingPresentable, clickListener: ClickListener) {
            binding.talsaRoName.text = item.name
            // The listener is set again on every bind, so a recycled row always acts on the item
            // it currently shows.
            binding.root.setOnClickListener {
                // A device id of -1 marks the add entry rather than a device
                if (item.deviceId == -1) {
                    clickListener.onAddClick()
                } else {
                    clickListener.onItemClick(item.deviceId)
                }
            }
        }
    }

    interface ClickListener {
        fun onItemClick(itemId: Int)

        fun onAddClick()
    }
}
