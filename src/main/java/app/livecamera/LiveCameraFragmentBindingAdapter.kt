package app.livecamera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LiveCameraBinding
import app.ui.binding2.LiveFullscreenBinding
import app.ui.binding2.LiveVideoFragmentBinding
import app.ui.binding2.MvtuMainBinding
import com.lorvirio.alarmmobile.android.feature.video.common.view.LazyVideoSpinner
import com.lorvirio.alarmmobile.commonui.view.TintableImageView

/**
 * The views that the live camera screens share, read from whichever of the four layouts a screen
 * inflated (one binding is set, the others are null): the single camera, the camera list, the
 * fullscreen camera and the multi-camera (MVTU) layout. A view that the layout lacks is null.
 */
class LiveCameraFragmentBindingAdapter(
    private val liveCameraBinding: LiveCameraBinding? = null,
    private val liveVideoFragmentBinding: LiveVideoFragmentBinding? = null,
    private val liveFullscreenBinding: LiveFullscreenBinding? = null,
    private val mvtuMainBinding: MvtuMainBinding? = null,
) {
    /** The camera pages: the pager of the single and fullscreen layouts, the camera grid of MVTU. */
    val recyclerView: RecyclerView
        get() = liveCameraBinding?.recyclerViewPager ?: liveVideoFragmentBinding?.recyclerViewPager
            ?: liveFullscreenBinding?.pagerRecycler ?: checkNotNull(mvtuMainBinding).cameraRecycler

    val listRecyclerView: RecyclerView?
        get() = liveCameraBinding?.recyclerViewPager ?: liveVideoFragmentBinding?.recyclerViewPager
            ?: liveFullscreenBinding?.pagerRecycler ?: mvtuMainBinding?.comboPlayerRecycler

    val spinner: LazyVideoSpinner?
        get() = liveCameraBinding?.spinner ?: liveFullscreenBinding?.spinner

    val videoSpinner: LazyVideoSpinner?
        get() = spinner

    val fullscreenImageView: TintableImageView?
        get() = liveCameraBinding?.fullscreenButton ?: liveFullscreenBinding?.closeFullscreenButton?.root

    val titleView: View?
        get() = liveVideoFragmentBinding?.noCamerasText ?: mvtuMainBinding?.emptyPlaceholder

    val progressBar: View?
        get() = liveCameraBinding?.preloadSpinner ?: liveVideoFragmentBinding?.progressBar ?: mvtuMainBinding?.progressBar

    fun getRootLayout(): View {
        return liveCameraBinding?.root ?: liveVideoFragmentBinding?.root ?: liveFullscreenBinding?.root
            ?: checkNotNull(mvtuMainBinding).root
    }
}
