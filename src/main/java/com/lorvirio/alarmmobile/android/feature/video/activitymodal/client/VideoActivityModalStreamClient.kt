package com.lorvirio.alarmmobile.android.feature.video.activitymodal.client

import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Stream specific methods for the Alarm Client.
 */
interface VideoActivityModalStreamClient : AlarmClient {
    /**
     * Performs a [GetRtspStreamPropertiesRequest] for the given device.
     */
    fun doGetCameraRstpPropertiesRequest(deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum)

    /**
     * Performs a [GetOpenEyeStreamPropertiesV2Request] for the given device.
     */
    fun doGetOpenEyeStreamPropertiesRequest(deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum)

    /**
     * Performs a [GetCameraPlaybackPropertiesRequest] for the given device.
     */
    fun doGetCameraPlaybackPropertiesRequest(deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum)
}
