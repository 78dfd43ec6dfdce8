/*
 * Callbacks that ContinuousCameraManager uses to report list loading, errors, selection and flow
 * results to the view.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SpinnerCamera
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import teldezo.request.BaseSessionRequest

interface IContinuousCameraManagerListener {

    fun showProgressOnView()
    fun hideProgressOnView()
    fun <T: BaseSessionRequest<*>> onCameraManagerNoConnection(request: T)
    /**
     * Receives display entries holding a MAC address and a display name.
     */
    fun onCameraListLoaded(cameras: List<SpinnerCamera>)
    /**
     * Called only when the loaded list has exactly one camera.
     */
    fun onDisableCameraSpinner()
    /**
     * Called both for repository errors and for an empty camera list.
     */
    fun onCameraRequestError()
    fun onUpdateCameraIdentifier(identifier: Identifier<String>)
    fun onPlayRecordingIntervalsLoaded(recordingEvents: List<ContinuousRecordingEventV2>, camera: ContinuousCamera)
    fun onScrubberRecordingIntervalsLoaded(recordingEvents: List<ContinuousRecordingEventV2>, camera: ContinuousCamera)
    fun updateSpinnerSelection(camera: SpinnerCamera)
    fun onSettingsFlowCameraFound(camera: ContinuousCamera)
    /**
     * The troubleshoot flow delivers only the camera's deviceId.
     */
    fun onTroubleshootFlowCameraFound(deviceId: Int)
}
