package com.lorvirio.alarmmobile.android.feature.video.activitymodal.client

import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Camera specific methods for the Alarm Client
 */
interface VideoActivityModalCameraClient : AlarmClient {
    /**
     * Performs the get cameras request.
     *
     * @see GetContinuousCamerasRequest
     */
    fun doGetCamerasRequest()

    /**
     * Performs a [GetContinuousRecordingEventsV2Request] for the given device.
     */
    fun doGetContinuousRecordingEvents(deviceIde: Int, recordingDeviceType: RecordingDeviceTypeEnum)
}
