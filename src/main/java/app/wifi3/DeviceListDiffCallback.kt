/*
 * Compares two snapshots of WifiProfile lists for DiffUtil, matching rows by id and treating a
 * matched row as unchanged only when four displayed fields agree.
 */
package app.wifi3

import androidx.recyclerview.widget.DiffUtil
import wifi.presentation.WifiProfile

class DeviceListDiffCallback(
    private val oldList: List<WifiProfile>,
    private val newList: List<WifiProfile>
): DiffUtil.Callback() {
    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * Only pause flag, name, state and paused-device count are compared; a change in any other
     * profile field leaves the row unrebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
       return oldList[oldItemPosition].presentable.profileItem.isPaused == newList[newItemPosition].presentable.profileItem.isPaused &&
               oldList[oldItemPosition].presentable.profileItem.name == newList[newItemPosition].presentable.profileItem.name &&
               oldList[oldItemPosition].state == newList[newItemPosition].state &&
               oldList[oldItemPosition].presentable.profileItem.numDevicesPaused ==
               newList[newItemPosition].presentable.profileItem.numDevicesPaused
    }
}
