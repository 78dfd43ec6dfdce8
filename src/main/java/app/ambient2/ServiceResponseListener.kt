/*
 * Bridges web-service response dispatch to a single callback. showResultWithState and
 * onResponseRejected pass their response object to handleUpdate, and every other listener or
 * callback method does nothing. Filtering uses two independent checks: canHandle matches against a
 * list of request class names, and isRequestSupported matches one fence-crossing request.
 */
package app.ambient2

import android.os.Bundle
import app.response.ResponseCallback
import app.response.dispatch.TellaDorListener
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import app.webservice.request.GetDashboardRequest
import app.webservice.request.UberPausePushNotificationsRequest
import app.webservice.request.UberSubscribePushNotificationsRequest
import app.webservice.request.GetPushNotificationSettingsRequest
import app.geofence.Counter
import app.http.HttpException2
import ambient.requests.AddGartaNiaEventRequest
import ambient.requests.GetGartaNiaDataRequest
import ambient.requests.SetGartaNiaPermissionsRequest
import nordevio.request.FenceCrossedRequest
import nordevio.request.StartTrackingPhoneRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class ServiceResponseListener(private val handleUpdate: (Any) -> Unit) :
    TellaDorListener,
    ResponseCallback {

    companion object {
        /**
         * Canonical names are compared as strings in canHandle; canonicalName can be null for
         * local or anonymous classes, hence the nullable element type.
         */
        private val supportedRequestClasses: List<String?> = listOf(
            GetDashboardRequest::class.java.canonicalName,
            AddGartaNiaEventRequest::class.java.canonicalName,
            UberSubscribePushNotificationsRequest::class.java.canonicalName,
            UberPausePushNotificationsRequest::class.java.canonicalName,
            StartTrackingPhoneRequest::class.java.canonicalName,
            SetGartaNiaPermissionsRequest::class.java.canonicalName,
            GetGartaNiaDataRequest::class.java.canonicalName,
            GetPushNotificationSettingsRequest::class.java.canonicalName
        )
    }

    /**
     * Left empty, like the other UI hooks below; this listener only forwards responses and never
     * shows UI.
     */
    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {}

    override fun showFragmentWithState(extra: Bundle) {}

    override fun <T : ResponseBase> showResultWithState(
        response: T,
        extraState: Bundle
    ) {
        // Successful results arrive here; the response is handed over unchanged, and extraState is
        // ignored.
        handleUpdate(response)
    }

    override fun onDataReceived(extraData: Bundle) {}

    override fun canHandle(requestClass: String): Boolean {
        // This is an exact string match, so a subclass or a nested class of a listed request does
        // not match.
        return supportedRequestClasses.contains(requestClass)
    }

    /**
     * Separate from canHandle: this accepts only FenceCrossedRequest, and the two checks
     * share no list.
     */
    override fun isRequestSupported(requestClass: String): Boolean {
        return FenceCrossedRequest::class.java.canonicalName == requestClass
    }

    override fun <T : WebRequest<*>> showDialogWithListener(
        request: T,
        httpException: HttpException2
    ) {}

    override fun <T : Counter> onResponseAccepted(
        response: T,
        extraData: Bundle
    ) {}

    override fun <T : Counter> onResponseRejected(
        response: T,
        extraData: Bundle
    ) {
        // Rejected responses reach the same callback as successful results, so handleUpdate can
        // tell them apart only by type; accepted responses are dropped.
        handleUpdate(response)
    }

    override fun <T : BaseMwsResponse> showWebServiceResult(
        response: T,
        extraState: Bundle
    ) {}

    override fun showMessage(message: String) {}

    override fun restoreState(savedInstanceState: Bundle) {}

    override fun <T : BaseMwsResponse> showWebServiceProgress(
        response: T,
        extraState: Bundle
    ) {}
}
