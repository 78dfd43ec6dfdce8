/*
 * Lists systems with their on/off status. Rows are bound from the constructor's systems list, not
 * from the ListAdapter's submitted list. Each row is marked on when the system's customerId is in
 * enabledSystems.
 */
package app.devicesettings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.DeviceControlsSettingsRowBinding
import systems.SystemInfo

class DeviceControlsSystemAdapter(
    private val systems: List<SystemInfo>,
    private val deviceControlsSettingsRowAdapterDelegate: SystemClickListener,
    private val enabledSystems: Set<Int>,
) : ListAdapter<SystemInfo, DeviceControlsSystemViewHolder>(
    SystemInfoDiffCallback()
) {
    override fun onBindViewHolder(holder: DeviceControlsSystemViewHolder, position: Int) =
        holder.bind(systems[position], deviceControlsSettingsRowAdapterDelegate, enabledSystems)

    /**
     * Counted from the constructor list, so the rows shown change only with a new adapter.
     */
    override fun getItemCount() = systems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeviceControlsSystemViewHolder(
            DeviceControlsSettingsRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
