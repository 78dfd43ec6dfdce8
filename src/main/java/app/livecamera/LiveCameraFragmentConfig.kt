/*
 * Holds the settings for one live camera list. The defaults describe a horizontally scrolling
 * dashboard strip that uses the standard camera item layout. The tag falls back to an empty string
 * when the dashboard class has no canonical name.
 */
package app.livecamera

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder as PreDashboardOptimization
import app.resources2.LayoutIds

/**
 * [pendingLoad], [pendingRefresh] and [collapsed] are state kept outside the constructor,
 * so they take no part in equals, hashCode and toString.
 */
data class LiveCameraFragmentConfig(
    val tag: String = DashboardFragment::class.java.canonicalName ?: "",
    val viewMetricLocation: String = "Dashboard",
    @RecyclerView.Orientation val recyclerOrientation: Int = RecyclerView.HORIZONTAL,
    val canScrollHorizontally: Boolean = true,
    @LayoutRes val recyclerItemLayout: Int = LayoutIds.video_camera_item,
    val preDashboardOptimization: PreDashboardOptimization? = null,
    var comingFromFeatureScreen: Boolean = false
) {
    /**
     * Readable from outside but writable only inside this class, like the two flags below. Each
     * starts false on every new instance, including copies made with copy(), since copy() runs
     * only the constructor.
     */
    var pendingLoad = false
        private set
    var pendingRefresh = false
        private set
    var collapsed = false
        private set
}
