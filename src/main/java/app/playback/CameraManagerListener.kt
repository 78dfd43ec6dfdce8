package app.playback

import video.playback.CameraIdentity
import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent

import app.security.WebRequest

/**
 * Provides callbacks for listeners responsible for managing the presentation of data in response to [CameraManager] actions.
 */
interface CameraManagerListener {
	/**
	 * Called when new Cameras are ready to be shown as Camera options.
	 *
	 * @param cameraNameAndTypeList
	 * The new list of cameraNameAndType.
	 */
	fun onCamerasChanged(cameraNameAndTypeList: List<CameraIdentity>)
	
	/**
	 * Clears any existing selection.
	 */
	fun onSelectionCleared()
	
	/**
	 * Shows the Camera selection view, even though no Camera is selected.
	 */
	fun showEmptyState()
	
	/**
	 * Called when exactly one Camera is available.
	 */
	fun onSingleCameraSelected()
	
	/**
	 * Selects a particular Camera.
	 *
	 * @param spinnerCamera
	 * The Camera to be selected.
	 */
	fun selectCamera(spinnerCamera: CameraIdentity)
	
	
	/**
	 * Clears any information about the previously selected Camera, then shows that the new Camera is selected.
	 *
	 * @param camera
	 * The Camera that is now being focused for viewing.
	 */
	fun onCameraSelected(camera: ContinuousCamera?)
	
	/**
	 * Begins showing RecordingIntervals based on the [List] of events passed into
	 * the method.
	 *
	 * @param recordingIntervals
	 * The events containing information regarding continuous recording which are to be
	 * processed and collapsed into RecordingIntervals for display.
	 */
	fun showRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent?>)
	
	/**
	 * Clears the view to reflect that no video is being requested.
	 */
	fun clearView()
	
	/**
	 * Shows the given request.
	 */
	fun <T : WebRequest<*>> showRequest(request: T)
}
