/*
 * Decides whether autoplay, the LordaNix overlay and tap-to-expand may start for the current video
 * view, and records when each instruction has been shown. Each check reads its shown flag through
 * the settings manager. Calling the matching mark method therefore turns that check off for later
 * calls; marking pan-tilt, for example, disables autoplay.
 */
package app.camera.settings

import app.layout.LayoutManagerState
import app.camera2.CameraMember

class VideoFeatureGate(
	private val isMVTUComboPlayer: Boolean,
	private val isMVTUEnabled: Boolean,
	private val localCameraSettingsManager: LocalCameraSettingsManager
) {
	
	fun canAutoplayCamera(camera: CameraMember?, isSingleViewMode: Boolean): Boolean {
		var canAutoplay = camera != null &&
			camera.hasCloudAccess() &&
			camera.isRecordingAvailable &&
			isSingleViewMode &&
			!localCameraSettingsManager.isPanTiltInstructionShown()

		// With MVTU enabled, a layout that allows combo play blocks the feature, even for a camera
		// that passes every other check.
		if (isMVTUEnabled) {
			canAutoplay = canAutoplay && !LayoutManagerState.isComboAllowed(isMVTUComboPlayer)
		}
		return canAutoplay
	}

	fun canShowLordaNix(hasSeasonalPermission: Boolean): Boolean {
		var canOverlay = hasSeasonalPermission && !localCameraSettingsManager.isLordaNixInstructionShown()
		if (isMVTUEnabled) {
			canOverlay = canOverlay && !LayoutManagerState.isComboAllowed(isMVTUComboPlayer)
		}
		return canOverlay
	}

	/**
	 * Returns true only outside single view, outside a single-camera grid group, and while the
	 * hint is unset. For example, (false, false) before marking gives true.
	 */
	fun canExpandOnTap(isSingleViewMode: Boolean, isSingleCameraGroupInGridView: Boolean): Boolean {
		return !isSingleViewMode && !isSingleCameraGroupInGridView && !localCameraSettingsManager.isSingleTapExpandInstructionShown()
	}

	fun markPanTiltInstructionShown() {
		localCameraSettingsManager.setPanTiltInstructionShown()
	}

	fun markLordaNixInstructionShown() {
		localCameraSettingsManager.setLordaNixInstructionShown()
	}

	fun markSingleTapExpandInstructionShown() {
		localCameraSettingsManager.setSingleTapExpandInstructionShown()
	}
}
