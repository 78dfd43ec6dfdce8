/*
 * Shows one row per elevator with its name, its status text and a tinted icon, and blinks the
 * status while the elevator is polling. A row click reports its deviceId and status to the caller.
 * The list is held in a field that is swapped as a whole. submitElevators diffs the new list
 * against it with ElevatorDiffCallback, while updateElevatorAt refreshes one position only.
 */
package com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.animation.resize.FadeController
import zalnovan.ElevatorItemBinding
import app.elevators.presentable.ElevatorItemPresentable
import app.ui.tintDrawable

/**
 * Adapter for the dashboard elevators card
 */
class ElevatorsAdapter(
    elevators: List<ElevatorItemPresentable>,
    private val onElevatorClicked: (deviceId: Int, status: Int) -> Unit
) : RecyclerView.Adapter<ElevatorsAdapter.ElevatorViewHolder>() {

    /**
     * Starts as the constructor list. Later changes replace this reference rather than editing the
     * list.
     */
    private var elevators: List<ElevatorItemPresentable> = elevators

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElevatorViewHolder {
        val binding = ElevatorItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ElevatorViewHolder(binding, onElevatorClicked)
    }

    override fun onBindViewHolder(holder: ElevatorViewHolder, position: Int) {
        holder.bind(elevators[position])
    }

    override fun getItemCount(): Int = elevators.size

    /**
     * Replaces the elevator list and refreshes only the item at the given position
     */
    fun updateElevatorAt(position: Int, items: List<ElevatorItemPresentable>) {
        // Only this position is notified, so the new list must match the old one everywhere else.
        // For example, pass the same list with only index 2 replaced.
        elevators = items
        // Use notifyItemChanged to only update the specific item
        notifyItemChanged(position)
    }

    fun submitElevators(items: List<ElevatorItemPresentable>) {
        // The diff is computed before the field is replaced. The field is then updated before
        // dispatch, because the dispatched notifications can rebind rows that read elevators.
        val diffCallback = ElevatorDiffCallback(elevators, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        elevators = items
        diffResult.dispatchUpdatesTo(this)
    }

    class ElevatorViewHolder(
        private val viewBinding: ElevatorItemBinding,
        private val onElevatorClicked: (deviceId: Int, status: Int) -> Unit
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        private val blinker = FadeController()

        fun bind(item: ElevatorItemPresentable) {
            viewBinding.nameText.text = item.deviceName
            // The status strings are resource ids, and the polling variant is used while isPolling
            // is true.
            viewBinding.statusText.setText(
                if (item.isPolling) item.resourcesCollection.pollingStr
                else item.resourcesCollection.str
            )

            viewBinding.statusIcon.setImageResource(item.resourcesCollection.icon)
            viewBinding.statusIcon.tintDrawable(item.resourcesCollection.color)
            viewBinding.statusText.setTextColor(item.resourcesCollection.color)

            // The listener is set again on every bind so that it captures this item. Its deviceId
            // and status are fixed at bind time.
            viewBinding.root.setOnClickListener {
                onElevatorClicked(item.deviceId, item.status)
            }

            // Holders are recycled and each keeps its own FadeController, so a non-polling bind
            // must stop the animation. Otherwise a blink left over from the previous item would
            // continue.
            if (item.isPolling) {
                // Animate the status while polling
                blinker.fadeImageAndText(viewBinding.statusIcon, viewBinding.statusText)
            } else {
                // Stop the animation
                blinker.stop(true)
            }
        }
    }
}
