/*
 * Models video settings state: a list of device UI models, loading, or empty.
 */
package videosettings

import com.lorvirio.alarmmobile.android.feature.video.settings.model.VideoSettingsDeviceUiModel

sealed class VideoSettingsState {
    data class Content(val deviceUiModels: List<VideoSettingsDeviceUiModel>) : VideoSettingsState()

    object Loading : VideoSettingsState()

    object Empty : VideoSettingsState()
}
