/*
 * Sends intercom settings requests for notification types, the reader list, the active state and
 * the contact list, all built by the injected requestProvider. There are two dispatch paths.
 * Notification and contact list requests go through sendRequestWithCallback with createListener.
 * Reader list and active-state requests go through runWithCallback with createResponseListener. In
 * each case the request is built first, so the same instance reaches both the send call and its
 * listener. canHandle then accepts responses by the canonical name of four request classes.
 */
package app.intercom.settings

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.events.model.CallEventType
import app.intercom.CustomerContactListRequest
import app.intercom.GetContactDeviceListRequest
import app.intercom4.RequestFactory
import intercom3.IntercomEnrollmentStatusUpdate
import app.notifications.request.CreateMultipleFilteredNotificationsRequest
import app.torvavio.RequestClient
import app.subscriptions.LoginIdType

/**
 * Controller that loads and mutates the reader/contact information
 * and notification types used in settings.
 *
 * @constructor
 *
 * @param application the application
 * @param requestProcessor the request processor
 * @param listener the listener for the request
 */
class IntercomSettingsPresenter(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestProvider: RequestFactory = RequestFactory
) : BaseController(
    application,
    requestProcessor,
    listener
), IntercomSettingsActions {

    /**
     * @inheritdoc
     */
    override fun updateNotificationTypes(notificationTypeEnums: List<CallEventType>, deviceId: Int) {
        // Every notification request is scoped to the router's customer ID and asks only for
        // LoginIdType.LOGIN_ID.
        requestProvider.createNotificationSettingsRequest(
            customerId = router.customerId,
            deviceId = deviceId,
            notificationTypeEnums = notificationTypeEnums,
            loginIdTypes = listOf(LoginIdType.LOGIN_ID)
        ).let {
            sendRequestWithCallback(it, requestProvider.createListener(it, router))
        }
    }

    /** @inheritdoc */
    override fun loadReaderList() {
        requestProvider.createContactDeviceListRequest().also {
            runWithCallback(it, requestProvider.createResponseListener(it, router))
        }
    }

    /** @inheritdoc */
    override fun setActive(isActive: Boolean) {
        requestProvider.createEnrollmentStatusRequest(isActive).also {
            runWithCallback(it, requestProvider.createResponseListener(it, router))
        }
    }

    /** @inheritdoc */
    override fun loadContactList() {
        // Keyed by the router's customer ID, the same as the notification request.
        requestProvider.createCustomerRequest(customerId = router.customerId).let {
            sendRequestWithCallback(it, requestProvider.createListener(it, router))
        }
    }

    /** @inheritdoc */
    override fun canHandle(requestClass: String): Boolean {
        // Matching is exact string equality on canonical names, so any other class, subclasses
        // included, returns false.
        return requestClass == IntercomEnrollmentStatusUpdate::class.java.canonicalName
                || requestClass == CreateMultipleFilteredNotificationsRequest::class.java.canonicalName
                || requestClass == GetContactDeviceListRequest::class.java.canonicalName
                || requestClass == CustomerContactListRequest::class.java.canonicalName
    }
}
