/*
 * Builds the live video overlay and switches it between displays: a restart and progress overlay,
 * a troubleshooting overlay, an error message and a slow-connection notice. One inflated root is
 * shared by RestartOverlayWrapper, TroubleshootOverlayWrapper and the two text bindings, and both
 * overlay wrappers get the same OnClickListener. The show and update methods first clear the other
 * displays through hideInfoViews and hideOverlay, then show their own. showTroubleshootLayout and
 * updateRestartLayout set the root background after that transparent reset, so their color is the
 * one that stays.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view.binding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.LiveVideoConnectionTextBinding
import com.lorvirio.alarmmobile.android.databinding.LiveVideoOverlayBinding
import com.lorvirio.alarmmobile.android.databinding.LiveVideoTextViewLayoutBinding
import app.camera2.LiveVideoWrapperConfig
import com.lorvirio.alarmmobile.android.feature.video.live.model.RestartLayoutState
import com.lorvirio.alarmmobile.android.feature.video.live.model.TroubleshootLayoutConfig
import com.lorvirio.alarmmobile.android.util.applyBackgroundColor

class LiveVideoOverlayWrapper(parent: ViewGroup, listener: OnClickListener, wrapperConfig: LiveVideoWrapperConfig) {

    /**
     * This port of binding depends on the [LiveVideoOverlayBinding]
     * The component port descendents should bind views from [videoWrapperBinding.root]
     */
    private val videoWrapperBinding = LiveVideoOverlayBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )


    /**
     * isCompact picks the restart controller variant, and cameraName feeds its compact label.
     */
    private val restartOverlayWrapper = RestartOverlayWrapper(
        videoWrapperBinding.root,
        wrapperConfig.isCompact,
        wrapperConfig.cameraName
    )
        .apply { attachListener(listener) }

    private val troubleshootOverlayWrapper = TroubleshootOverlayWrapper(
        videoWrapperBinding.root,
        wrapperConfig
    )
        .apply { attachListener(listener) }

    /**
     * Both bindings attach to views inside the same root rather than inflating new layouts.
     */
    private val notSupportedBinding = LiveVideoTextViewLayoutBinding.bind(videoWrapperBinding.root)
    private val connectionTextBinding = LiveVideoConnectionTextBinding.bind(videoWrapperBinding.root)


    fun rootView() = videoWrapperBinding.root

    fun setConnectionTextVisibility(isVisible: Boolean) {
        connectionTextBinding.videoSlowConnectionText.isVisible = isVisible
    }

    /**
     * displays a error message (ie: camera does not support Video)
     * hides the infoMessage
     */
    fun showErrorMessage(@StringRes messageRes:Int, resetColors: Boolean) {
        // Clearing the overlays and info views first leaves the message as the only display.
        // hideInfoViews also resets the background to transparent.
        hideOverlays()
        hideInfoViews()

        notSupportedBinding.tvNotSupported.apply {
            isVisible = true
            setText(messageRes)

            // Without resetColors, the view keeps whatever background and text colors it already
            // has.
            if(resetColors) {
                setBackgroundColor(
                    resources.getColor(
                        R.color.transparent,
                        context.theme
                    )
                )
                setTextColor(
                    resources.getColor(
                        R.color.white,
                        context.theme
                    )
                )
            }
        }

    }

    /**
     * Sets the overlay display state to show the troubleshooting message
     */
    fun showTroubleshootLayout(config: TroubleshootLayoutConfig) {
        hideInfoViews()
        restartOverlayWrapper.hideOverlay()
        troubleshootOverlayWrapper.showOverlay(config.areButtonsVertical)

        // This only hides the button; this method never shows it.
        if (config.hideTroubleshootButton) {
            troubleshootOverlayWrapper.hideTroubleshootButton()
        }

        // An empty override selects the default message, and any non-empty text replaces it.
        if (config.infoMessageOverride.isEmpty()) {
            troubleshootOverlayWrapper.setDefaultInfoMessage()
        } else {
            troubleshootOverlayWrapper.setInfoMessage(config.infoMessageOverride)
        }

        // Set after hideInfoViews made the background transparent, so the troubleshoot state ends
        // on black.
        videoWrapperBinding.root.applyBackgroundColor(R.color.black)
    }

    /**
     * Sets the overlay display state to show the corresponding RestartLayoutState overlay
     */
    fun updateRestartLayout(state: RestartLayoutState) {
        hideInfoViews()
        troubleshootOverlayWrapper.hideOverlay()

        // Each branch shows its restart state and yields the background color. Only Stopped gives
        // black; every other state gives transparent.
        @ColorRes val backgroundColorId = when (state) {
            RestartLayoutState.NotStarted -> {
                restartOverlayWrapper.showNotStarted()
                R.color.transparent
            }
            RestartLayoutState.Hidden -> {
                restartOverlayWrapper.hideOverlay()
                R.color.transparent
            }
            RestartLayoutState.Loading -> {
                restartOverlayWrapper.showLoading()
                R.color.transparent
            }
            RestartLayoutState.Stopped -> {
                restartOverlayWrapper.showStopped()
                R.color.black
            }
            else -> R.color.transparent
        }
        videoWrapperBinding.root.applyBackgroundColor(backgroundColorId)
    }

    /**
     * Hides all overlays and their children
     */
    fun hideOverlays() {
        restartOverlayWrapper.hideOverlay()
        troubleshootOverlayWrapper.hideOverlay()
    }

    /**
     * Sets the custom info messages (conenction status, ect...) to hidden
     */
    fun hideInfoViews() {
        // Resetting the background here is why callers set their own background only after calling
        // this.
        videoWrapperBinding.root.applyBackgroundColor(R.color.transparent)

        connectionTextBinding.videoSlowConnectionText.apply {
            isVisible = false
        }
        notSupportedBinding.tvNotSupported.apply {
            isVisible = false
        }
    }



    /**
     * Click callbacks for the overlays. The restart and troubleshoot wrappers each receive this
     * listener through attachListener.
     */
    interface OnClickListener {
        fun onRestartClicked()
        fun onTroubleshootClicked()
        fun onRetryClicked()
    }
}
