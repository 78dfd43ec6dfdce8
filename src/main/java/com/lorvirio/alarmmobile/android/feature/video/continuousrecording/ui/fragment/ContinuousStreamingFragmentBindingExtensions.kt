/*
 * Extension functions on the continuous-streaming fragment binding that switch visibility among
 * the preview image, start glyph, progress bars, message text and troubleshoot panel for each
 * playback state. They also place the video view in svrFrame, wire gesture detectors to the player
 * container, and size the bottom spacer under the timeline scrubber sheet. Most state functions
 * touch only some views, so the result depends on which one ran before; for example, showLoading
 * and reinitView leave any video view in svrFrame untouched.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.ui.fragment

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import com.lorvirio.alarmmobile.android.databinding.ContinuousStreamingFragmentBinding
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoDoubleTapListener
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoGestureListener
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoScaleListener
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView

/**
 * svrFrame is cleared here as well, so setVideoView must be called again before video can show
 * after an empty message.
 */
fun ContinuousStreamingFragmentBinding.showEmptyViewWithMessage(messageRes: Int) {
    svrPreview.visibility = View.GONE
    svrCameraStartGlyph.visibility = View.GONE
    svrFrameProgressBar.visibility = View.GONE
    videoSvrViewProgressBar.visibility = View.GONE

    svrMessageText.visibility = View.VISIBLE
    svrMessageText.setText(messageRes)

    svrFrame.removeAllViews()
}

fun ContinuousStreamingFragmentBinding.showLoading() {
    svrPreview.visibility = View.GONE
    svrCameraStartGlyph.visibility = View.GONE
    svrFrameProgressBar.visibility = View.GONE
    videoSvrViewProgressBar.visibility = View.VISIBLE
    svrMessageText.visibility = View.GONE
    svrTroubleshoot.root.visibility = View.GONE
}

/**
 * Clearing svrFrame first means it holds at most the single video view that was passed in.
 */
fun ContinuousStreamingFragmentBinding.setVideoView(videoView: SynchronousSurfaceView) {
    svrFrame.removeAllViews()
    svrFrame.addView(videoView)
}

/**
 * The same double-tap listener goes both to the container and to the VideoGestureListener.
 */
fun ContinuousStreamingFragmentBinding.setGestureDetectors(doubleTapListener: VideoDoubleTapListener, scaleListener: VideoScaleListener) {
    svrVideoPlayerContainer.setDoubleTapListener(doubleTapListener)
    svrVideoPlayerContainer.setScaleGestureDetector(ScaleGestureDetector(root.context, scaleListener))
    svrVideoPlayerContainer.setGestureDetector(GestureDetector(root.context, VideoGestureListener(svrFixedAspectRatioLayout, svrVideoPlayerContainer, doubleTapListener)))
}

fun ContinuousStreamingFragmentBinding.showBottomSpacer(height: Int) {
    // A height of 0 marks the spacer as unset; only the first call applies the height and requests
    // a new layout, and later calls with a different height keep the old one.
    if (emptyView.layoutParams.height == 0) {
        emptyView.layoutParams.height = height
        continuousScrubberLayout.timelineScrubberBottomSheet.requestLayout()
        emptyView.visibility = View.VISIBLE
    } else {
        if (emptyView.visibility != View.VISIBLE) {
            emptyView.visibility = View.VISIBLE
        }
    }
}

fun ContinuousStreamingFragmentBinding.hideBottomSpacer() {
    // Resetting the height to 0 lets the next showBottomSpacer call apply a new height.
    if (emptyView.layoutParams.height != 0) {
        emptyView.layoutParams.height = 0
        continuousScrubberLayout.timelineScrubberBottomSheet.requestLayout()
        emptyView.visibility = View.GONE
    }
}

/**
 * Only the loading, message and troubleshoot overlays are hidden; the preview, glyph and video
 * frame keep their state.
 */
fun ContinuousStreamingFragmentBinding.reinitView() {
    videoSvrViewProgressBar.visibility = View.GONE
    svrMessageText.visibility = View.GONE
    svrTroubleshoot.root.visibility = View.GONE
}

fun ContinuousStreamingFragmentBinding.showStopped() {
    svrCameraStartGlyph.visibility = View.VISIBLE
    svrPreview.visibility = View.VISIBLE
    svrFrameProgressBar.visibility = View.GONE
}

fun ContinuousStreamingFragmentBinding.showPlaying() {
    svrPreview.visibility = View.GONE
    svrCameraStartGlyph.visibility = View.GONE
    svrFrameProgressBar.visibility = View.GONE
}

fun ContinuousStreamingFragmentBinding.showDisconnected() {
    svrPreview.visibility = View.GONE
    svrCameraStartGlyph.visibility = View.VISIBLE
    svrFrameProgressBar.visibility = View.GONE
}

fun ContinuousStreamingFragmentBinding.showConnecting() {
    svrPreview.visibility = View.GONE
    svrCameraStartGlyph.visibility = View.GONE
    svrFrameProgressBar.visibility = View.VISIBLE
    // Nine false flags turn off the scrubber controls while connecting.
    continuousScrubberLayout.continuousRecordingControlsContainer.setEnabled(false, false, false, false, false, false, false, false, false)
}
