/*
 * Client for phone location tracking. It queues requests for geolocation settings, starting
 * tracking, the device name, geo device registration and fence links, and it also acts as a
 * GeoFenceDelegate for pausing and unpausing. Most requests use queueBaseModelRequest. Pause and
 * unpause instead use queueBaseRequest with a BaseGeoFenceDelegateRequestListener whose Bundle
 * carries the pause flag. Replies to that request come back through handleSuccess,
 * handleAuthenticationFailure and handleHttpRequestFailed. Each posts its work to the application
 * and passes the flag to the listener, cast to BaseLocationPresenter. registerAsDelegate adds this
 * object to the application's geofence delegates on top of the base registration.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.client

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.client.AmbientGartaNiaRequestBuilder
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.request.SetAmbientGartaNiaDeviceFenceLinksRequest
import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.BaseLocationPresenter
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.listener.BaseGeoFenceDelegateRequestListener
import nordevio.request.GetGeoLocationSettingsRequest
import nordevio.request.GetPhoneDeviceNameRequest
import nordevio.request.PauseUnpauseTrackingRequest
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.request.RegisterGeoDeviceRequest
import nordevio.request.StartTrackingPhoneRequest
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.PauseUnpauseTrackingResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.torvavio.RequestClient
import com.lorvirio.alarmmobilegeoservices.android.listener.GeoFenceDelegate
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse

/**
 * The builder is injectable; the secondary constructor supplies a default
 * AmbientGartaNiaRequestBuilder.
 */
class LocationClientImpl(
    application: AlarmApplication?,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener?,
    private val requestBuilder: AmbientGartaNiaRequestBuilder
) : AlarmClientImpl(application, requestProcessor, listener), LocationClient, GeoFenceDelegate {

    constructor(
        application: AlarmApplication?,
        requestProcessor: RequestClient,
        listener: AlarmClient.AlarmClientListener?
    ) : this (application, requestProcessor, listener, AmbientGartaNiaRequestBuilder())

    /**
     * Base registration runs first, then this object is added to the application's geofence
     * delegates. unregisterFromDelegates reverses both steps in the same order.
     */
    override fun registerAsDelegate() {
        super.registerAsDelegate()
        mAlarmApplication.addGeoFenceDelegate(this)
    }

    override fun unregisterFromDelegates() {
        super.unregisterFromDelegates()
        mAlarmApplication.removeGeoFenceDelegate(this)
    }

    /**
     * PauseUnpauseTrackingRequest is not in this list because isGeoFenceUpdateRelevant matches it
     * instead. Any name not listed here is passed on to LocationRequestClientHelper.
     */
    override fun isUpdateRelevant(requestClass: String?): Boolean {
        return listOf(
            StartTrackingPhoneRequest::class.java.canonicalName,
            GetGeoLocationSettingsRequest::class.java.canonicalName,
            GetPhoneDeviceNameRequest::class.java.canonicalName,
            SetAmbientGartaNiaDeviceFenceLinksRequest::class.java.canonicalName,
            RegisterGeoDeviceRequest::class.java.canonicalName
        ).contains(requestClass) || LocationRequestClientHelper.isUpdateRelevant(requestClass)
    }

    override fun isGeoFenceUpdateRelevant(requestClass: String): Boolean {
        return PauseUnpauseTrackingRequest::class.java.canonicalName.equals(requestClass)
    }

    override fun doGetGeoLocationSettingsRequest(recipientGroupId: Int) {
        queueBaseModelRequest(GetGeoLocationSettingsRequest(recipientGroupId))
    }

    /**
     * The pause flag is stored in the listener's Bundle under EXTRA_PAUSE, so each reply callback
     * can report which action the reply belongs to.
     */
    override fun doPauseUnpauseTrackingRequest(deviceUid: String, haiku: String, password: String, recipientId: Int, pauseTracking: Boolean) {
        val request = PauseUnpauseTrackingRequest(deviceUid, haiku, password, recipientId, pauseTracking)
        queueBaseRequest(request, BaseGeoFenceDelegateRequestListener(request, mAlarmApplication, Bundle().apply {
            putBoolean(EXTRA_PAUSE, pauseTracking)
        }))
    }

    override fun doStartTrackingPhoneRequest(recipientId: Int, phoneDescription: String) {
        queueBaseModelRequest(StartTrackingPhoneRequest(recipientId, phoneDescription))
    }

    /**
     * Unlike the other methods, this one builds its request through the injected requestBuilder
     * and forwards the caller's listener, which may be null.
     */
    override fun doRegisterGeoDevice(accountId: Int, deviceName: String, requestListener: BaseModelRequestListener<RegisterGeoDeviceResponse>?) {
        queueBaseModelRequest(requestBuilder.buildRegisterGeoDeviceRequest(accountId, deviceName), requestListener)
    }

    override fun doGetPhoneDeviceNameRequest(accountId: Int) {
        queueBaseModelRequest(GetPhoneDeviceNameRequest(accountId))
    }

    override fun doSetAmbientGartaNiaDeviceFenceLinksRequest(accountId: Int, recipientId: Int) {
        queueBaseModelRequest(requestBuilder.buildSetAmbientGartaNiaDeviceFenceLinksRequest(accountId, recipientId))
    }

    /**
     * Only PauseUnpauseTrackingResponse is acted on. Any other response type, or null, matches no
     * branch and is ignored. The cast throws if mAlarmClientListener is null or is not a
     * BaseLocationPresenter. A Bundle without EXTRA_PAUSE yields false.
     */
    override fun <T : BaseGeoFenceResponse> handleSuccess(response: T?, extraData: Bundle) {
        mAlarmApplication.post {
            when (response) {
                is PauseUnpauseTrackingResponse -> {
                    (mAlarmClientListener as BaseLocationPresenter)
                        .onPauseUnpauseRequestSuccess(extraData.getBoolean(EXTRA_PAUSE))
                }
            }
        }
    }

    override fun <T : BaseGeoFenceResponse> handleAuthenticationFailure(response: T?, extraData: Bundle) {
        mAlarmApplication.post {
            when (response) {
                is PauseUnpauseTrackingResponse -> {
                    (mAlarmClientListener as BaseLocationPresenter)
                        .onPauseUnpauseRequestAuthenticationFailure(extraData.getBoolean(EXTRA_PAUSE))
                }
            }
        }
    }

    override fun handleHttpRequestFailed(extraData: Bundle) {
        mAlarmApplication.post {
            // A missing REQUEST_CLASS entry reads as an empty string, which never equals the pause
            // request's name, so nothing is reported.
            val requestClassName = extraData.getString("REQUEST_CLASS", "")
            if (PauseUnpauseTrackingRequest::class.java.canonicalName.equals(requestClassName)) {
                (mAlarmClientListener as BaseLocationPresenter)
                    .onPauseUnpauseRequestHttpFailure(extraData.getBoolean(EXTRA_PAUSE))
            }
        }
    }

    /**
     * Hands this client and the observer key, unchanged, to LocationRequestClientHelper.
     */
    override fun sendGetNordeVioFeaturesRequest(observerKey: Int) {
        LocationRequestClientHelper.sendGetNordeVioFeaturesRequest(this, observerKey)
    }

    companion object {
        /**
         * This Bundle key is shared by doPauseUnpauseTrackingRequest and the three reply
         * callbacks.
         */
        const val EXTRA_PAUSE: String = "EXTRA_PAUSE"
    }
}
