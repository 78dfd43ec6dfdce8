package app.camera.view

import android.view.View

import app.core2.AlarmAppContract
import app.devices.ui.DeviceKind

import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter

import permissions.PermissionsDelegate

import app.settings.AppSettings

/**
 * Groups the inputs of a video page view holder into one value; being a data class, equality and
 * copy cover every field.
 */
data class VideoPageViewHolderParams(
    val itemView: View,
    val multipleLiveVideoPresenter: MultipleLiveVideoPresenter,
    val application: AlarmAppContract,
    val shouldPlaySoundByDefault: Boolean,
    val viewHolderTypeEnum: DeviceKind,
    val isComingFromHomeADT: Boolean,
    val permissionsDelegate: PermissionsDelegate,
    val provider: AppSettings,
    val isMVTUComboPlayer: Boolean
) {
    /** The page's camera features (the push-to-talk holder hands over its talk button when push-to-talk is enabled). */
    val cameraFeatures: CameraFeatures get() = CameraFeatures()
}
