/*
 * Renders DroneMission rows in the mission-select sheet: each row gets its own inflated binding,
 * the mission name and a pluralized poiCount line, and a check icon marks selection. A row's
 * identity is its missionId, while any field change counts as new content through data-class
 * equality. The view holder gives the selection presenter a click hook and a way to toggle
 * selected state.
 */
package com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectmission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.DroneMissionActionSheetItemBinding
import app.resources2.PluralIds
import app.sheet.viewholder.ItemActionListener
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

class DroneMissionAdapter() : AdapterDelegate<DroneMission, DroneMissionAdapter.DroneMissionViewHolder>(DroneMission::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DroneMissionActionSheetItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DroneMissionViewHolder(binding)
    }

    override fun areContentsTheSame(oldItem: DroneMission, newItem: DroneMission): Boolean {
        return oldItem == newItem
    }

    /**
     * A mission keeps its row when only name or poiCount changes, and areContentsTheSame then
     * triggers a rebind.
     */
    override fun areItemsTheSame(oldItem: DroneMission, newItem: DroneMission): Boolean {
        return oldItem.missionId == newItem.missionId
    }

    override fun bind(model: DroneMission, viewHolder: DroneMissionViewHolder) {
        viewHolder.bindMission(model)
    }

    inner class DroneMissionViewHolder(
        private val binding: DroneMissionActionSheetItemBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemActionListener, DividerDecoration.DividerExempt {

        fun bindMission(mission: DroneMission) {
            binding.missionName.text = mission.name
            // poiCount both chooses the plural form and fills the number; in English 1 picks the
            // singular entry and 3 the plural one, showing 3.
            binding.missionPoiCount.text = itemView.context.resources.getQuantityString(
                PluralIds.drone_mission_poi_count, mission.poiCount, mission.poiCount)
        }

        /**
         * The given listener runs when the row's root view is tapped.
         */
        override fun setOnDismissListener(listener: () -> Unit) {
            binding.root.setOnClickListener {  listener() }
        }

        /**
         * Selection sets the root's selected flag and shows or hides the check. GONE removes the
         * check from layout rather than just hiding it.
         */
        override fun setSelected(isSelected: Boolean) {
            binding.root.isSelected = isSelected
            binding.selectionCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }
}
