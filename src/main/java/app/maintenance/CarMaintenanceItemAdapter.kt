/*
 * Shows one row per maintenance schedule item and binds every row with the same odometer reading.
 * Rows inflate CarMaintenanceDueBinding, and CarMaintenanceItemViewHolder fills them.
 */
package app.maintenance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.car.CarMaintenanceScheduleItem
import app.ui.binding2.CarMaintenanceDueBinding

/**
 * getItemCount and onBindViewHolder both read this constructor list rather than ListAdapter's
 * submitted list, so the rows are fixed for the adapter's life.
 */
class CarMaintenanceItemAdapter(
    private val carMaintenanceScheduleItems: List<CarMaintenanceScheduleItem>,
    private val currentOdometerReading: Int
) : ListAdapter<CarMaintenanceScheduleItem, CarMaintenanceItemViewHolder>(
    CarMaintenanceItemDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarMaintenanceItemViewHolder {
            // attachToParent is false because RecyclerView attaches the row view itself.
            val binding = CarMaintenanceDueBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return CarMaintenanceItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CarMaintenanceItemViewHolder, position: Int) {
            holder.bind(carMaintenanceScheduleItems[position], currentOdometerReading)
        }

        override fun getItemCount(): Int {
            return carMaintenanceScheduleItems.size
        }
}
