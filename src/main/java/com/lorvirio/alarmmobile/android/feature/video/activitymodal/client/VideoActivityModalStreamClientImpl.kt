/*
 * Queues the three stream-property web requests for a device of the selected customer, and tells
 * the AlarmClientImpl base which finished requests belong here. Each request method has the same
 * shape: it builds the request from selectedCustomerId, deviceId and recordingDeviceType, then
 * queues it with a bundle made from the same device id and type.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.client

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetCameraPlaybackPropertiesRequest
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetOpenEyeStreamPropertiesV2Request
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetRtspStreamPropertiesRequest
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.createDeviceIdRecordingTypeBundle
import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

/**
 * Implementation of the client for this feature's repository.
 */
class VideoActivityModalStreamClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    clientListener: AlarmClient.AlarmClientListener
) : VideoActivityModalStreamClient,
    AlarmClientImpl(application, requestProcessor, clientListener) {

    /**
     * Exact canonical names of the three request classes issued below. A request type added to
     * this client must also be listed here, or isUpdateRelevant returns false for its updates.
     */
    private val relevantRequests = listOf(
        GetRtspStreamPropertiesRequest::class.java.canonicalName,
        GetOpenEyeStreamPropertiesV2Request::class.java.canonicalName,
        GetCameraPlaybackPropertiesRequest::class.java.canonicalName
    )

    /**
     * Exact string match against relevantRequests, so a null name returns false.
     */
    override fun isUpdateRelevant(requestName: String?): Boolean {
        return relevantRequests.contains(requestName)
    }

    /**
     * The customer id is read from the application when this is called, not when the client was
     * built.
     */
    override fun doGetCameraRstpPropertiesRequest(deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum) =
        queueBaseModelRequest(
            GetRtspStreamPropertiesRequest(
                mAlarmApplication.selectedCustomerId,
                deviceId,
                recordingDeviceType
            ),
            createDeviceIdRecordingTypeBundle(deviceId, recordingDeviceType)
        )

    /**
     * Takes the same arguments and bundle as the RTSP call; only the request class differs.
     */
    override fun doGetOpenEyeStreamPropertiesRequest(deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum) =
        queueBaseModelRequest(
            GetOpenEyeStreamPropertiesV2Request(
                mAlarmApplication.selectedCustomerId,
                deviceId,
                recordingDeviceType
            ),
            createDeviceIdRecordingTypeBundle(deviceId, recordingDeviceType)
        )

    /**
     * Likewise differs only in building a GetCameraPlaybackPropertiesRequest.
     */
    override fun doGetCameraPlaybackPropertiesRequest(deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum) =
        queueBaseModelRequest(
            GetCameraPlaybackPropertiesRequest(
                mAlarmApplication.selectedCustomerId,
                deviceId,
                recordingDeviceType
            ),
            createDeviceIdRecordingTypeBundle(deviceId, recordingDeviceType)
        )
}
