/*
 * Tells DiffUtil how two flat elevator lists differ: rows are matched by deviceId, and a matched
 * row is rebound only when its whole presentable is no longer equal.
 * ElevatorsAdapter.submitElevators uses it.
 */
package com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard

import androidx.recyclerview.widget.DiffUtil
import app.elevators.presentable.ElevatorItemPresentable

/**
 * DiffUtil callback for comparing elevator lists
 */
class ElevatorDiffCallback(
    private val oldList: List<ElevatorItemPresentable>,
    private val newList: List<ElevatorItemPresentable>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the deviceId alone, so a device whose name or status changed keeps its row
        // and is rebound in place.
        return oldList[oldItemPosition].deviceId == newList[newItemPosition].deviceId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Called only for pairs already matched by deviceId, and compares them with the type's
        // equals.
        return oldItem == newItem
    }
}
