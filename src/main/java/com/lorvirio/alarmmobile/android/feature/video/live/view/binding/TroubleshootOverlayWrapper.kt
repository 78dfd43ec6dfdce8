package com.lorvirio.alarmmobile.android.feature.video.live.view.binding

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.LiveVideoCantConnectLayoutBinding
import app.camera2.LiveVideoWrapperConfig

/**
 * Convenience class to handle settings/clearing of the overlays that appear on the video
 * view when it cannot connect to a camera device. This will be an overlay on top of the video view in both
 * compact and full screen modes.
 */
internal class TroubleshootOverlayWrapper(rootView: View,
                                          wrapperConfig: LiveVideoWrapperConfig) {

    private val viewBinding = LiveVideoCantConnectLayoutBinding.bind(rootView)

    /** The controller which manages the overlay in question. This depends on whether the video view is compact or not,
     * as they use different view components.
     */
    private val overlayController: Controller =
            if (wrapperConfig.isCompact) {
                // Compact drives liveTroubleshoot/liveRetry and Single drives the btnLive pair,
                // both from the one binding bound above.
                Controller.Compact(viewBinding)
            } else {
                Controller.Single(viewBinding)
            }

    /** The default info string to display when we are content with the default message for the context. */
    @StringRes
    private val infoStringResId: Int = if (wrapperConfig.isDoorbell)
        R.string.doorbell_stream_error
    else
        R.string.camera_stream_error

    init {
        // The camera name is set only here. Later info-message calls change tvInfo alone.
        viewBinding.tvInfo.setText(infoStringResId)
        viewBinding.liveVideoCantConnectCameraName.text = wrapperConfig.cameraName
    }

    /** Tells the wrapper to inform listener when user taps troubleshoot button (meaning user wants to see
     * the detailed list of errors) or on retry (meaning user wants to retry connecting again)
     */
    fun attachListener(listener: LiveVideoOverlayWrapper.OnClickListener) {

        // Each call replaces the previous click handlers, so only the most recently attached
        // listener receives taps.
        overlayController.troubleshootButton.setOnClickListener {
            listener.onTroubleshootClicked()
        }

        overlayController.retryButton.setOnClickListener {
            listener.onRetryClicked()
        }
    }

    /**
     * Resets the info message to the default one for this camera / doorbell.
     */
    fun setDefaultInfoMessage() {
        // Uses the doorbell/camera choice fixed at construction.
        viewBinding.tvInfo.setText(infoStringResId)
    }

    /**
     * Sets the info message that should be shown for this camera / doorbell that could not connect in the overlay.
     */
    fun setInfoMessage(message: String) {
        viewBinding.tvInfo.text = message
    }

    /**
     * Hides the troubleshoot button on the cant connect overlay.
     */
    fun hideTroubleshootButton() {
        // This lasts only until the next showOverlay, which sets the troubleshoot button VISIBLE
        // again.
        overlayController.troubleshootButton.visibility = View.GONE
    }

    /** Show the overlay which is controlled by this wrapper, stacking the buttons vertically when showing details. */
    fun showOverlay(showDetails: Boolean) {
        // Orientation is set before the buttons become visible, so the overlay appears already in
        // its final layout.
        setDetailedButtonsOrientation(showDetails)
        setOverlayVisibility(true)
    }

    /** Hide the overlay which is controlled by this wrapper. */
    fun hideOverlay() {
        setOverlayVisibility(false)
    }

    /**
     * Only the active controller's button pair is touched. The other mode's buttons keep whatever
     * visibility the layout gives them.
     */
    private fun setOverlayVisibility(shouldShow: Boolean) {
        overlayController.troubleshootButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
        overlayController.retryButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
        overlayController.setAssociatedViewsVisibility(shouldShow)
    }

    private fun setDetailedButtonsOrientation(showDetails: Boolean) {
        if (showDetails) {
            viewBinding.llButtons.orientation = LinearLayout.VERTICAL
        } else {
            viewBinding.llButtons.orientation = LinearLayout.HORIZONTAL

            // These params are the buttons' own objects, edited in place and never reset, so after
            // one horizontal layout the vertical stack also keeps weight 1 and MATCH_PARENT
            // height.
            val retryParams = viewBinding.btnLiveRetry.layoutParams as LinearLayout.LayoutParams
            applyCustomParams(retryParams)

            val troubleshootParams = viewBinding.btnLiveTroubleshoot.layoutParams as LinearLayout.LayoutParams
            applyCustomParams(troubleshootParams)
        }
    }

    /**
     * Each button gets WRAP_CONTENT width and weight 1, so the row's leftover width is split
     * evenly between them. MATCH_PARENT height makes both fill the row's height.
     */
    private fun applyCustomParams(params: LinearLayout.LayoutParams) {
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT
        params.height = LinearLayout.LayoutParams.MATCH_PARENT
        params.weight = 1.0f
    }

    /** Abstract class that simplifies controlling the overlay shown when devices do not connect to video, so that
     * this can work on both the compact and the non-compact video view. */
    private sealed class Controller(protected val viewBinding: LiveVideoCantConnectLayoutBinding) {

        /** The troubleshoot button that opens the error menu to look at reason(s) why device could not connect */
        abstract val troubleshootButton: View

        /** The retry button that attempts to have the view connect to the device it could not connect to */
        abstract val retryButton: View

        /** There will always be other views associated with an error overlay. These may need to be hidden or revealed when
         * overlay is, and this will release some burden from the parent.
         */
        abstract fun setAssociatedViewsVisibility(shouldShow: Boolean)

        /** Overlay in compact video view, meaning we can't show as many buttons on screen at once. */
        class Compact(viewBinding: LiveVideoCantConnectLayoutBinding) : Controller(viewBinding) {

            override val troubleshootButton = viewBinding.liveTroubleshoot

            override val retryButton = viewBinding.liveRetry

            override fun setAssociatedViewsVisibility(shouldShow: Boolean) {

                // The camera name is shown and hidden in sync with the troubleshoot/retry buttons.
                viewBinding.liveVideoCantConnectCameraName.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
        }

        /** Overlay in the non-compact video view, where there is more room for buttons. */
        class Single(viewBinding: LiveVideoCantConnectLayoutBinding) : Controller(viewBinding) {

            override val troubleshootButton = viewBinding.btnLiveTroubleshoot

            override val retryButton = viewBinding.btnLiveRetry

            override fun setAssociatedViewsVisibility(shouldShow: Boolean) {

                // The info text is shown and hidden in sync with the troubleshoot/retry buttons.
                viewBinding.tvInfo.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
        }
    }
}
