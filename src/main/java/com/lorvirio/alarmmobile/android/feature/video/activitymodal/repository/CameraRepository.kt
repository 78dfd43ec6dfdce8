/*
 * Holds the camera list and per-camera recording intervals for the video activity modal, serving
 * them from memory or the application's response cache and otherwise requesting them through the
 * client. Server responses arrive in onUpdate, which routes them by type to onCameraListLoaded or
 * onRecordingIntervalsLoaded; both fill the in-memory stores and then notify the
 * ICameraRepositoryListener. No method returns data: callers invoke a load or find method and wait
 * for a listener callback.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.client.VideoActivityModalCameraClient
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.client.VideoActivityModalCameraClientImpl
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider.ContinuousCameraRepositoryDependencyProvider
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.createCameraIdentifier
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.deviceId
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.isValidDevice
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.recordingDeviceType
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetContinuousCamerasResponse
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetContinuousRecordingEventsV2Response
import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import com.lorvirio.alarmmobile.android.feature.video.common.repository.BaseVideoRepositoryImpl
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class CameraRepository(
    private val alarmApplication: AlarmApplication,
    private val cameraRepositoryListener: ICameraRepositoryListener,
    private val dependencyProvider: ContinuousCameraRepositoryDependencyProvider = ContinuousCameraRepositoryDependencyProvider()
) : BaseVideoRepositoryImpl<VideoActivityModalCameraClient>() {

    /**
     * Replaced as a whole by a cached or loaded list; findCamera and loadCameraList treat an empty
     * list as nothing loaded yet.
     */
    private val cameraList = mutableListOf<ContinuousCamera>()
    /**
     * Keyed by an identifier built from device id and recording device type; no method here
     * removes entries, so each camera's intervals are fetched at most once per repository and then
     * reused.
     */
    private val cameraRecordingIntervalsMap = hashMapOf<Identifier<String>, List<ContinuousRecordingEventV2>>()

    override fun createClient(): VideoActivityModalCameraClientImpl {
        return dependencyProvider.provideCameraManagerClient(alarmApplication, this)
    }

    /**
     * Response types other than the two handled here are ignored. For intervals, the device id and
     * type come from the request bundle, not from the response.
     */
    override fun <T : BaseMwsResponse> onUpdate(response: T, requestDataBundle: Bundle) {
        if (response is GetContinuousCamerasResponse) { // GetCameras
            onCameraListLoaded(response.getCameraSummaries())
        } else if (response is GetContinuousRecordingEventsV2Response) {
            onRecordingIntervalsLoaded(requestDataBundle.deviceId(), requestDataBundle.recordingDeviceType(), response.toContinuousRecordingEventList())
        }
    }

    /**
     * The base handling runs first, then the failed request is passed on to the listener.
     */
    override fun <T: BaseSessionRequest<*>>onNoConnection(request: T) {
        super.onNoConnection(request)

        cameraRepositoryListener.onNoConnection(request)
    }

    // ===========================================================================================================================================================
    // PRE-LOAD

    // check cache for camera list if none is loaded, then notify the listener of the camera with the given MAC address, or of an error if none matches
    fun findCamera(selectedCameraMac: String){
        // Only consults the cache and never sends a request, so a cache miss on an empty list ends
        // in cameraRequestError.
        if(cameraList.isEmpty()){
            getCameraListFromCachedResponse()
        }
        // Matching is by MAC address; if several cameras share one, the first in the list wins.
        val temp = cameraList.firstOrNull{camera -> camera.macAddress == selectedCameraMac}

        if(temp != null) {
            cameraRepositoryListener.onCameraSelectedFound(temp)
        } else {
            cameraRepositoryListener.cameraRequestError()
        }
    }

    /**
     * Replaces the list only when a cached response with non-null summaries exists; otherwise the
     * in-memory list stays as it was.
     */
    private fun getCameraListFromCachedResponse() {
        val cachedData: GetContinuousCamerasResponse? = alarmApplication.getCachedResponse(GetContinuousCamerasResponse::class.java)
        val cachedDataList: List<ContinuousCamera>? = cachedData?.getCameraSummaries()
        cachedDataList?.let { cachedList ->
            cameraList.clear()
            cameraList.addAll(cachedList)
        }
    }

    // ===========================================================================================================================================================
    // CAMERA LIST LOADING

    /**
     * 1. check cache for camera list
     *  - if cache hit, send update to presenter
     *  - if cache miss, request camera list
     * 2. wait for camera list to be returned
     * 3. send update to presenter
     */
    fun loadCameraList() {
        // The cache is read every time, so a cached list overrides memory; on a cache miss a list
        // kept from an earlier network load is still reported without a new request.
        getCameraListFromCachedResponse()

        if (cameraList.isEmpty()) {
            // The reply arrives later through onUpdate and onCameraListLoaded.
            client.doGetCamerasRequest()
        } else {
            // notify presenter camera list is loaded
            cameraRepositoryListener.onCameraListLoaded(cameraList)
        }
    }

    fun onCameraListLoaded(cameraList: List<ContinuousCamera>) {
        this.cameraList.clear()
        this.cameraList.addAll(cameraList)

        // The listener receives the argument list, not the repository's own copy.
        cameraRepositoryListener.onCameraListLoaded(cameraList)
    }

    // ===========================================================================================================================================================
    // RECORDINGS INTERVAL LOADING

    fun loadRecordingIntervals(camera: ContinuousCamera) {
        val cachedCameraList = cameraRecordingIntervalsMap[camera.createCameraIdentifier()]
        // Any stored entry, even an empty list, counts as a hit and prevents a new request.
        cachedCameraList?.let {
            cameraRepositoryListener.onRecordingIntervalsLoaded(it)
        } ?: run {
            // The reply comes back through onUpdate, which reads the device id and type back from
            // the request bundle.
            client.doGetContinuousRecordingEvents(camera.deviceId, camera.recordingDeviceType)
        }
    }

    fun onRecordingIntervalsLoaded(deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum, recordingIntervals: List<ContinuousRecordingEventV2>) {
        // An invalid id and type pair caches nothing and reports a generic error.
        if (deviceId.isValidDevice(recordingDeviceType)) {
            val camera = createCameraIdentifier(deviceId, recordingDeviceType)

            // Overwrites any earlier intervals for the same camera.
            cameraRecordingIntervalsMap[camera] = recordingIntervals

            cameraRepositoryListener.onRecordingIntervalsLoaded(recordingIntervals)
        } else {
            cameraRepositoryListener.cameraRequestError()
        }
    }
}
