/*
 * Decides which view bindings, colors, layouts and holder kinds a video page uses, based on the
 * shared layout state, the current screen tag and video-tab access. Most factory methods return a
 * binding only when their layout check passes and null otherwise, so callers must handle null for
 * layouts that don't use that view. Feature-screen methods need both video-tab access and the
 * "Feature Screen" tag. The overlay methods return a binding only when that check fails.
 */
package app.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ambient.data.SystemGroupStoreDelegate
import app.camera.view.PlayButtonLayoutProperties
import app.camera.view.VideoPageViewHolder2
import app.camera.view.VideoPageViewHolderCompact
import app.camera.view.VideoPageViewHolderKind
import app.camera.view.VideoPageViewHolderParams
import app.camera.view.VideoPageViewHolderSimple
import app.devices.ui.DeviceKind
import app.permissions.VideoTabAccessChecker
import app.res.DimenRes
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.ui.binding2.CameraButtonsBinding
import app.ui.binding2.CameraControlsBinding2
import app.ui.binding2.CompactPlayerBinding
import app.ui.binding2.FullscreenControlsBinding
import app.ui.binding2.LiveTroubleshootBinding
import app.ui.binding2.LiveVideoBinding
import app.ui.binding2.LiveVideoOverlayBinding
import app.ui.binding2.LiveVideoOverlayBinding2
import app.ui.binding2.LiveVideoOverlayBinding3
import app.ui.binding2.TroubleshootOverlayBinding
import app.ui.binding2.TroubleshootOverlayBinding2
import app.ui.binding2.VideoLiveBinding
import app.ui.binding2.VideoPlayOverlayBinding

object ViewHolderFactory {

    /**
     * An explicit tag overrides the tag held in LayoutManagerState. Both conditions must hold, so
     * a screen tagged "Feature Screen" still yields false without video-tab access. The permission
     * check runs on every call, including the many calls from the methods below.
     */
    fun isFeatureScreenActive(currentScreenTag: String? = null): Boolean {
        val isVideoTabAccessAllowed: Boolean = SystemGroupStoreDelegate().checkPermission(VideoTabAccessChecker())
        val isFeatureScreenActive = if (currentScreenTag != null) {
            currentScreenTag == "Feature Screen"
        } else {
            LayoutManagerState.isFeatureScreen()
        }
        return isVideoTabAccessAllowed && isFeatureScreenActive
    }

    fun createNormalInflatedHolder(parent: ViewGroup, isMVTUComboPlayer: Boolean): LiveVideoOverlayBinding2? {
        // Needs a stacked-set layout: for example, STACKED on the feature screen inflates the
        // overlay without attaching it to parent, while GRID_3 returns null.
        return if (isFeatureScreenActive() && LayoutManagerState.isStackedAllowed(isMVTUComboPlayer)) {
            LiveVideoOverlayBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        } else null
    }

    fun getBackgroundColor(): Int {
        // Only the feature screen with video-tab access gets the gray background; every other case
        // uses black.
        return if (isFeatureScreenActive()) {
            ColorResources.cant_connect_background_gray_80
        } else {
            ColorResources.black
        }
    }

    fun createGridHolder(parent: View, isMVTUComboPlayer: Boolean): VideoPlayOverlayBinding? {
        // bind looks up the overlay's views within parent, and is reached only for combo-set
        // layouts on the feature screen.
        return if (isFeatureScreenActive() && LayoutManagerState.isComboAllowed(isMVTUComboPlayer)) {
            VideoPlayOverlayBinding.bind(parent)
        } else null
    }

    fun createGridCameraHolder(parent: View, isMVTUComboPlayer: Boolean): TroubleshootOverlayBinding2? {
        return if (isFeatureScreenActive() && LayoutManagerState.isComboAllowed(isMVTUComboPlayer)) {
            TroubleshootOverlayBinding2.bind(parent)
        } else null
    }

    fun createGridInflatedHolder(parent: ViewGroup, isMVTUComboPlayer: Boolean): LiveVideoOverlayBinding3? {
        return if (isFeatureScreenActive() && LayoutManagerState.isComboAllowed(isMVTUComboPlayer)) {
            LiveVideoOverlayBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        } else null
    }

    fun createStackedHolder(parentView: View, isMVTUComboPlayer: Boolean): CameraButtonsBinding? {
        // Unlike the grid holders, this checks only the layout, not the feature-screen state.
        return if (LayoutManagerState.isComboAllowed(isMVTUComboPlayer)) {
            CameraButtonsBinding.bind(parentView)
        } else null
    }

    fun createCompactHolder(parent: View, isMVTUComboPlayer: Boolean): LiveVideoBinding? {
        return if (isFeatureScreenActive() && LayoutManagerState.isStackedAllowed(isMVTUComboPlayer)) {
            LiveVideoBinding.bind(parent)
        } else null
    }

    fun createNormalHolder(parent: View, isMVTUComboPlayer: Boolean): TroubleshootOverlayBinding? {
        return if (isFeatureScreenActive() && LayoutManagerState.isStackedAllowed(isMVTUComboPlayer)) {
            TroubleshootOverlayBinding.bind(parent)
        } else null
    }

    fun createDoorbellHolder(parentView: View, isMVTUComboPlayer: Boolean): VideoLiveBinding? {
        // This is also layout-only; createCompactCameraHolder binds the same layout and returns
        // its nested cameraButtons binding.
        return if (LayoutManagerState.isStackedAllowed(isMVTUComboPlayer)) {
            VideoLiveBinding.bind(parentView)
        } else null
    }

    fun createCompactCameraHolder(parentView: View, isMVTUComboPlayer: Boolean): CameraControlsBinding2? {
        return if (LayoutManagerState.isStackedAllowed(isMVTUComboPlayer)) {
            VideoLiveBinding.bind(parentView).cameraButtons
        } else null
    }

    fun createCameraOverlayHolder(parent: View): CompactPlayerBinding? {
        // This is the inverse of the feature-screen check: a binding is returned only off the
        // feature screen or without video-tab access, whatever the layout.
        return if (isFeatureScreenActive()) {
            null
        } else {
            CompactPlayerBinding.bind(parent)
        }
    }

    fun createDoorbellOverlayHolder(parent: View): LiveTroubleshootBinding? {
        return if (isFeatureScreenActive()) {
            null
        } else {
            LiveTroubleshootBinding.bind(parent)
        }
    }

    fun createInflatedOverlayHolder(parent: ViewGroup): LiveVideoOverlayBinding? {
        return if (isFeatureScreenActive()) {
            null
        } else {
            LiveVideoOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    fun createComboHolder(parentView: View, isMVTUComboPlayer: Boolean): FullscreenControlsBinding? {
        // Binds the same layout as createStackedHolder and returns its nested cameraButtons
        // binding, under the same combo-set check.
        return if (LayoutManagerState.isComboAllowed(isMVTUComboPlayer)) {
            CameraButtonsBinding.bind(parentView).cameraButtons
        } else null
    }

    fun createPlayIconParams(isMVTUComboPlayer: Boolean, cameraPlayIcon: ImageView?): PlayButtonLayoutProperties {
        // In a combo-set layout both scale flags are false and the icon uses the extra-large glyph
        // size; otherwise both flags are true and the size is medium. isComboAllowed is evaluated
        // three times against the same state.
        val centerCropScaleType: Boolean = !LayoutManagerState.isComboAllowed(isMVTUComboPlayer)
        val fillViewPortScale: Boolean = !LayoutManagerState.isComboAllowed(isMVTUComboPlayer)
        val size: Int = if (LayoutManagerState.isComboAllowed(isMVTUComboPlayer)) {
            DimenRes.glyph_size_button_extra_large
        } else {
            DimenRes.glyph_size_medium
        }
        return PlayButtonLayoutProperties(centerCropScaleType, size, fillViewPortScale, cameraGridPlayIcon = cameraPlayIcon)
    }

    fun getGridItemLayout(isMVTUComboPlayer: Boolean): Int {
        // The grid variant of the rounded camera item is used only for combo-set layouts.
        return if (LayoutManagerState.isComboAllowed(isMVTUComboPlayer)) {
            LayoutIds.video_camera_item_rounded_mvtu_grid
        } else {
            LayoutIds.video_camera_item_rounded_mvtu
        }
    }

    fun createVideoPageHolder(viewType: Int, videoPageViewHolderParams: VideoPageViewHolderParams): VideoPageViewHolder2 {
        // Only the simple-or-not distinction of the kind matters here; every kind that is not
        // simple gets the compact holder.
        return if (VideoPageViewHolderKind.fromViewType(viewType).isSimple()) {
            VideoPageViewHolderSimple(videoPageViewHolderParams)
        } else {
            VideoPageViewHolderCompact(videoPageViewHolderParams)
        }
    }

    fun getCameraOrientationMode(viewType: DeviceKind, isMVTUComboPlayer: Boolean): Int {
        // This shadows the parameter: from here on, isMVTUComboPlayer means whether the current
        // layout is in the combo set, not the caller's flag.
        val isMVTUComboPlayer: Boolean = LayoutManagerState.isComboAllowed(isMVTUComboPlayer)
        // The combo-set result and the device kind together pick one of four holder kinds; any
        // pair not listed falls back to MVTU_NORMAL_CAMERA, even when the layout is in the combo
        // set.
        val viewHolderKind = when (isMVTUComboPlayer to viewType) {
            true to DeviceKind.CAMERA -> VideoPageViewHolderKind.MVTU_COMPACT_CAMERA
            true to DeviceKind.DOORBELL -> VideoPageViewHolderKind.MVTU_COMPACT_DOORBELL
            false to DeviceKind.CAMERA -> VideoPageViewHolderKind.MVTU_NORMAL_CAMERA
            false to DeviceKind.DOORBELL -> VideoPageViewHolderKind.MVTU_NORMAL_DOORBELL
            else -> VideoPageViewHolderKind.MVTU_NORMAL_CAMERA
        }
        return viewHolderKind.layoutRes()
    }
}
