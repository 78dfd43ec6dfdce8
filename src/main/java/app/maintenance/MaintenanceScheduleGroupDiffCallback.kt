/*
 * DiffUtil callback for maintenance groups that uses equals for both identity and content.
 */
package app.maintenance

import androidx.recyclerview.widget.DiffUtil
import reminders.model.MaintenanceScheduleGroupItem

class MaintenanceScheduleGroupDiffCallback : DiffUtil.ItemCallback<MaintenanceScheduleGroupItem>() {
    override fun areItemsTheSame(
        oldItem: MaintenanceScheduleGroupItem,
        newItem: MaintenanceScheduleGroupItem
    ): Boolean {
        // Since identity is full equality, any field change makes DiffUtil treat the group as
        // removed and a new one inserted.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: MaintenanceScheduleGroupItem,
        newItem: MaintenanceScheduleGroupItem
    ): Boolean {
        return oldItem == newItem
    }
}
