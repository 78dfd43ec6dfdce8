/*
 * Shows enrolled devices in a RecyclerView and lets AsyncListDiffer work out the changes between
 * lists. submitList hands each list to the differ, which sends the resulting updates back to this
 * adapter. getItemCount and getItem both read the differ's current list, so the adapter keeps no
 * list of its own. Each row is inflated from EnrolledDeviceItemBinding and filled by
 * DeviceViewHolder.
 */
package alarmmode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.EnrolledDeviceItemBinding
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.model.AlarmModeAccountEnrolledDeviceModel

class AlarmModeDevicesAdapter : RecyclerView.Adapter<DeviceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        return DeviceViewHolder(
            EnrolledDeviceItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount(): Int {
        return differ.getCurrentList().size
    }

    /**
     * The differ is built with this adapter as its update target. Its current list changes only
     * when a diff finishes, not at the moment submitList is called.
     */
    private var differ = AsyncListDiffer<AlarmModeAccountEnrolledDeviceModel>(
        this,
        DeviceDiffCallback()
    )

    fun getItem(position: Int): AlarmModeAccountEnrolledDeviceModel {
        return differ.getCurrentList().get(position)
    }

    fun submitList(items: List<AlarmModeAccountEnrolledDeviceModel>) {
        // A newer submission replaces one still being diffed. Passing the same list instance again
        // is ignored, so a changed list must come as a new instance.
        differ.submitList(items)
    }

    private class DeviceDiffCallback : DiffUtil.ItemCallback<AlarmModeAccountEnrolledDeviceModel>() {
        override fun areItemsTheSame(
            oldItem: AlarmModeAccountEnrolledDeviceModel,
            newItem: AlarmModeAccountEnrolledDeviceModel
        ): Boolean {
            // Rows with the same enrolledDeviceId count as one row, so that row is moved or
            // updated rather than removed and re-added.
            return oldItem.enrolledDeviceId == newItem.enrolledDeviceId
        }

        override fun areContentsTheSame(
            oldItem: AlarmModeAccountEnrolledDeviceModel,
            newItem: AlarmModeAccountEnrolledDeviceModel
        ): Boolean {
            // Uses the model's equals, so a row is rebound whenever equals reports a difference.
            return oldItem == newItem
        }
    }
}
