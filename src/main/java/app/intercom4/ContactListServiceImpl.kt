package app.intercom4

import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.intercom.IntercomAcceptCallRequest
import app.intercom.IntercomDeclineCallRequest
import app.intercom.IntercomEndCallRequest
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient

/**
 * Answers an incoming intercom call for the doorbell stream: declines it, or accepts it on this
 * mobile device. The outcome reaches the view through the session api.
 */
class ContactListServiceImpl(
    api: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(api, requestProcessor, listener) {

    fun requestCallReject(callId: Long) {
        IntercomDeclineCallRequest(callId).also {
            runWithCallback(it, TeldeZoCallback(it, router, executor))
        }
    }

    fun requestCallStart(callId: Long, mobileDeviceUid: String) {
        IntercomAcceptCallRequest(callId, mobileDeviceUid).also {
            runWithCallback(it, TeldeZoCallback(it, router, executor))
        }
    }

    /**
     * Ends the call. With acceptFirst the call is first accepted on this device, as when the door
     * was buzzed open from the call's notification, so it ends as an answered call.
     */
    fun requestCallEnd(callId: Long, acceptFirst: Boolean, mobileDeviceUid: String) {
        if (acceptFirst) {
            requestCallStart(callId, mobileDeviceUid)
        }
        IntercomEndCallRequest(callId).also {
            runWithCallback(it, TeldeZoCallback(it, router, executor))
        }
    }

    override fun canHandle(requestClass: String): Boolean =
        requestClass == IntercomDeclineCallRequest::class.java.canonicalName ||
            requestClass == IntercomAcceptCallRequest::class.java.canonicalName ||
            requestClass == IntercomEndCallRequest::class.java.canonicalName
}
