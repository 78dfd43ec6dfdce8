/*
 * Live-camera view for a full-screen activity, built with the fullscreen config and reporting
 * itself as fullscreen and as always recording. initialize wires the preview image so that a click
 * clears the presenter flags and then closes through resetZoom, which asks the presenter to close
 * and finishes the host activity. Fullscreen changes fade the preview image and the video spinner
 * in or out together. setVisible, stopStreaming and the item-decoration hooks do nothing here, and
 * showMessage hands a device-recovery request back to the caller as the activity result.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.fragment.CardVideoLayout
import compat.ContextColors
import app.livecamera.FullscreenLiveCameraFragmentConfig
import app.livecamera.LiveCameraFragmentBindingAdapter
import app.livecamera.LiveCameraFragmentInterfaces
import app.util4.Logger2
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.ui.doorbell.AccentSpinnerAdapter
import app.util2.fadeOutAll
import app.util2.fadeInAll

@StabilityInferred(parameters = 0)
open class FullscreenLiveCameraFragmentView(
    viewBindingAdapter: LiveCameraFragmentBindingAdapter,
    multipleLiveVideoPresenter: MultipleLiveVideoPresenter,
    liveCameraFragmentInterfaces: LiveCameraFragmentInterfaces,
    alarmApplication: AlarmAppContract,
    private val shouldShowSpinner: Boolean
) : LiveCameraFragmentView(
    viewBindingAdapter,
    multipleLiveVideoPresenter,
    liveCameraFragmentInterfaces,
    config = FullscreenLiveCameraFragmentConfig().liveCameraFragmentConfig,
    alarmApplication
) {

    override val isFullscreen = true

    override fun initialize() {
        super.initialize()
        viewBindingAdapter.fullscreenImageView?.let { fullscreenImageView ->
            fullscreenImageView.setOnClickListener {
                onPreviewClicked(this, it)
            }
        }

        // When the close button is hidden, the preview image loses its side margins.
        if (interfaces.delegate.shouldHideCloseButton) {
            clearPreviewMargins()
        }

        // The spinner view is shown or removed once here from the constructor flag; later
        // setFullscreen calls fade it instead.
        viewBindingAdapter.videoSpinner?.let { videoSpinner ->
            videoSpinner.visibility = if (shouldShowSpinner) View.VISIBLE else View.GONE
        }
        onFragmentReady()
    }

    /**
     * In a ConstraintLayout a width or height of 0 means match constraints, so the image spans its
     * constraints with no side margins.
     */
    private fun clearPreviewMargins() {
        val layoutParams = viewBindingAdapter.fullscreenImageView?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.let {
            it.leftMargin = 0
            it.rightMargin = 0
            it.width = 0
            it.height = 0
        }
    }

    override fun isRecording(): Boolean = true

    override fun setVisible(visible: Boolean) = Unit

    /**
     * The same camera-button drawable serves as the helper's dropdown icon and as the spinner
     * background. Each part is skipped when its helper, view or drawable is null.
     */
    override fun updateSpinnerBackground() {
        cameraSpinnerHelper?.apply {
            setShowDropdownIcon(true)
            setDropdownIcon(ContextColors.getDrawable(this@FullscreenLiveCameraFragmentView.context, DrawableResources.background_camera_button))
        }

        viewBindingAdapter.videoSpinner?.let { videoSpinner ->
            ContextColors.getDrawable(videoSpinner.context, DrawableResources.background_camera_button)?.let {
                videoSpinner.setSpinnerBackground(it)
            }
        }
    }

    override fun setFullscreen(isFullscreen: Boolean) {
        setSpinnerVisibility(isFullscreen)
    }

    /**
     * Clears both flags on the presenter and then closes through resetZoom, which also finishes
     * the activity.
     */
    private fun onPreviewClicked(fullscreenCameraFragmentView: FullscreenLiveCameraFragmentView, view: View) {
        fullscreenCameraFragmentView.presenter.onFlagsChanged(
            fullscreenCameraFragmentView,
            false,
            false
        )
        fullscreenCameraFragmentView.resetZoom()
    }

    /**
     * Replaces the base handling: it stops the presenter and then pauses each pager row.
     */
    override fun onStopPresenter() {
        presenter.onStop()
        for (pagerRow in pagerItems) {
            pagerRow.onPause()
        }
    }

    override fun stopStreaming() {}

    /**
     * Only request code 777 is acted on, clearing both flags the same way a preview click does,
     * and resultCode and data are not read. Any other code is only logged.
     */
    override fun onNestedActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            777 -> {
                presenter.onFlagsChanged(
                    this,
                    false,
                    false
                )
            }

            else -> {
                Logger2.logVerbose("FullscreenLiveCameraFragment.onNestedActivityResult the resultCodes did not match")
            }
        }
    }

    /**
     * Cameras on pttHolder are cleared only when the system destroyed the view.
     */
    override fun onViewDestroyedBySystem(isDestroyedBySystem: Boolean) {
        super.onViewDestroyedBySystem(isDestroyedBySystem)
        if (isDestroyedBySystem) {
            pttHolder?.clearCameras()
        }
    }

    /**
     * Here resetting the zoom closes the screen: the presenter is told to close, and the activity
     * finishes when one is present.
     */
    override fun resetZoom() {
        presenter.onCloseRequested()
        activityOrNull?.finish()
    }

    /**
     * Returns null when the binding has no spinner, which leaves the view without a spinner
     * helper.
     */
    override fun createCameraSpinnerHelper(): AccentSpinnerAdapter? {
        return viewBindingAdapter.spinner?.let { spinner ->
            AccentSpinnerAdapter(
                alarmApplication.accountInfo.getAccentColor(viewContext),
                ColorResources.fullscreen_video_spinner_color,
                spinner.spinner
            )
        }
    }

    /**
     * Sets an OK result carrying a BLE device recovery flag, the MAC address, the device id and
     * CardVideoLayout's canonical name as the target card, then finishes. With no activity,
     * neither step happens.
     */
    override fun showMessage(macAddress: String, deviceId: Int) {
        activityOrNull?.apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("LAUNCH_BLE_DEVICE_RECOVERY", true)
                putExtra("MAC_ADDRESS", macAddress)
                putExtra("DEVICE_ID", deviceId)
                putExtra(
                    "EXTRA_TARGET_CARD_FOR_ACTIVITY_RESULT",
                    CardVideoLayout::class.java.canonicalName
                )
            })
        }

        activityOrNull?.finish()
    }

    /**
     * Gathers whichever of the preview image and video spinner exist and fades them as one group.
     */
    private fun setSpinnerVisibility(visible: Boolean) {
        viewBindingAdapter.run {
            val viewsToToggle = mutableListOf<View>().apply {
                fullscreenImageView?.let { add(it) }
                videoSpinner?.let { add(it) }
            }
            if (visible) viewsToToggle.fadeInAll()
            else viewsToToggle.fadeOutAll()
        }
    }

    override fun initItemDecoration() = Unit

    override fun refreshItemDecoration() = Unit

}
