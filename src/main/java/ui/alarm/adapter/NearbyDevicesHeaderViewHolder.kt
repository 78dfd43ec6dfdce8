/*
 * Binds the row for an empty-group adapter item. Header visibility follows showHeader, and the
 * label comes from the formatter's resource for the item's group. On each bind an accessibility
 * delegate is attached that drops collection item info, so the row's list position is not
 * announced.
 */
package ui.alarm.adapter

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import app.alarmmode.model.AlarmModeDeviceFormatter
import app.alarmmode.model.GroupEnum
import app.ui.binding2.NearbyDevicesEmptyBinding
import lorvirel.ui.NearbyDevicesEmptyAdapterItem
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

class NearbyDevicesHeaderViewHolder(
    private val binding: NearbyDevicesEmptyBinding
) : RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt {
    private fun showGroupLabel(alarmModeDeviceGroup: GroupEnum?) {
        binding.nearbyDevicesHeader.text = binding.root.context.getString(AlarmModeDeviceFormatter.groupLabelRes(alarmModeDeviceGroup))
    }

    fun bind(adapterItem: NearbyDevicesEmptyAdapterItem) {
        binding.nearbyDevicesHeader.visibility = if (adapterItem.showHeader) View.VISIBLE else View.GONE
        // The label is set even when the header is hidden, so a recycled holder never keeps a
        // previous group's text.
        showGroupLabel(adapterItem.groupEnum)
        binding.root.accessibilityDelegate = HeaderAccessibilityDelegate()
    }

    private class HeaderAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            // super runs first so the standard node info exists before collection info is cleared.
            super.onInitializeAccessibilityNodeInfo(host, info)

            // Setting collection item info to null so that the position isn't announced.
            info.collectionItemInfo = null
        }
    }
}
