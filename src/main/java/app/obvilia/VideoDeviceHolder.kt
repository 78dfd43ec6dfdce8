/*
 * Binds a video device row: the device's name, an image loaded with Glide from its URL, and a
 * battery icon. Each bind replaces the stored click callback, which the listener set at
 * construction invokes.
 */
package app.obvilia

import android.view.View
import app.recycler2.SettingsItem
import app.resources2.DrawableResources
import app.ui.binding2.VideoSettingsDevicesItemBinding
import com.lorvirio.alarmmobile.android.feature.video.settings.model.VideoSettingsDeviceUiModel
import com.bumptech.glide.Glide

class VideoDeviceHolder(private val binding: VideoSettingsDevicesItemBinding) :
    BaseCardHolder<SettingsItem.Device>(binding.root, binding.root) {

    private var clickAction: (() -> Unit)? = null
    /**
     * One presenter per holder, reused for every bind.
     */
    private val batteryBinder = BatteryStatusPresenter()

    init {
        binding.root.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: SettingsItem.Device) {
        clickAction = item.onClicked
        val device = item.deviceUiModel
        binding.devicesItemName.setText(device.name)
        loadDeviceImage(device)
        // The battery icon is bound when the device reports a battery status, and hidden otherwise.
        val status = device.batteryStatus
        if (status != null) {
            batteryBinder.bindIcon(binding.batteryStatus, status)
        } else {
            binding.batteryStatus.visibility = View.GONE
        }
    }

    private fun loadDeviceImage(device: VideoSettingsDeviceUiModel) {
        // The same gray camera drawable is the placeholder while loading and the fallback if the
        // load fails; Glide ties the request to the target view, so a reused row's new load
        // replaces the old one.
        Glide.with(binding.root.context)
            .load(device.imageUrl)
            .placeholder(DrawableResources.icn_video_camera_gray)
            .error(DrawableResources.icn_video_camera_gray)
            .into(binding.devicesItemImage)
    }

}
