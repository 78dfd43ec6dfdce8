/*
 * Binds one doorbell camera item into a row. A disabled listener switches the row to a
 * no-permissions placeholder; otherwise the camera indicator, battery state, accessibility text
 * and preview image are set. The previewLoaded and currentCameraId fields persist across rebinds,
 * so an active camera requests its live preview once until the row is bound to a different MAC
 * address. An inactive camera gets the static placeholder and clears the flag.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.devices.ui.BatteryStatus
import app.camera.presentation.CameraListItemPresentable
import app.ui.binding2.DoorbellItemBinding
import app.irrigation.actions.EventFilter
import resources.R2

class DoorbellViewHolder(
    private val viewBinding: DoorbellItemBinding,
    private val doorbellListener: DoorbellListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * True once a preview request has been issued for the current camera; cleared on a camera
     * change or when the camera is inactive.
     */
    private var previewLoaded = false
    /**
     * MAC address of the last bound camera, compared on each bind to detect a new camera.
     */
    private var currentCameraId: String = ""

    init {
        // These listeners do not depend on the item, so they are set once per holder rather than
        // on each bind.
        viewBinding.cameraStartGlyph.setOnClickListener { doorbellListener.onPrimaryButtonClick() }
        viewBinding.batteryTroubleConditionButton.setOnClickListener { doorbellListener.onSecondaryButtonClick() }
    }

    private fun hideCameraIndicator() {
        viewBinding.videoCameraRecordedButton.visibility = View.GONE
    }

    private fun bindStateOfCharge(stateOfChargeResource: BatteryStatus) {
        // NONE hides the button, and any other status sets both the icon and its tint from that
        // status's resources.
        if (stateOfChargeResource != BatteryStatus.NONE) {
            viewBinding.batteryTroubleConditionButton.visibility = View.VISIBLE
            viewBinding.batteryTroubleConditionButton.setImageResource(stateOfChargeResource.iconRes)
            viewBinding.batteryTroubleConditionButton.setImageTintColor(
                viewBinding.batteryTroubleConditionButton.resources.getColor(stateOfChargeResource.colorRes, null)
            )
        } else {
            viewBinding.batteryTroubleConditionButton.visibility = View.GONE
        }
    }

    private fun bindCamera(cameraItem: CameraListItemPresentable) {
        if (cameraItem.isOnline) {
            showCameraIndicator()
            // Reset on every bind so a recycled holder reports the current item's deviceId.
            viewBinding.videoCameraRecordedButton.setOnClickListener {
                doorbellListener.onCameraClick(cameraItem.deviceId)
            }
        } else {
            hideCameraIndicator()
        }
    }

    private fun bindContentDescription(cameraItem: CameraListItemPresentable, position: Int, numberOfItems: Int) {
        // Labels the start glyph with the camera name.
        viewBinding.cameraStartGlyph.contentDescription = itemView.resources.getString(
            R2.StringResources.accessibility_doorbell_card_camera_name,
            cameraItem.name
        )
        itemView.also {
            // Position is zero-based, so position 0 of 3 items reads as item 1 of 3.
            val description = it.resources.getString(
                R2.StringResources.accessibility_doorbell_card_swipe_to_switch, position + 1,
                numberOfItems, cameraItem.name
            )
            it.contentDescription = description
        }
    }

    private fun showPlaceholder() {
        viewBinding.cameraStartLayout.visibility = View.GONE
        viewBinding.noPermissionsText.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the frame's space in the layout.
        viewBinding.cameraFrame.visibility = View.INVISIBLE
    }

    private fun showCameraIndicator() {
        viewBinding.videoCameraRecordedButton.visibility = View.VISIBLE
    }

    fun bind(
        cameraItem: CameraListItemPresentable,
        position: Int,
        numberOfItems: Int,
        preDashboardOptimization: CameraPreviewPlaceholder?
    ) {
        if (!doorbellListener.enabled) {
            showPlaceholder()
            return
        }
        // Restores these views, because a recycled holder may still show the placeholder state.
        viewBinding.cameraStartLayout.visibility = View.VISIBLE
        viewBinding.noPermissionsText.visibility = View.GONE
        viewBinding.cameraFrame.visibility = View.VISIBLE

        bindCamera(cameraItem)

        // Battery state is bound only when the listener allows it.
        if (doorbellListener.isStateOfChargeVisible()) {
            bindStateOfCharge(cameraItem.stateOfChargeResource)
        }

        // A different camera needs its preview loaded again
        if (currentCameraId != cameraItem.macAddress) {
            currentCameraId = cameraItem.macAddress ?: ""
            previewLoaded = false
        }

        bindContentDescription(cameraItem, position, numberOfItems)

        // Inactive cameras get the static placeholder drawable and skip the live preview, and
        // previewLoaded is cleared so the preview is loaded again once the camera is active.
        if (!cameraItem.isActive) {
            previewLoaded = false
            (preDashboardOptimization ?: CameraPreviewPlaceholder(itemView.context))
                .loadPreview(itemView.context) {
                    viewBinding.cameraFrame.setImageDrawable(it)
                }
            return
        }

        if (!previewLoaded) {
            // A null model issues no request and leaves previewLoaded false, so the next bind
            // tries again.
            cameraItem.model?.let { camera ->
                EventFilter().toImageUrl(camera)
                    .asDrawable(itemView.context)
                    .error(R2.DrawableResources.video_card_default_camera_preview_darken)
                    .centerCropPlaceholder()
                    .darkenPlaceholder()
                    .intoView(viewBinding.cameraFrame)
                // The flag is set once the request is issued, not when the image arrives.
                previewLoaded = true
            }
        }
    }
}
