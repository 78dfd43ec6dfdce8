/*
 * Fills one enrolled-device row on each bind. It sets an icon looked up from the device type
 * through InstallationCommandQueueManager's companion and shows the device's enrolled name.
 */
package alarmmode

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.EnrolledDeviceItemBinding
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.model.AlarmModeAccountEnrolledDeviceModel
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.InstallationCommandQueueManager

class DeviceViewHolder(private val binding: EnrolledDeviceItemBinding) :
    RecyclerView.ViewHolder(binding.getRoot()),
    DividerDecoration.DividerExempt {
    fun bind(item: AlarmModeAccountEnrolledDeviceModel) {
        // The icon is looked up again on every bind, so a recycled holder always shows the icon
        // for the new item's type.
        binding.deviceIcon.setImageResource(
            InstallationCommandQueueManager.Companion.getDeviceIcon(
                item.deviceType
            )
        )
        binding.deviceName.setText(item.enrolledDeviceName)
    }
}
