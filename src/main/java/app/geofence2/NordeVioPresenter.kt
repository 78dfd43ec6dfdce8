/*
 * Maps ServiceRequestView calls to network requests and routes pause and unpause tracking results
 * back to the view. Most methods wrap one request in sendRequest. login instead runs
 * PauseUnpauseTrackingRequest with a NetworkResponseCallback bound to nordeVioManager and a Bundle
 * holding the pause flag. The presenter adds itself as a delegate of nordeVioManager in onResume
 * and removes itself in onPause. Each result callback posts to mvpHandler before casting the view
 * to PauseListener, so setNordeVioManager must run first and the view must implement
 * PauseListener.
 */
package app.geofence2

import app.alarmmode.location4.GetAlarmModeLocationSettingsRequest
import android.os.Bundle
import gartania.GartaNiaRequestBuilder
import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import ambient.requests.SetDeviceFenceLinksRequest
import app.ambient.data3.ResponseRouter
import nordevio.request.GetAllFencesForCustomerRequest
import nordevio.request.GetGeoLocationSettingsRequest
import nordevio.request.GetPhoneDeviceNameRequest
import nordevio.request.PauseUnpauseTrackingRequest
import nordevio.request.RegisterGeoDeviceRequest
import nordevio.request.StartTrackingPhoneRequest
import nordevio.request.UpdatePhoneDeviceNameRequest
import app.network.callback.NetworkResponseCallback
import app.ambient.presenter.PauseListener
import app.torvavio.RequestClient
import app.response.ResponseCallback
import app.geofence.Counter
import app.fence.parse.EmptyState
import app.threading.MainThreadExecutor
import app.threading.MainThreadHandler2
import app.util4.DeviceInfo
import app.webservice.request.GetPushNotificationSettingsRequest

/**
 * requestBuilder supplies the request for deleteGartaNia, and mvpHandler runs every view callback
 * from onDataReceived, onResponseAccepted and onResponseRejected.
 */
class NordeVioPresenter(
        application: AlarmAppContract?,
        requestProcessor: RequestClient,
        listener: ViewDispatcher?,
        private val requestBuilder: GartaNiaRequestBuilder = GartaNiaRequestBuilder(),
        private val mvpHandler: MainThreadExecutor = MainThreadHandler2()
): BaseController(application,
        requestProcessor,
        listener),
        ServiceRequestView,
        ResponseCallback
{
    // Unset until setNordeVioManager runs. onResume, onPause or login before then throw
    // UninitializedPropertyAccessException.
    private lateinit var nordeVioManager: ResponseRouter

    // Three-argument form: a new GartaNiaRequestBuilder, and mvpHandler falls back to a new
    // MainThreadHandler2.
    constructor(
            application: AlarmAppContract?,
            requestProcessor: RequestClient,
            listener: ViewDispatcher?
    ) : this(application, requestProcessor, listener, GartaNiaRequestBuilder())

    // The request is whatever the injected requestBuilder builds from the two ids, so a builder
    // passed to the constructor decides what is sent.
    override fun deleteGartaNia(customerId: Int, gartaNiaId: Int) {
        sendRequest(requestBuilder.createGetDataRequest(customerId, gartaNiaId))
    }

    // Sends the alarm mode location settings request, one of the classes isRequestSupported lists.
    override fun activateService(customerId: Int) {
        sendRequest(
            GetAlarmModeLocationSettingsRequest(
                customerId = customerId
            )
        )
    }

    // Sends the request for all fences of the customer.
    override fun requestDeviceInfo(customerId: Int) {
        sendRequest(
            GetAllFencesForCustomerRequest(
                customerId
            )
        )
    }

    // A missing REQUEST_CLASS key reads as "" and matches no branch, so nothing reaches the view.
    // Only PauseUnpauseTrackingRequest is handled, with EXTRA_PAUSE read as false when it is
    // absent.
    override fun onDataReceived(extraData: Bundle) {
        mvpHandler.post {
            when (extraData.getString("REQUEST_CLASS", "")) {
                PauseUnpauseTrackingRequest::class.java.canonicalName -> {
                    (view as PauseListener).onPauseSynced(extraData.getBoolean("EXTRA_PAUSE"))
                }
            }
        }
    }

    // super.onResume runs first, and only then does the presenter register with nordeVioManager;
    // onPause undoes both steps in the same order.
    override fun onResume() {
        super.onResume()
        nordeVioManager.addDelegate(this)
    }

    // Sends PauseUnpauseTrackingRequest through runWithCallback rather than sendRequest, so the
    // result reaches nordeVioManager together with the extras.
    override fun login(deviceUid: String, haiku: String, password: String, customerId: Int, pause: Boolean) {
        val task = PauseUnpauseTrackingRequest(
            deviceUid,
            haiku,
            password,
            customerId,
            pause
        )
        // The pause flag travels in the extras so that onResponseAccepted, onResponseRejected and
        // onDataReceived can hand it to the view under EXTRA_PAUSE.
        val extras = Bundle().apply {
            putBoolean("EXTRA_PAUSE", pause)
        }
        // NetworkResponseCallback gets the task, the current nordeVioManager and the extras, and
        // is created anew on each call.
        runWithCallback(
            task,
            NetworkResponseCallback(
                task,
                nordeVioManager,
                extras
            )
        )
    }

    // getUpdatedNotifications is passed through unchanged as the request's second argument.
    override fun updateNotifications(customerId: Int, getUpdatedNotifications: Boolean) {
        sendRequest(
            GetPushNotificationSettingsRequest(
                customerId,
                getUpdatedNotifications
            )
        )
    }

    // Only an EmptyState response acts, calling onPauseRequested with the pause flag from the
    // extras; any other Counter type is ignored.
    override fun <T: Counter> onResponseAccepted(response: T, extraData: Bundle) {
        mvpHandler.post {
            when (response) {
                is EmptyState -> {
                    (view as PauseListener).onPauseRequested(extraData.getBoolean("EXTRA_PAUSE"))
                }
            }
        }
    }

    // Mirrors onResponseAccepted: an EmptyState response calls onPauseChanged instead, and other
    // response types are ignored.
    override fun <T: Counter> onResponseRejected(response: T, extraData: Bundle) {
        mvpHandler.post {
            when (response) {
                is EmptyState -> {
                    (view as PauseListener).onPauseChanged(extraData.getBoolean("EXTRA_PAUSE"))
                }
            }
        }
    }

    // The device name comes from DeviceInfo at the moment of the call, not from the caller.
    override fun registerPhone(customerId: Int) {
        sendRequest(
            RegisterGeoDeviceRequest(
                customerId,
                DeviceInfo.getDeviceName()
            )
        )
    }

    // Sends the geolocation settings request for the customer.
    override fun removeDevice(customerId: Int) {
        sendRequest(
            GetGeoLocationSettingsRequest(
                customerId
            )
        )
    }

    // Named arguments map deviceName to address and usePushName to isUpdatingFromGeo.
    override fun renameDevice(customerId: Int, deviceName: String, usePushName: Boolean) {
        sendRequest(
            UpdatePhoneDeviceNameRequest(
                customerId = customerId,
                address = deviceName,
                isUpdatingFromGeo = usePushName
            )
        )
    }

    // Sends StartTrackingPhoneRequest carrying the customer id and the description text.
    override fun setPhoneDescription(customerId: Int, phoneDescription: String) {
        sendRequest(
            StartTrackingPhoneRequest(
                customerId,
                phoneDescription
            )
        )
    }

    // Goes through FenceRequestFactory, so the class sent here is the same one that
    // isRequestSupported accepts through isCustomerRequest.
    override fun requestStatus(customerId: Int) {
        sendRequest(
            FenceRequestFactory.createCustomerRequest(customerId)
        )
    }

    // Replacing the manager after onResume leaves this presenter registered on the previous one,
    // because only onPause removes it, and onPause acts on the new one.
    override fun setNordeVioManager(nordeVioManager: ResponseRouter) {
        this.nordeVioManager = nordeVioManager
    }

    // Removes the delegate from whichever manager is set now, after super.onPause.
    override fun onPause() {
        super.onPause()
        nordeVioManager.removeDelegate(this)
    }

    // True only for PauseUnpauseTrackingRequest, the one class whose results come back through
    // onDataReceived.
    override fun canHandle(requestClass: String) =
            PauseUnpauseTrackingRequest::class.java.canonicalName == requestClass

    // Builds the list anew on each call and checks it by canonical name.
    // PauseUnpauseTrackingRequest is absent from the list and is answered by canHandle instead.
    override fun isRequestSupported(requestClass: String): Boolean =
            arrayListOf(
                    StartTrackingPhoneRequest::class.java.canonicalName,
                    GetGeoLocationSettingsRequest::class.java.canonicalName,
                    GetPushNotificationSettingsRequest::class.java.canonicalName,
                    RegisterGeoDeviceRequest::class.java.canonicalName,
                    SetDeviceFenceLinksRequest::class.java.canonicalName,
                    GetPhoneDeviceNameRequest::class.java.canonicalName,
                    UpdatePhoneDeviceNameRequest::class.java.canonicalName,
                    GetAlarmModeLocationSettingsRequest::class.java.canonicalName,
                    GetAllFencesForCustomerRequest::class.java.canonicalName
            ).contains(requestClass) || FenceRequestFactory.isCustomerRequest(requestClass)

    companion object
}
