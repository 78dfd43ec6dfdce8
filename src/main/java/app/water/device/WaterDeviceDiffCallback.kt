package app.water.device

import androidx.recyclerview.widget.DiffUtil
import app.water.list.WaterDevice

/**
 * Rows are the same device when their ids match, and unchanged when every field matches.
 */
class WaterDeviceDiffCallback(
    private val oldItems: List<WaterDevice>,
    private val newItems: List<WaterDevice>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
