/*
 * Binds a summary row. Formatter text built from the item's summary is parsed as HTML into the
 * info view, the loading spinner is hidden, and the still-searching view is shown only when
 * isStillSearching is true. Each bind attaches a delegate that keeps the row's list position from
 * being announced.
 */
package ui.alarm.adapter

import android.text.Html
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import lorvirel.ui.NearbyDevicesViewMapAdapterItem
import app.alarmmode.model.AlarmModeDeviceFormatter
import app.ui.binding2.NearbyDevicesMapBinding
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

class NearbyStillSearchingViewHolder (
    private val binding: NearbyDevicesMapBinding
) : RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt {

    fun bind(adapterItem: NearbyDevicesViewMapAdapterItem
    ) {
        // Markup in the formatted summary is rendered as styled text rather than shown literally,
        // using legacy block spacing.
        binding.nearbyDevicesInfo.text = Html.fromHtml(
            AlarmModeDeviceFormatter.summaryText(
                adapterItem.summary, binding.root.context
            ),
            Html.FROM_HTML_MODE_LEGACY
        )

        // Hidden on every bind regardless of the item's values.
        binding.loadingSpinner.visibility = View.GONE
        binding.nearbyDevicesStillSearching.visibility = if (adapterItem.isStillSearching) View.VISIBLE else View.GONE

        binding.root.accessibilityDelegate = StillSearchingAccessibilityDelegate()
    }

    private class StillSearchingAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            // super runs first so the default node info exists before collection info is removed.
            super.onInitializeAccessibilityNodeInfo(host, info)

            // Setting collection item info to null so that the position isn't announced.
            info.collectionItemInfo = null
        }
    }
}
