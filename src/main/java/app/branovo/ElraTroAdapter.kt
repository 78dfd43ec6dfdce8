/*
 * Binds car maintenance-due issues into a RecyclerView as one adapter delegate, registered for the
 * CarMaintenanceDueIssuePresentable type. createViewHolder inflates a row binding, bind hands each
 * model to the holder, and the holder fills the row's text, icon and click listener. A click
 * reports the issue together with its car to the callback passed to the constructor. The two diff
 * methods tell the list which rows are the same issue and whether a row must be rebound.
 */
package app.branovo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.car.MaintenanceDueItem
import app.elratro.IssuePresentable.CarMaintenanceDueIssuePresentable
import app.res.ColorRes
import app.resources2.DrawableResources
import app.ui.binding2.ElraTroItemBinding
import app.ui.setSelectableBackground
import app.util4.setDrawableTint
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

internal class ElraTroAdapter(
        private val onIssueItemClick: (MaintenanceDueItem, CarItem) -> Unit
) : AdapterDelegate<CarMaintenanceDueIssuePresentable, ElraTroAdapter.ElraTroViewHolder>(CarMaintenanceDueIssuePresentable::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ElraTroItemBinding.inflate(layoutInflater, parent, false)
        return ElraTroViewHolder(binding)
    }

    /**
     * Relies on the presentable's own equality, so what counts as changed content is whatever that
     * equals compares.
     */
    override fun areContentsTheSame(oldItem: CarMaintenanceDueIssuePresentable, newItem: CarMaintenanceDueIssuePresentable): Boolean =
            oldItem == newItem

    /**
     * Identity is the id alone, so an issue whose schedules change is rebound in place rather
     * than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: CarMaintenanceDueIssuePresentable, newItem: CarMaintenanceDueIssuePresentable): Boolean =
        oldItem.id == newItem.id

    override fun bind(model: CarMaintenanceDueIssuePresentable, viewHolder: ElraTroViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Inner so the click listener can reach the adapter's onIssueItemClick callback.
     */
    inner class ElraTroViewHolder(private val binding: ElraTroItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CarMaintenanceDueIssuePresentable) {
            val issueItem = item.issueItem
            val carItem = item.carItem
            val context = binding.root.context
            with(binding) {
                issueDescription.text = issueItem.name
                // Icon, tint, background and arrow are set on every bind, identically for all
                // rows, so a reused holder never keeps settings left by another row.
                issueIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.icn_app_mobiletech))
                issueIcon.setDrawableTint(ContextCompat.getColor(context, ColorRes.card_text_color))
                root.setSelectableBackground()
                arrow.isVisible = true
                // Schedule descriptions are joined with " & ", e.g. "Oil change" and "Tire
                // rotation" give "Oil change & Tire rotation"; an empty schedule list gives empty
                // text.
                issueDetails.text = issueItem.maintenanceSchedules.joinToString(separator = " & ") { schedule -> schedule.maintenanceDescription }
                // The listener is replaced on each bind and captures the current items, so a
                // recycled holder reports only the item it now shows.
                root.setOnClickListener { onIssueItemClick(issueItem, carItem) }
            }
        }
    }
}
