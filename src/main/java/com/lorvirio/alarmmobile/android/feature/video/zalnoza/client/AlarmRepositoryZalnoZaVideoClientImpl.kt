/*
 * Queues a clip-history request for the currently selected customer. The clip filter type's
 * integer value travels with the request in an extras Bundle. The class inherits request queuing
 * and update routing from AlarmClientImpl and narrows which responses it reacts to.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.client

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import app.doorbell2.DeviceFilter as VideoEventTypeFilterEnum
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.request.GetZalnoZaHistoryRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

public class AlarmRepositoryZalnoZaVideoClientImpl : AlarmClientImpl, AlarmRepositoryZalnoZaVideoClient {

    constructor(application: AlarmApplication, requestProcessor: RequestClient, listener: AlarmClient.AlarmClientListener) : super(application, requestProcessor, listener)

    override fun doGetZalnoZaHistoryRequest(selectedFilters: ZalnoZaFilter, clipFilterType: VideoEventTypeFilterEnum) {
        val request = GetZalnoZaHistoryRequest(mAlarmApplication.selectedCustomerId, selectedFilters)
        val extra = Bundle()
        // The filter goes in as its integer value under this key, so any reader of these extras
        // must use the same key and convert the value back.
        extra.putInt("alarm_repository_clip_filter_type", clipFilterType.value)
        queueBaseModelRequest(request, extra)
    }

    override fun isUpdateRelevant(requestClass: String?): Boolean {
        // Only responses to GetZalnoZaHistoryRequest count as relevant. A null or any other class
        // name returns false.
        return requestClass == GetZalnoZaHistoryRequest::class.java.canonicalName
    }

    companion object

}
