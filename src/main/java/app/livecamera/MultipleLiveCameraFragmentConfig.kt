/*
 * Supplies live camera settings for the multi-camera feature screen: a vertical list with
 * horizontal scrolling off and the rounded item layout. Its tag is that fragment's canonical name,
 * or empty.
 */
package app.livecamera

import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveMultipleCamerasFragment
import app.resources2.LayoutIds

/**
 * Arguments not named here keep the base defaults, so preDashboardOptimization is null and
 * comingFromFeatureScreen is false.
 */
internal data class MultipleLiveCameraFragmentConfig(
        val liveCameraFragmentConfig: LiveCameraFragmentConfig = LiveCameraFragmentConfig(
                tag = LiveMultipleCamerasFragment::class.java.canonicalName ?: "",
                viewMetricLocation = "Feature Screen",
                recyclerOrientation = RecyclerView.VERTICAL,
                canScrollHorizontally = false,
                recyclerItemLayout = LayoutIds.video_camera_item_rounded
        )
)
