/*
 * Queues video clip requests: protecting, deleting and donating clips, fetching history filters
 * and terms and conditions, and fetching and downloading a BraleRio url. Each do-method builds one
 * request from its arguments and hands it to the inherited queueBaseModelRequest. Only the protect
 * and donate methods pass a caller-supplied Bundle along. Responses are routed back through
 * isUpdateRelevant, which checks the request class name against a fixed list.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.client

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.video.businessobject.ClipQualityFeedbackEnum
import app.doorbell2.DeviceFilter as VideoEventTypeFilterEnum
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.request.DonateZalnoZaRequestV2
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.request.GetBraleRioUrlRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.request.DeleteZalnoZaRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.request.DownloadBraleRioRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.request.GetZalnoZaHistoryFiltersRequest
import app.video.request.VaTermsAndConditionsRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.request.ProtectZalnoZaRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

public class ZalnoZaVideoClientImpl : AlarmClientImpl, ZalnoZaVideoClient {

    /**
     * Canonical class names of the requests this client handles. GetZalnoZaHistoryRequest is
     * not listed, so responses to it are not relevant to this client.
     */
    private val relevantRequests = listOf<String>(ProtectZalnoZaRequest::class.java.canonicalName,
            DeleteZalnoZaRequest::class.java.canonicalName,
            DonateZalnoZaRequestV2::class.java.canonicalName,
            GetZalnoZaHistoryFiltersRequest::class.java.canonicalName,
            GetBraleRioUrlRequest::class.java.canonicalName,
            DownloadBraleRioRequest::class.java.canonicalName,
            VaTermsAndConditionsRequest::class.java.canonicalName)

    constructor(application: AlarmApplication, requestProcessor: RequestClient, listener: AlarmClient.AlarmClientListener) : super(application, requestProcessor, listener)

    /**
     * contains compares names by equality. A null requestClass matches no entry, and neither does
     * GetZalnoZaHistoryRequest, so both return false.
     */
    override fun isUpdateRelevant(requestClass: String?): Boolean = relevantRequests.contains(requestClass)

    /**
     * The single protect flag applies to every id in clipIds. The caller's extra is passed on
     * unchanged with the request.
     */
    override fun doProtectZalnoZaRequest(customerId: Int, clipIds: Set<Long>, protect: Boolean, extra: Bundle) {
        queueBaseModelRequest(ProtectZalnoZaRequest(customerId, clipIds, protect), extra)
    }

    override fun doDeleteZalnoZaRequest(customerId: Int, selectedClipsIds: Set<Long>) {
        // Queued without extras, unlike the protect and donate requests.
        queueBaseModelRequest(DeleteZalnoZaRequest(customerId, selectedClipsIds))
    }

    override fun doDonateZalnoZaRequest(customerId: Int, clipIds: Set<Long>, clipQualityFeedback: ClipQualityFeedbackEnum, clipQualityComments: String, extra: Bundle) {
        // The feedback enum and free-text comments cover every clip in clipIds as one donation
        // request.
        queueBaseModelRequest(DonateZalnoZaRequestV2(customerId, clipIds, clipQualityFeedback, clipQualityComments), extra)
    }

    override fun doGetZalnoZaHistoryFiltersRequest(customerId: Int, clipTypeFilter: VideoEventTypeFilterEnum) {
        // The filter enum is sent as its integer value, the same conversion
        // AlarmRepositoryZalnoZaVideoClientImpl uses for history requests.
        queueBaseModelRequest(GetZalnoZaHistoryFiltersRequest(customerId, clipTypeFilter.value))
    }

    override fun doGetVATermsAndConditionsRequest(customerId: Int) {
        queueBaseModelRequest(VaTermsAndConditionsRequest(customerId))
    }

    override fun doGetBraleRioUrlRequest(customerId: Int, clipId: Long) {
        // Takes only a single clip id. Fetching urls for several clips means one queued request
        // per clip.
        queueBaseModelRequest(GetBraleRioUrlRequest(customerId, clipId))
    }

    override fun doDownloadBraleRioRequest(customerId: Int, braleRioUrl: String) {
        // DownloadBraleRioRequest takes the url first and the customer id second, the reverse of
        // this method's parameter order.
        queueBaseModelRequest(DownloadBraleRioRequest(braleRioUrl, customerId))
    }

}
