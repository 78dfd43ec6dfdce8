package app.livecamera

import com.lorvirio.alarmmobile.android.feature.video.live.fragment.FullscreenLiveCameraFragment

/**
 * The fullscreen live camera screen's setup: the dashboard's horizontal pages, with the fullscreen
 * screen's tag and "Fullscreen" as the metric location (the source its presenter reports).
 */
internal data class FullscreenLiveCameraFragmentConfig(
        val liveCameraFragmentConfig: LiveCameraFragmentConfig = LiveCameraFragmentConfig(
                tag = FullscreenLiveCameraFragment::class.java.canonicalName ?: "",
                viewMetricLocation = "Fullscreen"
        )
)
