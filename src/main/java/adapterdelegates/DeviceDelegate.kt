/*
 * Maps GarageInfoItem models to rows built from a programmatic SimpleDeviceView. The view's style
 * is chosen from the current orientation and a small-device boolean resource. Rows are matched by
 * device id and rebound with the item's device.
 */
package adapterdelegates

import android.content.res.Configuration
import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ActionSheetBools
import app.actionsheet.items.GarageInfoItem
import app.adapter.delegate.AdapterDelegate
import app.sheet.viewholder.DeviceViewHolder
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView

class DeviceDelegate :
    AdapterDelegate<GarageInfoItem, DeviceViewHolder>(GarageInfoItem::class.java) {
    /**
     * Only portrait on a device whose action_sheet_small_device resource is false gives
     * FEATURE_SCREEN. Landscape, or a small device in either orientation, gives CARD.
     */
    private fun resolveDisplayMode(resources: Resources): SimpleDeviceView.Style {
        return if (
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT &&
            !resources.getBoolean(ActionSheetBools.action_sheet_small_device)
        ) {
            SimpleDeviceView.Style.FEATURE_SCREEN
        } else {
            SimpleDeviceView.Style.CARD
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The style is fixed when the holder is created, so recycled holders keep the style that
        // applied at that moment.
        val view = SimpleDeviceView(parent.context, resolveDisplayMode(parent.resources))
        return DeviceViewHolder(view)
    }

    override fun areContentsTheSame(oldItem: GarageInfoItem, newItem: GarageInfoItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: GarageInfoItem, newItem: GarageInfoItem): Boolean {
        // Two items with the same device id but different fields count as the same row. Their
        // changed contents then trigger a rebind instead of a remove and insert.
        return oldItem.device.id == newItem.device.id
    }

    override fun bind(model: GarageInfoItem, viewHolder: DeviceViewHolder) {
        viewHolder.bind(model.device)
    }

}
