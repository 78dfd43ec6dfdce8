/*
 * DiffUtil callback for maintenance items that relies on equals for both checks.
 */
package app.maintenance

import androidx.recyclerview.widget.DiffUtil
import app.car.CarMaintenanceScheduleItem

class CarMaintenanceItemDiffCallback : DiffUtil.ItemCallback<CarMaintenanceScheduleItem>() {
    override fun areItemsTheSame(
        oldItem: CarMaintenanceScheduleItem,
        newItem: CarMaintenanceScheduleItem
    ): Boolean {
        // Equality also serves as identity, so an item whose fields change is treated as removed
        // and re-inserted, not updated in place.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CarMaintenanceScheduleItem,
        newItem: CarMaintenanceScheduleItem
    ): Boolean {
        return oldItem == newItem
    }
}
