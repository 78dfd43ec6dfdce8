/*
 * Shows one camera's image, name, model and MAC address in a settings list, and routes taps on the
 * edit icon to the bound item's callback. The edit icon appears only when the device's name can be
 * edited.
 */
package app.obvilia

import androidx.core.view.isVisible
import app.recycler2.SettingsItem
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.binding2.CameraItemBinding2
import com.bumptech.glide.Glide

internal class CameraViewHolder(private val binding: CameraItemBinding2) : BaseCardHolder<SettingsItem.DeviceDetails>(binding.root) {
    override fun shouldApplyPadding() = false
    private var clickListener: (() -> Unit)? = null

    init {
        // The listener is registered once and reads clickListener at tap time. After a rebind it
        // calls the newest item's onEditNameClicked, and it does nothing while clickListener is
        // null.
        binding.editIcon.setOnClickListener { 
            clickListener?.invoke()
        }
    }

    fun bind(item: SettingsItem.DeviceDetails) {
        val context = binding.root.context
        val deviceDetails = item.deviceDetails
        // The gray camera icon shows while the image loads and also when the load fails.
        Glide.with(binding.cameraImage)
            .load(deviceDetails.cameraImageUrl)
            .placeholder(DrawableResources.icn_video_camera_gray)
            .error(DrawableResources.icn_video_camera_gray)
            .into(binding.cameraImage)
        binding.cameraName.setText(deviceDetails.deviceName)
        binding.editIcon.isVisible = deviceDetails.canEditName
        binding.model.setText(context.getString(StringResources.video_settings_device_overview_camera_model, deviceDetails.modelName))
        binding.mac.setText(context.getString(StringResources.video_settings_device_overview_camera_mac, deviceDetails.macAddress))
        clickListener = item.onEditNameClicked
    }
}
