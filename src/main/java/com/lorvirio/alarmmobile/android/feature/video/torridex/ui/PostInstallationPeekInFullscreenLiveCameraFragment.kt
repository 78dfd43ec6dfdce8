/*
 * Shows the fullscreen live camera view during post-installation. It saves no state, removes the
 * presenter on creation, and builds a view variant that does not report recording. The spinner in
 * that view is shown only when the SOURCE argument equals DRONE_IN_FLIGHT_TAG.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import app.livecamera.LiveCameraFragmentInterfaces
import app.threading.MainThreadHandler2
import app.util2.BundleUtils
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.FullscreenLiveCameraFragment
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.LiveCameraFragmentView

class PostInstallationPeekInFullscreenLiveCameraFragment : FullscreenLiveCameraFragment() {

    /**
     * Overridden with an empty body, so nothing is written to the extra data for this screen.
     */
    override fun saveState(extraData: Bundle?) {}

    override fun createFragmentView(): LiveCameraFragmentView {
        val isDroneInFlight =
            BundleUtils.getStringOrDefault(arguments, "SOURCE", "") == "DRONE_IN_FLIGHT_TAG"
        val fragmentInterfaces = LiveCameraFragmentInterfaces(
            this,
            this,
            this,
            MainThreadHandler2(),
            null,
        )
        return PostInstallationPeekInFullscreenLiveCameraFragmentView(
            viewBindingAdapter = viewHolder,
            multipleLiveVideoPresenter = presenter as MultipleLiveVideoPresenter,
            liveCameraFragmentInterfaces = fragmentInterfaces,
            alarmApplication = alarmApplication,
            shouldShowSpinner = isDroneInFlight,
        )
    }

    companion object {
        fun newInstance(args: Bundle): PostInstallationPeekInFullscreenLiveCameraFragment =
            PostInstallationPeekInFullscreenLiveCameraFragment().apply { removePresenter() }.apply { arguments = args }
    }
}
