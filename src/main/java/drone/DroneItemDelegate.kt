/*
 * Adapts DroneItemPresentable rows for a RecyclerView. Each row gets a DeviceViewHolder wrapped
 * around a dialog-styled SimpleDeviceView. The diff treats two rows as the same row when their
 * getId values, the drone's deviceId, match. It treats them as unchanged only when the
 * presentables are equal, and binding hands the whole presentable to the holder.
 */
package drone

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.sheet.viewholder.DeviceViewHolder
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView

@StabilityInferred(parameters = 0)
class DroneItemDelegate : AdapterDelegate<DroneItemPresentable, DeviceViewHolder>(
    DroneItemPresentable::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = SimpleDeviceView(parent.context, SimpleDeviceView.Style.DIALOG)
        return DeviceViewHolder(view)
    }

    override fun areContentsTheSame(
        oldItem: DroneItemPresentable,
        newItem: DroneItemPresentable,
    ): Boolean {
        // Rows with the same deviceId are rebound when their presentable differs.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: DroneItemPresentable,
        newItem: DroneItemPresentable,
    ): Boolean {
        // Row identity is the drone's deviceId as returned by getId, so a drone whose name or
        // status changes keeps its row and is only rebound.
        return oldItem.getId() == newItem.getId()
    }

    override fun bindViewHolder(
        model: DroneItemPresentable,
        viewHolder: DeviceViewHolder,
    ) {
        viewHolder.bind(model)
    }
}
