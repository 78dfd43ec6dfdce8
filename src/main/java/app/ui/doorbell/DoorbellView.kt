/*
 * Declares what the per-camera part of a live video page must offer. This covers starting and
 * previewing streams, enhanced mode, talk and microphone state, loading and recording indicators,
 * and teardown. Most calls name the camera they concern; the rest act on the page as a whole.
 */
package app.ui.doorbell

import app.camera2.CameraGroupModel
import app.camera2.CameraMember
import app.siren.SytaTor
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder

/**
 * The per-camera part of a live-video page: stream start and preview, enhanced mode, push-to-talk
 * and the state callbacks a live page receives. LiveVideoView extends it.
 */
interface DoorbellView {
    val selectedIndex: Int

    /**
     * camera may be null here and in onCameraHidden; these are the only two calls where it is
     * optional.
     */
    fun updateEnhancedUi(camera: CameraMember?, show: Boolean, isEnhanced: Boolean, iconColor: Int)

    fun onCellOpened(camera: CameraMember)

    fun announceCamera(camera: CameraMember)

    fun onSytaTorChanged(state: SytaTor)

    fun onPttEnabledChanged(enabled: Boolean)

    fun onFullDuplexChanged(enabled: Boolean, hasFullDuplexStarted: Boolean)

    fun setMicEnabled(camera: CameraMember, show: Boolean)

    fun refreshCamera(camera: CameraMember)

    fun onCameraEnhancedChanged(camera: CameraMember, isEnhanced: Boolean, enhancedModeAnimColor: Int)

    fun onCameraUnenhanced(camera: CameraMember, isUnEnhanced: Boolean)

    fun setLoadingState(camera: CameraMember, showProgressBar: Boolean, blockUi: Boolean)

    fun hideProgress()

    fun setSelectedCamera(camera: CameraMember)

    fun canStartStream(camera: CameraMember): Boolean

    fun onAspectRatioChanged(camera: CameraMember, aspectRatio: Float)

    /**
     * The placeholder is nullable both here and in showPreview, so callers may load without one.
     */
    fun loadCameraGroup(camera: CameraGroupModel, preDashboardOptimization: CameraPreviewPlaceholder?)

    fun showPreview(camera: CameraMember, preDashboardOptimization: CameraPreviewPlaceholder?)

    fun setRecordingEnabled(camera: CameraMember, streamType: String?, show: Boolean)

    fun onRangeChanged(deviceType: Int, dialogType: Int)

    fun onViewDetached()

    fun clearStreams()

    fun refreshView()

    fun onLiveStopped(camera: CameraMember)

    fun onCameraHidden(camera: CameraMember?)
}
