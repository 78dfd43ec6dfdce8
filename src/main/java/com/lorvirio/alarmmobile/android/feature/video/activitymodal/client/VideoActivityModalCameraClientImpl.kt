/*
 * Turns the camera client calls into queued web requests for the currently selected customer, and
 * tells the AlarmClientImpl base which request results concern this client. Both request methods
 * read selectedCustomerId at call time, so switching customers affects only requests queued
 * afterwards.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.client

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetContinuousCamerasRequest
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.GetContinuousRecordingEventsV2Request
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.createDeviceIdRecordingTypeBundle
import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

/**
 * Implementation of the client for this feature's repository.
 */
class VideoActivityModalCameraClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    clientListener: AlarmClient.AlarmClientListener
) : VideoActivityModalCameraClient,
    AlarmClientImpl(application, requestProcessor, clientListener) {

    /**
     * Canonical class names of the two request types this client issues. isUpdateRelevant matches
     * incoming request names against them exactly.
     */
    private val relevantRequests = listOf(
        GetContinuousCamerasRequest::class.java.canonicalName,
        GetContinuousRecordingEventsV2Request::class.java.canonicalName
    )

    /**
     * True only when the name equals one of the listed canonical names. A null name or a simple
     * class name without its package matches nothing.
     */
    override fun isUpdateRelevant(requestName: String?): Boolean {
        return relevantRequests.contains(requestName)
    }

    override fun doGetCamerasRequest() =
        queueBaseModelRequest(
            GetContinuousCamerasRequest(
                mAlarmApplication.selectedCustomerId
            )
        )

    /**
     * Passes deviceIde and recordingDeviceType into the request and also into a bundle from
     * createDeviceIdRecordingTypeBundle, which is queued with it.
     */
    override fun doGetContinuousRecordingEvents(deviceIde: Int, recordingDeviceType: RecordingDeviceTypeEnum) =
        queueBaseModelRequest(
            GetContinuousRecordingEventsV2Request(
                mAlarmApplication.selectedCustomerId,
                deviceIde,
                recordingDeviceType
            ),
            createDeviceIdRecordingTypeBundle(deviceIde, recordingDeviceType)
        )
}
