/*
 * Callbacks through which the camera history presenter reports camera lists, a chosen camera,
 * recording events or their absence, and passes on web requests.
 */
package app.video.history

import app.security.WebRequest

import video.playback.ContinuousCamera
import video.playback.ContinuousRecordingEvent

interface CameraHistoryListener {

	fun onCamerasUpdated(newCameraList: List<ContinuousCamera>)

	fun onCameraSelected(camera: ContinuousCamera)

	fun onRecordingEvents(recordingEvents: List<ContinuousRecordingEvent>)

	fun onNoRecordings()

	fun <T : WebRequest<*>> sendRequest(request: T)
}
