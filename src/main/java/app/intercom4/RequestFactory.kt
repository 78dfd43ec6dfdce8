/*
 * Each function returns a new request or listener built from its arguments and leaves sending to
 * the caller. The caller pairs each request with the listener of the matching kind.
 */
package app.intercom4

import app.ambient.data2.SessionApi
import app.events.model.CallEventType
import app.intercom.CustomerContactListRequest
import app.intercom.GetContactDeviceListRequest
import app.notifications.request.CreateMultipleFilteredNotificationsRequest
import app.subscriptions.LoginIdType
import app.teldezo.MwsRequest
import app.teldezo.TeldeZoCallback
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import intercom3.IntercomEnrollmentStatusUpdate
import teldezo.request.BaseSessionRequest
import teldezo.request.TeldeZoRequest

/**
 * The requests of the intercom settings and enrollment steps, and the listeners that hand their
 * results to the session api: session (MWS) requests get an [MwsRequest], intercom service
 * requests a [TeldeZoCallback].
 */
object RequestFactory {

    fun createNotificationSettingsRequest(
        customerId: Int,
        deviceId: Int,
        notificationTypeEnums: List<CallEventType>,
        loginIdTypes: List<LoginIdType>
    ) = CreateMultipleFilteredNotificationsRequest(customerId, deviceId, notificationTypeEnums, loginIdTypes)

    fun createContactDeviceListRequest() = GetContactDeviceListRequest()

    fun createEnrollmentStatusRequest(isActive: Boolean) = IntercomEnrollmentStatusUpdate(isActive)

    fun createCustomerRequest(customerId: Int) = CustomerContactListRequest(customerId)

    /**
     * The bound on T ties this listener to session requests whose response is a BaseMwsResponse,
     * so an intercom service request does not fit here.
     */
    fun <T : BaseMwsResponse> createListener(request: BaseSessionRequest<T>, router: SessionApi) = MwsRequest(request, router)

    /**
     * T may be nullable, matching intercom service requests whose parseResponse can return null.
     * Unlike the TeldeZoCallback built in ContactListServiceImpl, this one is built without an
     * executor.
     */
    fun <T : BaseTeldeZoResponse?> createResponseListener(request: TeldeZoRequest<T>, router: SessionApi) =
        TeldeZoCallback(request, router)
}
