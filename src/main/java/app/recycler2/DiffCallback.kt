package app.recycler2

import androidx.recyclerview.widget.DiffUtil

/**
 * Tells DiffUtil whether two SettingsItem entries are the same row and whether that row must be
 * rebound. Both methods match only pairs of the same subtype, so a pair of different types always
 * counts as different. Identity uses the title resource for Header, Link, Simple and Button, the
 * device id for device rows, the date-time for History and the layout resource for Custom. For
 * title-based kinds the content check compares the title again, so changes in their other fields
 * are not seen. Custom has no content branch, so a matched Custom row is always rebound.
 */
class DiffCallback : DiffUtil.ItemCallback<SettingsItem>() {
  override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
    return when {
      oldItem is SettingsItem.Header && newItem is SettingsItem.Header ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.Link && newItem is SettingsItem.Link ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.Simple && newItem is SettingsItem.Simple ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.Button && newItem is SettingsItem.Button ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.Device && newItem is SettingsItem.Device ->
        oldItem.deviceUiModel.id == newItem.deviceUiModel.id
      oldItem is SettingsItem.History && newItem is SettingsItem.History ->
        oldItem.dateTime == newItem.dateTime
      oldItem is SettingsItem.SignalStrength && newItem is SettingsItem.SignalStrength ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.DeviceStatus && newItem is SettingsItem.DeviceStatus ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.BatteryStatus && newItem is SettingsItem.BatteryStatus ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.DeviceDetails && newItem is SettingsItem.DeviceDetails ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.DeviceOverviewDeviceStatus && newItem is SettingsItem.DeviceOverviewDeviceStatus ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.DeviceOverviewSignalStrength && newItem is SettingsItem.DeviceOverviewSignalStrength ->
        oldItem.deviceId == newItem.deviceId
      oldItem is SettingsItem.Custom && newItem is SettingsItem.Custom ->
        oldItem.layoutResId == newItem.layoutResId
      else -> false
    }
  }

  override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
    return when {
      oldItem is SettingsItem.Header && newItem is SettingsItem.Header ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.Link && newItem is SettingsItem.Link ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.Simple && newItem is SettingsItem.Simple ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.Button && newItem is SettingsItem.Button ->
        oldItem.titleResId == newItem.titleResId
      oldItem is SettingsItem.Device && newItem is SettingsItem.Device ->
        oldItem.deviceUiModel == newItem.deviceUiModel
      oldItem is SettingsItem.History && newItem is SettingsItem.History ->
        oldItem == newItem
      oldItem is SettingsItem.SignalStrength && newItem is SettingsItem.SignalStrength ->
        oldItem.model == newItem.model
      oldItem is SettingsItem.DeviceStatus && newItem is SettingsItem.DeviceStatus ->
        oldItem.model == newItem.model
      oldItem is SettingsItem.BatteryStatus && newItem is SettingsItem.BatteryStatus ->
        oldItem.batteryStatus == newItem.batteryStatus
      oldItem is SettingsItem.DeviceDetails && newItem is SettingsItem.DeviceDetails ->
        oldItem.deviceDetails == newItem.deviceDetails
      oldItem is SettingsItem.DeviceOverviewDeviceStatus && newItem is SettingsItem.DeviceOverviewDeviceStatus ->
        oldItem.deviceStatus == newItem.deviceStatus
      oldItem is SettingsItem.DeviceOverviewSignalStrength && newItem is SettingsItem.DeviceOverviewSignalStrength ->
        oldItem.signalStrength == newItem.signalStrength
      else -> false
    }
  }
}
