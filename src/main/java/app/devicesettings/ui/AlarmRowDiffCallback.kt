/*
 * Compares switch row items for ListAdapter diffing. Both checks use equality, so a changed item
 * counts as removed and re-added rather than updated in place.
 */
package app.devicesettings.ui

import androidx.recyclerview.widget.DiffUtil
import app.devicecontrol.DeviceControlsSettingsSwitchRowItem

class AlarmRowDiffCallback : DiffUtil.ItemCallback<DeviceControlsSettingsSwitchRowItem>() {
    override fun areContentsTheSame(
        oldItem: DeviceControlsSettingsSwitchRowItem,
        newItem: DeviceControlsSettingsSwitchRowItem
    ) = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: DeviceControlsSettingsSwitchRowItem,
        newItem: DeviceControlsSettingsSwitchRowItem
    ) = oldItem == newItem
}
