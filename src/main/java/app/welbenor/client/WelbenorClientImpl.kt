/*
 * Implements WelbenorClient on top of BaseController and uses WelbenorRequestBuilder to turn each
 * call's arguments into a request object. Suspend calls hand that request to getServiceCaller()
 * and return the reply. Every other call pairs the request with a WelbenorLocationRequest wrapper
 * bound to router and passes both to runWithCallback, so its result does not come back as a return
 * value. sendRequestWithBundle and refreshNotifications instead wrap their requests in an
 * MwsRequest. canHandle limits the request classes this controller accepts to a fixed list of
 * canonical names.
 */
package app.welbenor.client

import android.os.Bundle

import app.alarm.model.PelreRelCreateAlarmModel
import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import app.welbenor.locations.CreateWelbenorAlarmRequest
import app.welbenor.locations.GetWelbenorProfileRequest
import app.welbenor.requests.ResendOtpRequest
import app.welbenor.requests.UpdateWelbenorProfileRequest
import app.welbenor.requests.ValidatePhoneNumberRequest
import app.welbenor.requests.VerifyOtpRequest
import app.wellelin.GetWelbenorAccountStatusRequest
import app.cyvelin.WelbenorAlarmEventRequest
import welbenor.notes.requests.CreateWelbenorNoteRequest
import welbenor.notes.requests.DeleteWelbenorNoteRequest
import welbenor.notes.requests.GetWelbenorNotesRequest
import app.torvavio.RequestClient
import app.timeline.model.NoteModel
import app.webservice.request.GetPushNotificationSettingsRequest
import app.webservice.coroutine.CoroutineResponse

import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.GetCountriesInfoResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response.GetSupportedCountriesResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetAllPelreRelCheckInResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelEmergencyContact

import nordevio.request.GetGeoLocationSettingsRequest
import welbenor.requests.DeleteEmergencyContactRequest
import welbenor.requests.GetSubscriptionsRequest
import welbenor.requests.UpdateEmergencyContactRequest
import welbenor.requests.UpdateSubscriptionStatusRequest
import wellelin.CancelWelbenorAlarmRequest
import wellelin.UpdateWelbenorAlarmLocationRequest
import wellelin.VerifyWelbenorAlarmPinRequest

/**
 * Implementation/client for communicating with the Welbenor API.
 */
class WelbenorClientImpl(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    coroutinesSyncResponseHandler: SuspendingRequestExecutor = SuspendingRequestExecutor(
        appNetworkInterface,
        requestProcessor
    ),
    private val requestBuilder: WelbenorRequestBuilder = WelbenorRequestBuilder(),
) : BaseController(appNetworkInterface, requestProcessor, listener, coroutinesSyncResponseHandler),
    WelbenorClient {

    override fun requestWelbenorCancel() {
       val request = requestBuilder.buildWelbenorCancelRequest()
       // The same request object is passed twice: once as itself, and once inside the
       // WelbenorLocationRequest that buildLocationRequest wraps around it with router as the
       // session. All the other runWithCallback calls in this class follow this pattern.
       runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * Suspends on getServiceCaller() until the GetAllCheckInsRequest reply arrives, then returns
     * that reply unchanged.
     */
    override suspend fun getAllCheckIns(): GetAllPelreRelCheckInResponse =
        getServiceCaller().sendTeldeZoRequest(requestBuilder.buildGetCheckInRequest())

    /**
     * pageSize and offset pass straight to GetWelbenorNotesRequest in that order. A caller that
     * omits offset gets the interface default of 0.
     */
    override fun getWelbenorNotes(pageSize: Int, offset: Int) {
        val request = requestBuilder.buildNotesPageRequest(pageSize, offset)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * This call and getGeoLocationSettings are the only suspend calls here that use
     * sendMwsRequest. All the others use sendTeldeZoRequest or sendTeldeZoRequestWithResult.
     */
    override suspend fun getCountriesInfo(customerId: Int): GetCountriesInfoResponse {
        val request = requestBuilder.buildCountriesInfoRequest(customerId)
        return getServiceCaller().sendMwsRequest(request)
    }

    override fun verifyAlarmPin(alarmPin: String) {
        val request = requestBuilder.buildPinVerificationRequest(alarmPin)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * The number and countryId go into a ValidatePhoneNumberRequest in that order. The outcome
     * goes through runWithCallback rather than being returned.
     */
    override fun verifyPhoneNumber(phoneNumber: String, countryId: Int) {
        val request = requestBuilder.buildPhoneVerificationRequest(
            phoneNumber, countryId)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * Wraps the pass code in a VerifyOtpRequest and sends it through the same callback path.
     */
    override fun verifyPassCode(passCode: String) {
        val request = requestBuilder.buildPassCodeRequest(passCode)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * Sends a GetWelbenorProfileRequest and returns its reply typed as GetPelreRelProfileResponse.
     */
    override suspend fun getPelreRelProfile(): GetPelreRelProfileResponse =
        getServiceCaller().sendTeldeZoRequest(requestBuilder.buildPelreRelProfileRequest())

    override suspend fun getSupportedCountries(): GetSupportedCountriesResponse =
        getServiceCaller().sendTeldeZoRequest(requestBuilder.buildSupportedCountriesRequest())

    override suspend fun getGeoLocationSettings(customerId: Int): GetGeoLocationSettingsResponse =
        getServiceCaller().sendMwsRequest(requestBuilder.buildGeoLocationRequest(customerId))

    /**
     * This path differs from the other plain calls: the request is built inline rather than by
     * requestBuilder, and its wrapper is an MwsRequest set as the listener, not a
     * WelbenorLocationRequest.
     */
    override fun sendRequestWithBundle(
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        bundle: Bundle,
    ) {
        // This resolves to the two-argument sendRequestWithBundle overload, not back to this
        // method, because the argument count differs. apply returns the request itself, so the
        // MwsRequest listener, built around that request and router, is set before the request is
        // sent. The customer id comes from router, not from a parameter.
        sendRequestWithBundle(
            GetWelbenorAccountStatusRequest(router.customerId, suppressServerErrorMessage, forceServerError)
                .apply { setListener(MwsRequest(this, router)) },
            bundle
        )
    }

    /**
     * The note model goes unchanged into a CreateWelbenorNoteRequest, which is then sent through
     * runWithCallback.
     */
    override fun createWelbenorNote(model: NoteModel) {
        val request = requestBuilder.buildNoteRequest(model)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    override fun submitProfile(model: WelbenorProfileModel) {
        val request = requestBuilder.buildProfileRequest(model)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    override fun submitRequest(model: PelreRelCreateAlarmModel) {
        // Sends a CreateWelbenorAlarmRequest built from the model.
        val request = requestBuilder.buildCheckInRequest(model)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * Builds the same UpdateWelbenorProfileRequest as submitProfile. Here the call suspends for
     * the reply instead of going through runWithCallback.
     */
    override suspend fun updateWelbenorProfile(model: WelbenorProfileModel): UpdateWelbenorProfileResponse {
        val request = requestBuilder.buildProfileRequest(model)
        return getServiceCaller().sendTeldeZoRequest(request)
    }

    /**
     * profileLoginId and accountStatus go into an UpdateSubscriptionStatusRequest in that order.
     * accountStatus is passed through without any check here.
     */
    override fun updateAccountStatus(profileLoginId: Int, accountStatus: String) {
        val request = requestBuilder.buildAccountStatusRequest(profileLoginId, accountStatus)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * This is the only call here that uses sendTeldeZoRequestWithResult, so the caller gets a
     * CoroutineResponse wrapper instead of the bare reply. The contact model goes into an
     * UpdateEmergencyContactRequest.
     */
    override suspend fun savePelreRelContact(
        model: PelreRelEmergencyContact,
    ): CoroutineResponse<UpdateWelbenorProfileResponse> {
        val request = requestBuilder.buildEmergencyContactSaveRequest(model)
        return getServiceCaller().sendTeldeZoRequestWithResult(request)
    }

    override suspend fun updateEmergencyContact(emergencyContactId: Int)
            : UpdateWelbenorProfileResponse {
        // Sends whatever buildEmergencyContactRequest builds from the id alone and returns the
        // reply typed as UpdateWelbenorProfileResponse.
        return getServiceCaller().sendTeldeZoRequest(
            requestBuilder.buildEmergencyContactRequest(emergencyContactId))
    }

    override fun deleteWelbenorNote(noteId: Int) {
        // noteId goes into a DeleteWelbenorNoteRequest, and the result arrives through
        // runWithCallback.
        val request = requestBuilder.buildDeleteNoteRequest(noteId)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * Provides the alarmId and the alarmPin value to the API in order to cancel
     * a Welbenor alarm.
     */
    override fun submitAlarmPin(alarmId: Int, alarmPin: String) {
        // Sends a CancelWelbenorAlarmRequest carrying both values. verifyAlarmPin, by contrast,
        // sends the pin alone in a VerifyWelbenorAlarmPinRequest.
        val request = requestBuilder.buildAlarmRequest(alarmId, alarmPin)
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    override fun resetWelbenorSetup() {
        val request = requestBuilder.buildGetCheckInRequestForReset()
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * Sends the location update request to the server.
     *
     * @param alarmId   The ID of the alarm to update.
     * @param latitude  New latitude value.
     * @param longitude New longitude value.
     */
    override fun sendAlarmLocation(alarmId: Int, latitude: Double, longitude: Double) {
        // alarmId, latitude and longitude pass unchanged, in that order, to
        // UpdateWelbenorAlarmLocationRequest. No range check is made on the coordinates here.
        val request = requestBuilder.buildAlarmLocationRequest(alarmId, latitude, longitude)
        // Wraps the request with buildLocationRequest instead of buildTeldeZoRequest, so it gets
        // a WelbenorLocationRequest wrapper rather than the one every other callback call here
        // uses.
        runWithCallback(request, requestBuilder.buildLocationRequest(request, router))
    }

    /**
     * Implemented to ensure we *only* handle specific requests within this class.
     */
    override fun canHandle(requestClass: String): Boolean {
        // Each call builds a fresh list and looks for an exact string match. A subclass of a
        // listed request has its own canonical name, so it returns false, as does any request
        // class left out of this list.
        return listOf(
                GetWelbenorAccountStatusRequest::class.java.canonicalName,
                ValidatePhoneNumberRequest::class.java.canonicalName,
                VerifyOtpRequest::class.java.canonicalName,
                ResendOtpRequest::class.java.canonicalName,
                UpdateWelbenorProfileRequest::class.java.canonicalName,
                GetWelbenorProfileRequest::class.java.canonicalName,
                GetSubscriptionsRequest::class.java.canonicalName,
                UpdateSubscriptionStatusRequest::class.java.canonicalName,
                CreateWelbenorAlarmRequest::class.java.canonicalName,
                CancelWelbenorAlarmRequest::class.java.canonicalName,
                VerifyWelbenorAlarmPinRequest::class.java.canonicalName,
                WelbenorAlarmEventRequest::class.java.canonicalName,
                UpdateWelbenorAlarmLocationRequest::class.java.canonicalName,
                CreateWelbenorNoteRequest::class.java.canonicalName,
                GetWelbenorNotesRequest::class.java.canonicalName,
                DeleteWelbenorNoteRequest::class.java.canonicalName,
                DeleteEmergencyContactRequest::class.java.canonicalName,
                UpdateEmergencyContactRequest::class.java.canonicalName,
                GetGeoLocationSettingsRequest::class.java.canonicalName,
                GetPushNotificationSettingsRequest::class.java.canonicalName,
        )
            .contains(requestClass)
    }

    override fun refreshNotifications(getUpdatedNotifications: Boolean) {
        val request = requestBuilder.buildNotificationSettingsRequest(
            router.customerId,
            getUpdatedNotifications)
        // This uses sendRequestWithCallback with an MwsRequest from
        // buildPushNotificationSettingsRequest instead of runWithCallback with a location wrapper.
        // The customer id comes from router, and the flag passes through unchanged.
        sendRequestWithCallback(request, requestBuilder.buildPushNotificationSettingsRequest(request, router))
    }
}
