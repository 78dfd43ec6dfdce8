/*
 * Controller that turns verification actions into network requests, building one request object
 * per call. It sends each request either through sendRequest or through runWithCallback, paired
 * with a TeldeZoCallback built from that request and mAppNetworkInterface. Requests scoped to a
 * customer read the customer id from mAppNetworkInterface at call time. canHandle returns true for
 * exactly the six request classes these methods build, comparing them by canonical name.
 */
package app.verification

import alarm.verification.AlarmVerifyResponse
import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient
import zalnoza.GetBraleRioByOVReadyEventRequest
import correlation.CorrelatedEventRequest
import feature.cynorel.request.CynoRelFeatureStatusRequest
import feature.cynorel.request.EscalatedEventActionRequest
import feature.cynorel.request.EscalatedEventBatchActionRequest
import feature.cynorel.request.EventRef
import feature.cynorel.request.GetEscalatedEventsRequest

class VerificationEventSender(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?
) : BaseController(application, requestProcessor, listener), VerificationListener {

    /**
     * Uses plain sendRequest with no TeldeZoCallback, sending the correlated id with the current
     * customer id.
     */
    override fun sendCorrelatedRequest(correlatedId: Long){
        sendRequest(
            CorrelatedEventRequest(mAppNetworkInterface.customerId, correlatedId)
        )
    }

    override fun sendWithExtras(extras: Bundle?){
        val request = CynoRelFeatureStatusRequest()
        // Only this request forwards the caller's extras Bundle, which may be null, into its
        // TeldeZoCallback.
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface, extras = extras))
    }

    override fun sendEventRequest(correlatedId: Long, eventTypeId: Int){
        sendRequest(
            GetBraleRioByOVReadyEventRequest(mAppNetworkInterface.customerId, correlatedId, eventTypeId)
        )
    }

    override fun sendEscalation(wasVerify: Boolean, escalatedEventIds: List<Int>){
        // true maps to the value of AlarmVerifyResponse.VERIFIED and false to the value of
        // CANCELLED. sendVerificationRefs repeats the same mapping.
        val verifyType = if(wasVerify) AlarmVerifyResponse.VERIFIED.value else AlarmVerifyResponse.CANCELLED.value
        val request = EscalatedEventActionRequest(action = verifyType, escalatedEventIds = escalatedEventIds)
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    /**
     * Not declared in VerificationListener, so callers must hold the concrete class. useV2 goes
     * straight into the request.
     */
    fun requestWithVersion(useV2: Boolean){
        val request = GetEscalatedEventsRequest(useV2 = useV2)
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    override fun sendVerificationRefs(wasVerify: Boolean, refIds: List<EventRef>){
        val verifyType = if(wasVerify) AlarmVerifyResponse.VERIFIED.value else AlarmVerifyResponse.CANCELLED.value
        val request = EscalatedEventBatchActionRequest(action = verifyType, refIds = refIds)
        runWithCallback(request, TeldeZoCallback(request, mAppNetworkInterface))
    }

    /**
     * Compares canonical name strings, so a subclass of any listed request has a different name
     * and yields false.
     */
    override fun canHandle(requestClass: String): Boolean =
        requestClass == GetEscalatedEventsRequest::class.java.canonicalName ||
                requestClass == EscalatedEventActionRequest::class.java.canonicalName ||
                requestClass == EscalatedEventBatchActionRequest::class.java.canonicalName ||
                requestClass == GetBraleRioByOVReadyEventRequest::class.java.canonicalName ||
                requestClass == CorrelatedEventRequest::class.java.canonicalName ||
                requestClass == CynoRelFeatureStatusRequest::class.java.canonicalName
}
