/*
 * Shows one row per overdue maintenance group and passes the same odometer reading to each
 * MaintenanceScheduleGroupViewHolder.
 */
package app.maintenance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.MaintenanceAlertGroupBinding
import reminders.model.MaintenanceScheduleGroupItem

/**
 * getItemCount and onBindViewHolder read this constructor list rather than ListAdapter's submitted
 * list, so the groups are fixed for the adapter's life.
 */
class MaintenanceScheduleGroupAdapter(
    private val maintenanceScheduleGroupItems: List<MaintenanceScheduleGroupItem>,
    private val currentOdometerReading: Int
) : ListAdapter<MaintenanceScheduleGroupItem, MaintenanceScheduleGroupViewHolder>(
    MaintenanceScheduleGroupDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaintenanceScheduleGroupViewHolder {
        val binding = MaintenanceAlertGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return MaintenanceScheduleGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MaintenanceScheduleGroupViewHolder, position: Int) {
        holder.bind(maintenanceScheduleGroupItems[position], currentOdometerReading)
    }

    override fun getItemCount(): Int {
        return maintenanceScheduleGroupItems.size
    }
}
