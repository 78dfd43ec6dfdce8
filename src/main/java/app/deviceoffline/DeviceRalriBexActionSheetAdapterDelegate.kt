/*
 * Adapter delegate that draws a DeviceRalriBexActionSheetModel with Compose inside a view-binding
 * holder. bind puts Compose content on the binding's root view. DeviceOfflineContent copies the
 * model's icon, tint, title and body resources into a BleInstallationStepUiModel, which
 * BleContentContainer then draws.
 */
package app.deviceoffline

import adapterdelegates.BaseDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.commonui.theme.setViewContentAndTheme
import app.ralribex.DeviceRalriBexActionSheetModel
import app.sheet.viewholder.ViewBindingHolder
import torridex.BleContentContainer
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel

class DeviceRalriBexActionSheetAdapterDelegate : BaseDelegate<DeviceRalriBexActionSheetModel, ViewBindingHolder>(DeviceRalriBexActionSheetModel::class.java) {
    @Composable
    private fun DeviceOfflineContent(model: DeviceRalriBexActionSheetModel) {
        val bleModel = BleInstallationStepUiModel(
            imageResource = model.iconResId,
            tintResource = model.iconColorId,
            titleResource = model.titleResId,
            mainDescriptionResource = model.bodyResId
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BleContentContainer(bleModel)
            // Fixed 80dp gap below the content.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }

    /**
     * Contents match when the two models are equal according to equals.
     */
    override fun areContentsTheSame(oldItem: DeviceRalriBexActionSheetModel, newItem: DeviceRalriBexActionSheetModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: DeviceRalriBexActionSheetModel, newItem: DeviceRalriBexActionSheetModel): Boolean {
        // Items match only when they are the same instance, so a newly created model that is equal
        // still counts as a different item.
        return oldItem === newItem
    }

    override fun bind(model: DeviceRalriBexActionSheetModel, viewHolder: ViewBindingHolder) {
        val root = viewHolder.binding.root
        // Each bind passes in the current model, so a reused holder shows the item it was last
        // bound to.
        root.setViewContentAndTheme {
            DeviceOfflineContent(model = model)
        }
    }
}
