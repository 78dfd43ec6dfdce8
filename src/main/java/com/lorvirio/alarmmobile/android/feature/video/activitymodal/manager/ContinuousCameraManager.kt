/*
 * Loads the camera list into spinner entries and looks up the selected camera by MAC address, then
 * hands the results to the view through managerListener. It is also the repository's listener, so
 * every repository callback lands here and is passed on. Two pieces of state tie the calls
 * together. updateCameraSelectedMac sets the MAC that findCamera looks up. findCamera sets
 * cameraInFlowState, and that state decides where the later onCameraSelectedFound and
 * onRecordingIntervalsLoaded callbacks send their results.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider.ContinuousCameraManagerDependencyProvider
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SpinnerCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository.CameraRepository
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository.ICameraRepositoryListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.CameraInFlowState
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest

class ContinuousCameraManager(
    private val managerListener: IContinuousCameraManagerListener,
    alarmApplication: AlarmApplication,
    private val dependencyProvider: ContinuousCameraManagerDependencyProvider = ContinuousCameraManagerDependencyProvider()
) : ICameraRepositoryListener {

    /**
     * Number of cameras per deviceId in the latest non-empty list. It is used to tell apart
     * entries that share one deviceId.
     */
    private val cameraOccurrenceMap = HashMap<Int, Int>()

    /**
     * Lazy, so the repository is built with this manager as its listener only on first use, after
     * construction has finished.
     */
    private val cameraRepository: CameraRepository by lazy {
        dependencyProvider.provideCameraManagerRepository(this, alarmApplication)
    }

    /**
     * An empty string means nothing is selected. In that case a reloaded list does not restore a
     * spinner selection.
     */
    private var selectedCameraMac = ""
    /**
     * Starts as NoFlow, so repository callbacks fall into the else branches until findCamera sets
     * a flow.
     */
    private var cameraInFlowState: CameraInFlowState = CameraInFlowState.NoFlow


    fun registerAsDelegate() {
        cameraRepository.registerAsDelegate()
    }

    fun unregisterFromDelegates() {
        cameraRepository.unregisterFromDelegates()
    }

    fun loadCameraList() {
        managerListener.showProgressOnView()
        cameraRepository.loadCameraList()
    }

    override fun onCameraListLoaded(newCameraList: List<ContinuousCamera>) {
        managerListener.hideProgressOnView()
        // An empty list is treated like a failed request and reported through
        // onCameraRequestError.
        if (newCameraList.isNotEmpty()) {
            updateOccurrenceMap(newCameraList)
            val spinnerCameras = getCameraNameAndTypeList(newCameraList)
            managerListener.onCameraListLoaded(spinnerCameras)

            //If camera list is size 1, then disable the spinner.
            if (newCameraList.size == 1) {
                managerListener.onDisableCameraSpinner()
            }
            // Restores the previous selection after a reload. If that MAC is no longer in the
            // list, the selection is left alone.
            if (selectedCameraMac.isNotEmpty()) {
                val spinnerCamera = spinnerCameras.find { it.macAddress == selectedCameraMac }
                if (spinnerCamera != null) {
                    managerListener.updateSpinnerSelection(spinnerCamera)
                }
            }
        } else {
            cameraRequestError()
        }
    }

    fun updateOccurrenceMap(newCameraList: List<ContinuousCamera>) {
        // Cleared first so the counts reflect only this list and not earlier loads.
        cameraOccurrenceMap.clear()
        newCameraList.forEach { camera ->
            cameraOccurrenceMap[camera.deviceId] = (cameraOccurrenceMap[camera.deviceId] ?: 0) + 1
        }
    }

    fun getCameraNameAndTypeList(newCamerasList: List<ContinuousCamera>): List<SpinnerCamera> {
        return newCamerasList.map { camera ->

            val macAddress = camera.macAddress

            // For example, two cameras with deviceId 7 give a count of 2, so each entry shows its
            // name followed by its recording device type name in parentheses. An id missing from
            // the map counts as 1.
            val occurrenceData = cameraOccurrenceMap[camera.deviceId] ?: 1
            val displayName = if (occurrenceData > 1) {
                "${camera.name} (${camera.recordingDeviceType.name})"
            } else {
                camera.name
            }

            return@map SpinnerCamera(macAddress, displayName)
        }
    }

    override fun cameraRequestError() {
        managerListener.onCameraRequestError()
    }

    fun updateCameraSelectedMac(mac: String) {
        selectedCameraMac = mac
    }

    /**
     * The default builds a fresh PlayFlow on each call, so no camera is carried over from an
     * earlier flow.
     */
    fun findCamera(cameraFlow: CameraInFlowState = CameraInFlowState.PlayFlow()) {
        this.cameraInFlowState = cameraFlow
        cameraRepository.findCamera(selectedCameraMac)
    }

    override fun onCameraSelectedFound(camera: ContinuousCamera) {
        // Copied into a local val so the smart casts below work on the mutable property.
        when (val flowCameraInState = cameraInFlowState) {
            is CameraInFlowState.PlayFlow -> {
                // Kept in the state so onRecordingIntervalsLoaded can pass this camera along with
                // the events.
                flowCameraInState.camera = camera

                // The repository answers through onRecordingIntervalsLoaded, which routes by
                // whatever state is current when the answer arrives.
                cameraRepository.loadRecordingIntervals(camera)

                // The identifier pairs deviceId with the recording device type, separated by a
                // colon.
                managerListener.onUpdateCameraIdentifier(camera.createCameraIdentifier())
            }
            is CameraInFlowState.SettingsFlow -> {
                // The settings flow neither stores the camera nor loads intervals.
                managerListener.onSettingsFlowCameraFound(camera)
            }
            is CameraInFlowState.ScrubberUpdateFlow -> {
                flowCameraInState.camera = camera

                cameraRepository.loadRecordingIntervals(camera)
            }
            is CameraInFlowState.TroubleshootFlow -> {
                flowCameraInState.camera = camera
                managerListener.onTroubleshootFlowCameraFound(camera.deviceId)
            }
            else -> Unit
        }
    }

    override fun onRecordingIntervalsLoaded(recordingEvents: List<ContinuousRecordingEventV2>) {
        // Only the play and scrubber flows forward intervals. Any other state drops them.
        when (val flowCameraInState = cameraInFlowState) {
            is CameraInFlowState.PlayFlow -> {
                managerListener.onPlayRecordingIntervalsLoaded(recordingEvents, flowCameraInState.camera)
            }
            is CameraInFlowState.ScrubberUpdateFlow -> {
                managerListener.onScrubberRecordingIntervalsLoaded(recordingEvents, flowCameraInState.camera)
            }
            else -> Unit
        }
    }

    /**
     * Passes the failed request on unchanged so the listener can act on that request.
     */
    override fun <T: BaseSessionRequest<*>> onNoConnection(request: T) {
        managerListener.onCameraManagerNoConnection(request)
    }
}
