/*
 * Forwards selected web-service and geofence responses to the handleUpdate lambda passed in at
 * construction. isUpdateRelevant and isGeoFenceUpdateRelevant decide relevance by comparing a
 * request tag with the canonical class names of known request types. handleUpdate and
 * handleSuccess pass only the response to the lambda and drop the bundle. Every other callback is
 * implemented as a no-op.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model

import android.os.Bundle

import ambient.requests.AddGartaNiaEventRequest
import ambient.requests.GetGartaNiaDataRequest
import ambient.requests.SetGartaNiaPermissionsRequest
import nordevio.request.FenceCrossedRequest
import nordevio.request.StartTrackingPhoneRequest
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate
import teldezo.request.BaseSessionRequest
import app.webservice.request.GetDashboardRequest
import notification.request.GetPushNotificationSettingsRequest
import notification.request.UberPausePushNotificationsRequest
import notification.request.UberSubscribeToPushNotificationsRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobilegeoservices.android.listener.GeoFenceDelegate
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse

class AmbientManagerModelDelegate(private val handleUpdate: (Any?) -> Unit) : ModelDelegate, GeoFenceDelegate {

    companion object {
        /**
         * Tags are matched against these canonical class names by exact string equality, so a null
         * tag, or a tag naming any other request type, is not relevant.
         */
        private val RELEVANT_REQUESTS = listOf(
            GetDashboardRequest::class.java.canonicalName,
            AddGartaNiaEventRequest::class.java.canonicalName,
            UberSubscribeToPushNotificationsRequest::class.java.canonicalName,
            UberPausePushNotificationsRequest::class.java.canonicalName,
            StartTrackingPhoneRequest::class.java.canonicalName,
            SetGartaNiaPermissionsRequest::class.java.canonicalName,
            GetGartaNiaDataRequest::class.java.canonicalName,
            GetPushNotificationSettingsRequest::class.java.canonicalName
        )
    }

    override fun isUpdateRelevant(requestTag: String?): Boolean {
        return RELEVANT_REQUESTS.contains(requestTag)
    }

    /**
     * Polling results, HTTP failures, request lifecycle events, missing connection and retry
     * dialog outcomes are deliberately ignored; only handleUpdate and handleSuccess reach the
     * lambda.
     */
    override fun <T : BaseMwsResponse?> uberPollingSucceeded(baseResponse: T, bundle: Bundle?) {

    }

    override fun <T : BaseMwsResponse?> uberPollingTimedOut(response: T, bundle: Bundle?) {

    }

    override fun handleHttpRequestFailed(bundle: Bundle?) {

    }

    override fun handlePollingStarted(bundle: Bundle?) {

    }

    override fun doRequestFinished(bundle: Bundle?) {

    }

    override fun <T : BaseMwsResponse?> handleUpdate(baseResponse: T, bundle: Bundle?) {
        // T is nullable, so the lambda can receive null; the bundle is discarded.
        handleUpdate.invoke(baseResponse)
    }

    override fun <T : BaseGeoFenceResponse?> handleAuthenticationFailure(response: T, bundle: Bundle?) {

    }

    override fun <T : BaseSessionRequest<*>?> handleNoConnection(request: T) {

    }

    override fun onRetryDialogConfirmed(requestTag: String?) {

    }

    override fun onRetryDialogCanceled(requestTag: String?) {

    }

    override fun isGeoFenceUpdateRelevant(requestTag: String?): Boolean {
        // Only fence-crossed requests count as geofence updates; a null tag compares unequal and
        // yields false.
        return FenceCrossedRequest::class.java.canonicalName == requestTag
    }

    override fun <T : BaseGeoFenceResponse?> handleSuccess(baseGeoFenceResponse: T, skipRefresh: Bundle?) {
        // Despite its name, skipRefresh is a Bundle, and it is ignored here.
        handleUpdate.invoke(baseGeoFenceResponse)
    }
}
