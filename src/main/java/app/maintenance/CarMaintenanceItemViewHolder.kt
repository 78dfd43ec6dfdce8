/*
 * Fills one maintenance row with the description, the reminder cycle, the next due mileage against
 * the current odometer, and the last service mileage with its date. The locale's distance unit is
 * read on every bind and picks the kilometre or mile string resources. The numeric arguments are
 * the same in both branches.
 */
package app.maintenance

import androidx.recyclerview.widget.RecyclerView
import app.car.CarMaintenanceScheduleItem
import app.resources2.StringResources as R2
import app.ui.binding2.CarMaintenanceDueBinding
import app.util2.UnitConverter
import java.text.DateFormat

class CarMaintenanceItemViewHolder(private val binding: CarMaintenanceDueBinding): RecyclerView.ViewHolder(binding.root) {
    /**
     * Each call overwrites all four text views, so a recycled holder keeps nothing from its
     * previous item.
     */
    fun bind(carMaintenanceScheduleItem: CarMaintenanceScheduleItem, currentOdometerReading: Int) {
        binding.descriptionText.text = carMaintenanceScheduleItem.maintenanceDescription

        // Formatted once per bind with the default locale and DEFAULT date style, then used by
        // both unit branches.
        val formattedScheduledDate = DateFormat.getDateInstance().format(carMaintenanceScheduleItem.lastDateTimeUpdateUtc)

        // 1 means kilometres; any other unit is shown in miles
        if (UnitConverter.getDistanceUnitForLocale() == 1){
            binding.reminderScheduleText.text = binding.root.context.getString(
                R2.maintenance_reminder_schedule_km, carMaintenanceScheduleItem.cycleMileageConverted
            )

            // The due text takes two arguments: the next cycle's end mileage and the odometer
            // reading exactly as the adapter passed it.
            binding.maintenanceDueText.text = binding.root.context.getString(
                R2.maintenance_due_with_current_odometer_km, carMaintenanceScheduleItem.nextCycleMileageEndConverted, currentOdometerReading
            )

            binding.lastMaintenanceText.text = binding.root.context.getString(
                R2.last_maintenance_with_date_km, carMaintenanceScheduleItem.previousCycleMileageEndConverted, formattedScheduledDate
            )

        } else {
            binding.reminderScheduleText.text = binding.root.context.getString(
                R2.maintenance_reminder_schedule, carMaintenanceScheduleItem.cycleMileageConverted
            )

            binding.maintenanceDueText.text = binding.root.context.getString(
                R2.maintenance_due_with_current_odometer, carMaintenanceScheduleItem.nextCycleMileageEndConverted, currentOdometerReading
            )

            binding.lastMaintenanceText.text = binding.root.context.getString(
                R2.last_maintenance_with_date, carMaintenanceScheduleItem.previousCycleMileageEndConverted, formattedScheduledDate
            )
        }
    }
}
