/*
 * Renders one nearby-device row: an optional group header, name, distance, last-update timestamp,
 * device icon and presence state. It then builds a single spoken description for the row
 * container. bind calls the helpers in a fixed order. bindDistance must run before bindTimestamp,
 * because the timestamp format checks whether the distance view is visible. The content
 * description reuses the text already written into the name, distance and presence views, so it is
 * built last. A custom accessibility delegate removes collection item info so the row's list
 * position is not announced.
 */
package ui.alarm.adapter

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import lorvirel.ui.NearbyDevicesAdapterItem
import app.alarmmode.model.AlarmModeDeviceFormatter
import app.alarmmode.model.DeviceLocationStatus
import app.alarmmode.model.GroupEnum
import app.model3.DistanceUnit
import app.res.ColorRes
import app.resources2.R
import app.ui.binding2.NearbyDevicesBinding
import app.ui.tintDrawableFromResource
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeDeviceLocation
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

class NearbyDeviceViewHolder(
    private val binding: NearbyDevicesBinding
) : RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt {
    /**
     * Returns empty text for LOCATION_UNKNOWN, a not-opted-in message for NOT_SHARING_LOCATION,
     * and otherwise the formatted update time. A null group falls to the last branch.
     */
    private fun getLocationText(
        locationUpdatedTS: String?,
        alarmModeDeviceGroup: GroupEnum?,
        isContentDescription: Boolean
    ): String {
        return if (alarmModeDeviceGroup == GroupEnum.LOCATION_UNKNOWN) {
            ""
        } else if (alarmModeDeviceGroup == GroupEnum.NOT_SHARING_LOCATION) {
            binding.root.context.getString(R.string.alarm_mode_device_location_not_opted_in)
        }
        else {
            formatUpdatedTimestamp(locationUpdatedTS, isContentDescription)
        }
    }

    /**
     * timestampParts supplies a string resource and its argument, and the result is wrapped in one
     * of two outer formats. Because this reads the deviceDistance visibility, its output depends
     * on bindDistance having already run for this row.
     */
    private fun formatUpdatedTimestamp(locationUpdatedTS: String?, isContentDescription: Boolean): String {
        val (resId, value) = AlarmModeDeviceFormatter.timestampParts(locationUpdatedTS, isContentDescription)
        val timestamp = binding.root.context.getString(resId, value)
        // The _with_dot resource is chosen only when the distance view is visible.
        return binding.root.context.getString(
            if (binding.deviceDistance.isVisible) { R.string.alarm_mode_display_timestamp_with_dot }
            else { R.string.alarm_mode_display_timestamp }

            , timestamp
        )
    }

    private fun bindDistance(
        alarmModeDeviceDistance: Double?,
        alarmModeDeviceGroup: GroupEnum?,
        deviceUnit: DistanceUnit,
    ) {
        // Distance is shown only when it is known and the group is not NOT_SHARING_LOCATION. A
        // null group with a known distance still shows it.
        if (alarmModeDeviceDistance != null && alarmModeDeviceGroup != GroupEnum.NOT_SHARING_LOCATION) {
            binding.deviceDistance.visibility = View.VISIBLE
            // Any unit other than MILES uses the kilometres resource. For example, 2.5 with MILES
            // is formatted as the Float 2.5f through device_distance_in_miles.
            binding.deviceDistance.text = binding.root.context.getString(
                if (deviceUnit == DistanceUnit.MILES) R.string.device_distance_in_miles
                else R.string.device_distance_in_kilometres,
                alarmModeDeviceDistance.toFloat()
            )
        }
        else {
            binding.deviceDistance.visibility = View.GONE
            // The text is cleared as well as hidden because bind reads it into the content
            // description. Without clearing, a recycled holder would speak the previous row's
            // distance.
            binding.deviceDistance.text = ""
        }
    }

    private fun bindGroupLabel(alarmModeDeviceGroup: GroupEnum?) {
        // The formatter maps every group, including null, to a label resource.
        binding.nearbyDevicesHeader.text = binding.root.context.getString(AlarmModeDeviceFormatter.groupLabelRes(alarmModeDeviceGroup))
    }

    private fun bindDeviceIcon(alarmModeDeviceLocation: AlarmModeDeviceLocation) {
        // SEARCHING shows only the searching indicator, and every other status shows the device
        // icon.
        if (alarmModeDeviceLocation.status == DeviceLocationStatus.SEARCHING) {
            binding.deviceIconSearching.visibility = View.VISIBLE
            binding.deviceIcon.visibility = View.GONE
        } else {
            binding.deviceIconSearching.visibility = View.GONE
            binding.deviceIcon.visibility = View.VISIBLE

            //get the corresponding device icon
            binding.deviceIcon.setImageResource(
                if (alarmModeDeviceLocation.group == GroupEnum.NOT_SHARING_LOCATION) {
                     R.drawable.icn_access_none
                } else {
                    AlarmModeDeviceFormatter.deviceIconRes(alarmModeDeviceLocation.deviceType)
                }
            )
            //adjust tint to active color if the device is at home
            if (alarmModeDeviceLocation.group == GroupEnum.AT_HOME) {
                binding.deviceIcon.tintDrawableFromResource(R.color.adc_accent_cyanblue)
            } else {
                binding.deviceIcon.tintDrawableFromResource(ColorRes.gray_60)
            }
        }
    }

    private fun bindPresenceState(alarmModeDeviceLocationStatus: DeviceLocationStatus?) {
        // Text is set in every branch, and cleared for null or unlisted statuses, because bind
        // later reads it into the content description. The icon appears only for engine on (green)
        // or engine off (gray).
        when (alarmModeDeviceLocationStatus) {
            DeviceLocationStatus.SEARCHING -> {
                binding.presenceState.text = binding.root.context.getString(R.string.device_location_searching)
                binding.presenceStateIcon.visibility = View.GONE

            }
            DeviceLocationStatus.NOT_FOUND -> {
                binding.presenceState.text = binding.root.context.getString(R.string.device_location_not_found)
                binding.presenceStateIcon.visibility = View.GONE
            }
            DeviceLocationStatus.ENGINE_ON -> {
                binding.presenceState.text = binding.root.context.getString(R.string.device_location_car_engine_on)
                binding.presenceStateIcon.visibility = View.VISIBLE
                binding.presenceStateIcon.tintDrawableFromResource(ColorRes.adc_accent_green)
            }
            DeviceLocationStatus.ENGINE_OFF -> {
                binding.presenceState.text = binding.root.context.getString(R.string.device_location_car_engine_off)
                binding.presenceStateIcon.visibility = View.VISIBLE
                binding.presenceStateIcon.tintDrawableFromResource(ColorRes.gray_60)
            }
            else -> {
                binding.presenceState.text = ""
                binding.presenceStateIcon.visibility = View.GONE
            }
        }
    }

    private fun bindTimestamp(
        locationUpdatedTS: String,
        alarmModeDeviceGroup: GroupEnum?,
        isContentDescription: Boolean = false
    ) {
        // Hidden for LOCATION_UNKNOWN without clearing its text. The content description does not
        // read this view; it calls getLocationText, which returns empty for that group.
        if (alarmModeDeviceGroup == GroupEnum.LOCATION_UNKNOWN) {
            binding.deviceTimestamp.visibility = View.GONE
        } else {
            binding.deviceTimestamp.visibility = View.VISIBLE
            binding.deviceTimestamp.text = getLocationText(locationUpdatedTS, alarmModeDeviceGroup, isContentDescription)
        }
    }

    fun bind(adapterItem: NearbyDevicesAdapterItem) {
        val deviceLocation = adapterItem.alarmModeDeviceLocation

        // Set as a heading on every bind, even when the header is hidden.
        ViewCompat.setAccessibilityHeading(binding.nearbyDevicesHeader, true)
        binding.nearbyDevicesHeader.visibility = if (adapterItem.showHeader) View.VISIBLE else View.GONE

        binding.deviceName.text = deviceLocation.name
        bindGroupLabel(deviceLocation.group)
        bindDistance(deviceLocation.distance, deviceLocation.group, adapterItem.deviceUnit)
        // Must follow bindDistance, because formatUpdatedTimestamp checks deviceDistance
        // visibility.
        bindTimestamp(deviceLocation.locationUpdatedTS, deviceLocation.group)
        bindDeviceIcon(deviceLocation)
        bindPresenceState(deviceLocation.status)

        // A new delegate is attached on each bind.
        binding.root.accessibilityDelegate = DeviceAccessibilityDelegate()

        // Built after the helpers so the name, distance and presence texts it reads belong to this
        // item. The timestamp is recomputed with isContentDescription true rather than read from
        // the view. Position, total and group come from accessibilityInfo, not from the device's
        // own group.
        binding.nearbyDevicesContainer.contentDescription = binding.root.context.getString(
            R.string.accessibility_nearby_devices_item_action_sheet,
            binding.deviceName.text,
            binding.deviceDistance.text,
            binding.presenceState.text,
            getLocationText(
                deviceLocation.locationUpdatedTS, deviceLocation.group, true
            ),
            adapterItem.accessibilityInfo.position,
            adapterItem.accessibilityInfo.total,
            binding.root.context.getString(
                AlarmModeDeviceFormatter.groupLabelRes(
                    adapterItem.accessibilityInfo.group
                )
            )
        )
    }
    private class DeviceAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            // super runs first so the default node info is filled before collection info is
            // cleared.
            super.onInitializeAccessibilityNodeInfo(host, info)

            // Setting collection item info to null so that the position isn't announced.
            info.collectionItemInfo = null
        }
    }
}
