/*
 * Drives the restart part of the overlay from the state calls made by LiveVideoOverlayWrapper. A
 * Controller, picked once at construction from isCompact, owns the restart elements: either the
 * play button with timeout text, or the compact glyph with the camera name. This class itself only
 * toggles the shared progress bar. Only showLoading shows the progress bar and only showStopped
 * shows the restart elements, and showNotStarted and hideOverlay leave the views in the same
 * state.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view.binding

import android.view.View

import androidx.core.view.isVisible

import com.lorvirio.alarmmobile.android.databinding.LiveVideoRestartLayoutBinding
import com.lorvirio.alarmmobile.android.feature.video.live.view.binding.LiveVideoOverlayWrapper.OnClickListener

/**
 * Handles the restart and playback progress views
 */
class RestartOverlayWrapper(
    rootView: View,
    isCompact: Boolean,
    cameraName: String
) {

    private val viewBinding = LiveVideoRestartLayoutBinding.bind(rootView)

    /**
     * Fixed for the life of the wrapper. A Compact controller also writes cameraName into its
     * label at once.
     */
    private val overlayController = when {
        isCompact -> Controller.Compact(viewBinding, cameraName)
        else -> Controller.Simple(viewBinding)
    }


    /**
     * Only the active controller's play view gets a click handler, and it calls onRestartClicked.
     */
    fun attachListener(listener: OnClickListener) {
        overlayController.onListenerAttached(listener)
    }

    fun showNotStarted() {
        viewBinding.liveVideoProgressBar.isVisible = false
        overlayController.hideRestartElements()
    }

    fun showLoading() {
        viewBinding.liveVideoProgressBar.isVisible = true
        overlayController.hideRestartElements()
    }

    fun showStopped() {
        viewBinding.liveVideoProgressBar.isVisible = false
        overlayController.showRestartElements()
    }

    fun hideOverlay() {
        viewBinding.liveVideoProgressBar.isVisible = false
        overlayController.hideRestartElements()
    }


    /**
     * Provides behavior support for different restart display states
     */
    private sealed class Controller(protected val viewBinding: LiveVideoRestartLayoutBinding) {

        /**
         * Each variant touches only its own views, so the other variant's views keep whatever
         * visibility the layout gives them.
         */
        abstract fun onListenerAttached(listener: OnClickListener)
        abstract fun showRestartElements()
        abstract fun hideRestartElements()

        /**
         * User can use the play button to restart the Live Stream
         */
        class Simple(viewBinding: LiveVideoRestartLayoutBinding) : Controller(viewBinding) {

            override fun onListenerAttached(listener: OnClickListener) {
                viewBinding.ivPlayButton.setOnClickListener { listener.onRestartClicked() }
            }

            override fun showRestartElements() {
                viewBinding.tvTimeoutInfo.isVisible = true
                viewBinding.ivPlayButton.isVisible = true
            }

            override fun hideRestartElements() {
                viewBinding.tvTimeoutInfo.isVisible = false
                viewBinding.ivPlayButton.isVisible = false
            }
        }

        /**
         * User can use the compact play glyph to restart the Live Stream
         */
        class Compact(viewBinding: LiveVideoRestartLayoutBinding, cameraName: String) : Controller(viewBinding) {

            /**
             * The name is set once here, and later show and hide calls only change its visibility.
             */
            init {
                viewBinding.tvCompactName.text = cameraName
            }

            override fun onListenerAttached(listener: OnClickListener) {
                viewBinding.ivCompactPlayGlyph.setOnClickListener { listener.onRestartClicked() }
            }

            override fun showRestartElements() {
                viewBinding.ivCompactPlayGlyph.isVisible = true
                viewBinding.tvCompactName.isVisible = true
            }

            override fun hideRestartElements() {
                viewBinding.ivCompactPlayGlyph.isVisible = false
                viewBinding.tvCompactName.isVisible = false
            }
        }
    }
}
