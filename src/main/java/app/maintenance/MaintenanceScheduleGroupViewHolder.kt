/*
 * Binds one overdue group: an overdue-distance pill in the locale's unit and a nested vertical
 * list of the group's maintenance items. Each bind replaces the nested layout manager and adapter
 * and passes the odometer reading down. The divider decoration is kept to one per nested list.
 */
package app.maintenance

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ActionSheetDrawables
import compat.ContextColors
import app.resources2.StringResources as R2
import app.ui.binding2.MaintenanceAlertGroupBinding
import app.util2.UnitConverter
import reminders.model.MaintenanceScheduleGroupItem

class MaintenanceScheduleGroupViewHolder(private val binding: MaintenanceAlertGroupBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(maintenanceScheduleGroupItem: MaintenanceScheduleGroupItem, currentOdometerReading: Int) {
        // 0 means miles; any other unit is shown in kilometres
        if (UnitConverter.getDistanceUnitForLocale() == 0) {
            binding.distanceOverduePill.text = binding.root.context.getString(
                R2.maintenance_miles_overdue, maintenanceScheduleGroupItem.distanceOverdue)
        } else {
            binding.distanceOverduePill.text = binding.root.context.getString(
                R2.maintenance_km_overdue, maintenanceScheduleGroupItem.distanceOverdue)
        }
        binding.maintenanceDueList.layoutManager = LinearLayoutManager(binding.root.context)
        // A new CarMaintenanceItemAdapter is built on each bind because that adapter's rows are
        // fixed when it is constructed.
        binding.maintenanceDueList.adapter = CarMaintenanceItemAdapter (
            maintenanceScheduleGroupItem.maintenanceSchedules, currentOdometerReading)
        // The divider is added once, and only if the drawable resolves; a null drawable means no divider.
        val hasDivider = (0 until binding.maintenanceDueList.itemDecorationCount).any {
            binding.maintenanceDueList.getItemDecorationAt(it) is MaintenanceDividerDecoration
        }
        if (!hasDivider) ContextColors.getDrawable(binding.root.context, ActionSheetDrawables.action_sheet_line_divider)?.let {
            (binding.maintenanceDueList.addItemDecoration(MaintenanceDividerDecoration(it)))
        }
    }
}
