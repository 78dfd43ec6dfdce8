/*
 * Shows one distance option in km or miles based on the item's own unit field. A tap forwards the
 * item's preset id to the presenter.
 */
package app.maintenance

import androidx.recyclerview.widget.RecyclerView
import app.resources2.StringResources as R2
import app.ui.binding2.DistanceOptionItemBinding
import com.lorvirio.alarmmobile.android.feature.maintenancealert.presenter.CarMaintenanceAlertPresenter
import reminders.model.DistanceOptionItem

class DistanceOptionViewHolder(
    private val binding: DistanceOptionItemBinding,
    private val presenter: CarMaintenanceAlertPresenter
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The unit comes from the item itself, not from the device locale that the maintenance row
     * holders query.
     */
    fun bind(distanceOptionItem: DistanceOptionItem) {
        // 1 means kilometres; any other unit is shown in miles
        if (distanceOptionItem.unit == 1) {
            binding.distanceText.text = binding.root.context.getString(
                R2.car_distance_in_kilometres, distanceOptionItem.distance)
        } else {
            binding.distanceText.text = binding.root.context.getString(
                R2.car_distance_in_miles, distanceOptionItem.distance)
        }

        // Set again on every bind, replacing the old listener, so a recycled row saves the preset
        // of its current item.
        binding.distanceText.setOnClickListener {
            presenter.saveReminderPeriod(distanceOptionItem.postponeReminderPresetId)
        }
    }
}
