/*
 * Receives CameraRepository results: the camera list, one camera's recording intervals, a camera
 * found by MAC address, a generic error without detail, and the request that failed for lack of
 * connection.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import teldezo.request.BaseSessionRequest

interface ICameraRepositoryListener {
    fun onCameraListLoaded(cameraList: List<ContinuousCamera>)
    fun onRecordingIntervalsLoaded(recordingIntervals: List<ContinuousRecordingEventV2>)
    fun onCameraSelectedFound(selectedCamera: ContinuousCamera)
    fun cameraRequestError()
    fun <T : BaseSessionRequest<*>> onNoConnection(request: T)
}
