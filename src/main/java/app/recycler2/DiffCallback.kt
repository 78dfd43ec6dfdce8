package app.recycler2

import androidx.recyclerview.widget.DiffUtil

/**
 * Identity is decided per subtype, and two items of different subtypes never count as the same
 * item. Titled items are keyed by their title resource, device rows by device id, and activity
 * rows by timestamp.
 */
class DiffCallback : DiffUtil.ItemCallback<SettingsItem>() {
  override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
    return when {
      oldItem is SettingsItem.ActionItem && newItem is SettingsItem.ActionItem ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.InfoItem && newItem is SettingsItem.InfoItem ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.ReadOnlyItem && newItem is SettingsItem.ReadOnlyItem ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.ColoredItem && newItem is SettingsItem.ColoredItem ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.DeviceItem && newItem is SettingsItem.DeviceItem ->
        oldItem.deviceUiModel.id == newItem.deviceUiModel.id
      oldItem is SettingsItem.ActivityItem && newItem is SettingsItem.ActivityItem ->
        oldItem.dateTime == newItem.dateTime
      oldItem is SettingsItem.SignalRequestItem && newItem is SettingsItem.SignalRequestItem ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.StatusRequestItem && newItem is SettingsItem.StatusRequestItem ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.BatteryItem && newItem is SettingsItem.BatteryItem ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.DeviceNameItem && newItem is SettingsItem.DeviceNameItem ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.DeviceStatusItem && newItem is SettingsItem.DeviceStatusItem ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.SignalItem && newItem is SettingsItem.SignalItem ->
        oldItem.deviceId == newItem.deviceId
      // LayoutItem has no branch in areContentsTheSame, so it falls through to false there and a
      // matching layout item is always rebound.
      oldItem is SettingsItem.LayoutItem && newItem is SettingsItem.LayoutItem ->
        oldItem.layoutResId == newItem.layoutResId
      else -> false
    }
  }

  override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
    return when {
      // For titled items, content is compared by title resource only, so changes to any other
      // field of these items are not detected.
      oldItem is SettingsItem.ActionItem && newItem is SettingsItem.ActionItem ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.InfoItem && newItem is SettingsItem.InfoItem ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.ReadOnlyItem && newItem is SettingsItem.ReadOnlyItem ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.ColoredItem && newItem is SettingsItem.ColoredItem ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.DeviceItem && newItem is SettingsItem.DeviceItem ->
        oldItem.deviceUiModel == newItem.deviceUiModel
      // Uses the item's own equals, so it depends on how ActivityItem defines equality.
      oldItem is SettingsItem.ActivityItem && newItem is SettingsItem.ActivityItem ->
        oldItem == newItem
      // Only model is compared, so the other fields of these request rows do not trigger a rebind.
      oldItem is SettingsItem.SignalRequestItem && newItem is SettingsItem.SignalRequestItem ->
        oldItem.model == newItem.model
      oldItem is SettingsItem.StatusRequestItem && newItem is SettingsItem.StatusRequestItem ->
        oldItem.model == newItem.model
      oldItem is SettingsItem.BatteryItem && newItem is SettingsItem.BatteryItem ->
        oldItem.batteryStatus == newItem.batteryStatus
      oldItem is SettingsItem.DeviceNameItem && newItem is SettingsItem.DeviceNameItem ->
        oldItem.deviceDetails == newItem.deviceDetails
      oldItem is SettingsItem.DeviceStatusItem && newItem is SettingsItem.DeviceStatusItem ->
        oldItem.deviceStatus == newItem.deviceStatus
      oldItem is SettingsItem.SignalItem && newItem is SettingsItem.SignalItem ->
        oldItem.signalStrength == newItem.signalStrength
      else -> false
    }
  }
}
