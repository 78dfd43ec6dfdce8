/*
 * Shows switch row items in a RecyclerView, diffed by AlarmRowDiffCallback. Each row inflates a
 * SwitchRowBinding, and every bind passes the shared delegate that holds the on/off state.
 */
package app.devicesettings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.devicecontrol.DeviceControlsSettingsSwitchRowItem
import app.ui.binding2.SwitchRowBinding

class AlarmSubtitleAdapter(
    private val adapterDelegate: AlarmRowDelegate
) : ListAdapter<DeviceControlsSettingsSwitchRowItem, AlarmSubtitleViewHolder>(
    AlarmRowDiffCallback()
) {

    override fun onBindViewHolder(holder: AlarmSubtitleViewHolder, position: Int) {
        holder.bind(getItem(position), adapterDelegate)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmSubtitleViewHolder {
        return AlarmSubtitleViewHolder(
            SwitchRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
