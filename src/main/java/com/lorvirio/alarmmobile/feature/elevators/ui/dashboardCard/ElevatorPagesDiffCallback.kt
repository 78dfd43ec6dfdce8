/*
 * Diffs lists of pages, each page a list of elevators, for ElevatorsPagedAdapter.submitPages, so a
 * whole page is moved, inserted or rebound as one unit.
 */
package com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard

import androidx.recyclerview.widget.DiffUtil
import app.elevators.presentable.ElevatorItemPresentable

/** DiffUtil callback comparing pages of elevators by their ids and their contents. */
class ElevatorPagesDiffCallback(
    private val oldPages: List<List<ElevatorItemPresentable>>,
    private val newPages: List<List<ElevatorItemPresentable>>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldPages.size
    override fun getNewListSize(): Int = newPages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Pages match only when they hold the same ids in the same order, e.g. [1,2,3] and [1,3,2]
        // differ, so reordering inside a page is a removal plus an insertion.
        val oldIds = oldPages[oldItemPosition].map { it.deviceId }
        val newIds = newPages[newItemPosition].map { it.deviceId }
        return oldIds == newIds
    }

    /**
     * Copies both pages to arrays and compares them element by element with equals, in order.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldPages[oldItemPosition].toTypedArray().contentEquals(newPages[newItemPosition].toTypedArray())
}
