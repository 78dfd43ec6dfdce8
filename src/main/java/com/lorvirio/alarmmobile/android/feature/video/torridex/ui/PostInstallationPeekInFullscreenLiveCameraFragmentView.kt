/*
 * Adapts the fullscreen live camera view for post-installation. It always reports that no
 * recording is running, and on stop it releases the video views of every pager item after stopping
 * the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import app.core2.AlarmAppContract
import app.livecamera.LiveCameraFragmentBindingAdapter
import app.livecamera.LiveCameraFragmentInterfaces
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview.FullscreenLiveCameraFragmentView

class PostInstallationPeekInFullscreenLiveCameraFragmentView(
    viewBindingAdapter: LiveCameraFragmentBindingAdapter,
    multipleLiveVideoPresenter: MultipleLiveVideoPresenter,
    liveCameraFragmentInterfaces: LiveCameraFragmentInterfaces,
    alarmApplication: AlarmAppContract,
    shouldShowSpinner: Boolean,
) : FullscreenLiveCameraFragmentView(
    viewBindingAdapter,
    multipleLiveVideoPresenter,
    liveCameraFragmentInterfaces,
    alarmApplication,
    shouldShowSpinner,
) {

    /**
     * Returns false in every case, whatever the stream state.
     */
    override fun isRecording(): Boolean = false

    override fun onStopPresenter() {
        presenter.onStop()
        // The video views are released for each pager item only after the presenter has stopped.
        pagerItems.forEach { it.releaseVideoViews() }
    }
}
