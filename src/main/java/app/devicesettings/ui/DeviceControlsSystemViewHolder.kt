/*
 * Binds one system row. The name is the unit description, and the status text is on or off
 * depending on whether the system's customerId is in the enabled set. A click anywhere on the row
 * passes the system to the listener.
 */
package app.devicesettings.ui

import androidx.recyclerview.widget.RecyclerView
import app.resources2.StringResources
import app.ui.binding2.DeviceControlsSettingsRowBinding
import systems.SystemInfo

class DeviceControlsSystemViewHolder(private val binding: DeviceControlsSettingsRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        system: SystemInfo,
        deviceControlsSettingsRowAdapterDelegate: SystemClickListener,
        enabledSystems: Set<Int>
    ) {
        binding.systemName.text = system.unitDescription

        binding.enabledText.text =
            if (enabledSystems.contains(system.customerId)) {
                binding.root.context.getString(StringResources.on)
            } else {
                binding.root.context.getString(StringResources.off)
            }

        binding.root.setOnClickListener {
            deviceControlsSettingsRowAdapterDelegate.onSystemClicked(system)
        }
    }
}
