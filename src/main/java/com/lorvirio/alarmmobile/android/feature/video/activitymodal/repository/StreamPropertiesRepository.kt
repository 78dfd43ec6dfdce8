/*
 * Caches stream and playback properties per camera and serves them to a listener.
 * loadStreamProperties returns a cached entry unless its proxy token needs refreshing; otherwise
 * it requests fresh properties through the client. The request depends on the camera's recording
 * device type and stream protocol. Replies come back through onUpdate, which checks the bundle's
 * device, stores the converted result under the camera's identifier and notifies the listener.
 * Playback properties follow the same path, but a cached entry is reused with no expiry check.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.client.VideoActivityModalStreamClient
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.client.VideoActivityModalStreamClientImpl
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider.StreamPropertiesRepositoryDependencyProvider
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.createCameraIdentifier
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.deviceId
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.isValidDevice
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.recordingDeviceType
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.IStreamProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetCameraPlaybackPropertiesResponse
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetOpenEyeStreamPropertiesV2Response
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetRtspStreamPropertiesResponse
import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum
import com.lorvirio.alarmmobile.android.feature.video.common.repository.BaseVideoRepositoryImpl
import com.lorvirio.alarmmobile.android.feature.video.common.stream.shouldRefreshStreamProxyToken
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class StreamPropertiesRepository(
    private val alarmApplication: AlarmApplication,
    private val repositoryListener: IStreamPropertyRepositoryListener,
    private val dependencyProvider: StreamPropertiesRepositoryDependencyProvider = StreamPropertiesRepositoryDependencyProvider()
) : BaseVideoRepositoryImpl<VideoActivityModalStreamClient>() {

    /**
     * Keyed by the identifier built from device id and recording device type; the shown code only
     * ever stores non-null values here.
     */
    private val streamPropertiesMap: MutableMap<Identifier<String>, IStreamProperties?> = HashMap()
    /**
     * Unlike stream properties, entries here are kept for the repository's lifetime and never
     * rechecked.
     */
    private val playbackPropertiesMap: MutableMap<Identifier<String>, CameraPlaybackProperties?> = HashMap()

    /**
     * Passes this repository to the provider together with the application, so the client is built
     * around it.
     */
    override fun createClient(): VideoActivityModalStreamClientImpl {
        return dependencyProvider.provideStreamManagerClient(alarmApplication, this)
    }

    /**
     * The device id and recording device type come from the request bundle rather than the
     * response, and they also form the cache key.
     */
    override fun <T : BaseMwsResponse?> onUpdate(response: T, bundle: Bundle) {
        val deviceId = bundle.deviceId()
        val recordingDeviceType = bundle.recordingDeviceType()

        // A bundle that fails isValidDevice reports an error and caches nothing, whatever the
        // response type.
        if (!deviceId.isValidDevice(recordingDeviceType)) {
            repositoryListener.onStreamPropertiesRequestError()
            return
        }

        // Response types other than these three are ignored without any listener call.
        when (response) {
            is GetRtspStreamPropertiesResponse -> {
                // If conversion yields null, nothing is cached and the listener gets no callback.
                response.rtspStreamProperties.toRtspStreamProperties()?.let {
                    onStreamPropertiesLoaded(deviceId, recordingDeviceType, it)
                }
            }
            is GetOpenEyeStreamPropertiesV2Response -> {
                response.openEyeStreamProperties.toOpenEyeStreamProperties()?.let {
                    onStreamPropertiesLoaded(deviceId, recordingDeviceType, it)
                }
            }
            is GetCameraPlaybackPropertiesResponse -> {
                response.cameraPlaybackProperties.toPlaybackProperties()?.let {
                    onPlaybackPropertiesLoaded(deviceId, recordingDeviceType, it)
                }
            }
        }
    }

    /**
     * Runs the base handling first, then forwards the same request to the listener.
     */
    override fun <T : BaseSessionRequest<*>> onNoConnection(request: T) {
        super.onNoConnection(request)
        repositoryListener.onNoConnection(request)
    }

    fun loadStreamProperties(camera: ContinuousCamera) {
        // A cached entry ends the method through the return below, whether it is reused or
        // refreshed.
        streamPropertiesMap[camera.createCameraIdentifier()]?.let { streamProperties ->
            if (streamProperties.sessionTokenExpireTimeUtc.shouldRefreshStreamProxyToken()) {
                requestStreamProperties(camera)
            } else {
                repositoryListener.onStreamPropertiesLoaded(streamProperties)
            }
            return
        }
        requestStreamProperties(camera)
    }

    fun requestStreamProperties(camera: ContinuousCamera) {
        // Matches on the device type and protocol pair; any other pair, such as an UNKNOWN
        // protocol, sends no request and gets no callback.
        when (camera.recordingDeviceType to camera.streamProtocol) {
            RecordingDeviceTypeEnum.SVR to StreamProtocolEnum.RTSP,
            RecordingDeviceTypeEnum.SVR to StreamProtocolEnum.RTSPS,
            RecordingDeviceTypeEnum.SD to StreamProtocolEnum.RTSP,
            RecordingDeviceTypeEnum.SD to StreamProtocolEnum.RTSPS -> {
                client.doGetCameraRstpPropertiesRequest(camera.deviceId, camera.recordingDeviceType)
            }
            RecordingDeviceTypeEnum.SVR to StreamProtocolEnum.OESP,
            RecordingDeviceTypeEnum.SD to StreamProtocolEnum.OESP -> {
                client.doGetOpenEyeStreamPropertiesRequest(camera.deviceId, camera.recordingDeviceType)
            }
        }
    }

    /**
     * Public and also called from onUpdate; it overwrites any earlier entry for the same camera
     * before notifying.
     */
    fun onStreamPropertiesLoaded(
        deviceId: Int,
        recordingDeviceType: RecordingDeviceTypeEnum,
        streamProperties: IStreamProperties
    ) {
        streamPropertiesMap[createCameraIdentifier(
            deviceId,
            recordingDeviceType
        )] = streamProperties
        repositoryListener.onStreamPropertiesLoaded(streamProperties)
    }

    fun loadPlaybackProperties(camera: ContinuousCamera) {
        // The lambda after the elvis is invoked immediately, so the request is sent only when the
        // lookup finds nothing.
        playbackPropertiesMap[createCameraIdentifier(camera.deviceId, camera.recordingDeviceType)]?.let {
            repositoryListener.onPlaybackPropertiesLoaded(it)
        } ?: {
            client.doGetCameraPlaybackPropertiesRequest(camera.deviceId, camera.recordingDeviceType)
        }()
    }

    fun onPlaybackPropertiesLoaded(
        deviceId: Int,
        recordingDeviceType: RecordingDeviceTypeEnum,
        playbackProperties: CameraPlaybackProperties
    ) {
        playbackPropertiesMap[createCameraIdentifier(
            deviceId,
            recordingDeviceType
        )] = playbackProperties
        repositoryListener.onPlaybackPropertiesLoaded(playbackProperties)
    }
}
