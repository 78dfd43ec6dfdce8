/*
 * Lists distance options as tappable rows. Each holder receives the shared presenter so that a tap
 * can save that option's reminder preset.
 */
package app.maintenance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DistanceOptionItemBinding
import com.lorvirio.alarmmobile.android.feature.maintenancealert.presenter.CarMaintenanceAlertPresenter
import reminders.model.DistanceOptionItem

/**
 * The list is read by position on every bind. There is no submit or diff path, so the rows are
 * whatever this list holds.
 */
class DistanceOptionAdapter(
    private val distanceOptionItems: List<DistanceOptionItem>,
    private val presenter: CarMaintenanceAlertPresenter
) : RecyclerView.Adapter<DistanceOptionViewHolder>() {

        /**
         * Every holder gets the same presenter instance; the adapter keeps no per-row state.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistanceOptionViewHolder {
            val binding = DistanceOptionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return DistanceOptionViewHolder(binding, presenter)
        }

        override fun onBindViewHolder(holder: DistanceOptionViewHolder, position: Int) {
            distanceOptionItems[position].let {
                holder.bind(it)
            }
        }

        override fun getItemCount(): Int {
            return distanceOptionItems.size
        }
}
