/*
 * Queues camera-list and doorbell-camera-list requests for the selected customer. Each request
 * carries a Bundle flag marking it as issued from the Nest repository. isUpdateRelevant accepts
 * responses to exactly these two request types.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.client

import android.os.Bundle

import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.request.GetCameraListRequest
import app.webservice.request.GetDoorbellCameraListRequest
import app.torvavio.RequestClient

public class NestRepositoryZalnoZaVideoClientImpl : AlarmClientImpl, NestRepositoryZalnoZaVideoClient {
    constructor(application: AlarmApplication, requestProcessor: RequestClient, listener: AlarmClient.AlarmClientListener) : super(application, requestProcessor, listener)

    override fun isUpdateRelevant(requestClass: String?): Boolean {
        // Either of the two request class names matches. Any other name, including null, returns
        // false.
        return requestClass == GetCameraListRequest::class.java.canonicalName
                || requestClass == GetDoorbellCameraListRequest::class.java.canonicalName
    }

    override fun doGetCameraListRequest() {
        queueBaseModelRequest(GetCameraListRequest(mAlarmApplication.selectedCustomerId), buildBundleForRequestFromNestRepository())
    }

    override fun doGetDoorbellListRequest() {
        val request = GetDoorbellCameraListRequest(mAlarmApplication.selectedCustomerId)
        queueBaseModelRequest(request, buildBundleForRequestFromNestRepository())
    }

    /**
     * A fresh Bundle is built on every call, so the two queued requests never share one extras
     * object.
     */
    private fun buildBundleForRequestFromNestRepository(): Bundle {
        val bundle = Bundle()
        // The flag is always true. Any code reading these extras must use this exact key.
        bundle.putBoolean("request_from_nest_repository", true)
        return bundle
    }

    companion object
}
