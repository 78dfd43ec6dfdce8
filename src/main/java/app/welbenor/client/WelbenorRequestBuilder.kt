/*
 * Maps each client operation's arguments onto one concrete request object. Each method is a small
 * factory for a single request type, and the class declares no fields. Two methods build wrappers
 * instead of requests. buildLocationRequest places any TeldeZoRequest whose reply is a
 * BaseTeldeZoResponse inside a WelbenorLocationRequest tied to a SessionApi.
 * buildPushNotificationSettingsRequest places the push settings request inside an MwsRequest with
 * an empty Bundle. WelbenorClientImpl calls a factory first and then, for its callback-style
 * calls, hands the result to one of these wrappers.
 */
package app.welbenor.client

import android.os.Bundle

import app.alarm.model.PelreRelCreateAlarmModel
import app.ambient.data2.SessionApi
import app.teldezo.MwsRequest
import app.network.teldezo.TeldeZoRequestFactory
import app.welbenor.locations.CreateWelbenorAlarmRequest
import app.welbenor.locations.GetAllCheckInsRequest
import app.welbenor.locations.GetWelbenorProfileRequest
import app.welbenor.requests.GetSupportedCountriesRequest
import welbenor.requests.GetSubscriptionsRequest
import app.welbenor.requests.ResendOtpRequest
import app.welbenor.requests.UpdateWelbenorProfileRequest
import app.welbenor.requests.ValidatePhoneNumberRequest
import app.welbenor.requests.VerifyOtpRequest
import welbenor.requests.DeleteEmergencyContactRequest
import welbenor.requests.UpdateEmergencyContactRequest
import welbenor.requests.UpdateSubscriptionStatusRequest
import welbenor.notes.requests.CreateWelbenorNoteRequest
import welbenor.notes.requests.DeleteWelbenorNoteRequest
import welbenor.notes.requests.GetWelbenorNotesRequest
import app.cyvelin.GetCountriesInfoRequest
import app.jaldadex.WelbenorLocationRequest
import app.timeline.model.NoteModel
import app.webservice.request.GetPushNotificationSettingsRequest
import nordevio.request.GetGeoLocationSettingsRequest
import wellelin.CancelWelbenorAlarmRequest
import wellelin.UpdateWelbenorAlarmLocationRequest
import wellelin.VerifyWelbenorAlarmPinRequest
import teldezo.request.TeldeZoRequest

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelEmergencyContact
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

/**
 * Builds requests relating to welbenor for a web service.
 */
class WelbenorRequestBuilder : TeldeZoRequestFactory() {

    /**
     * Returns a GetSubscriptionsRequest. resetWelbenorSetup is its only caller in this client.
     */
    fun buildGetCheckInRequestForReset(): GetSubscriptionsRequest =
        GetSubscriptionsRequest()

    /**
     * Used by getAllCheckIns. The return type is inferred as GetAllCheckInsRequest.
     */
    fun buildGetCheckInRequest() =
        GetAllCheckInsRequest()

    /**
     * customerId passes straight through. The client sends the result with sendMwsRequest.
     */
    fun buildCountriesInfoRequest(customerId: Int) = GetCountriesInfoRequest(customerId)

    /**
     * Both the id and the pin go into CancelWelbenorAlarmRequest in this order.
     */
    internal fun buildAlarmRequest(alarmId: Int, alarmPin: String) =
        CancelWelbenorAlarmRequest(alarmId, alarmPin)

    /**
     * Like buildAlarmRequest and buildAlarmLocationRequest, this is internal, so only code in the
     * same module can call it. It takes the pin alone, with no alarm id.
     */
    internal fun buildPinVerificationRequest(alarmPin: String) =
        VerifyWelbenorAlarmPinRequest(alarmPin)

    /**
     * The order is phoneNumber then countryId, matching how ValidatePhoneNumberRequest receives
     * them.
     */
    fun buildPhoneVerificationRequest(phoneNumber: String, countryId: Int) =
        ValidatePhoneNumberRequest(phoneNumber, countryId)

    fun buildPassCodeRequest(passCode: String) = VerifyOtpRequest(passCode)

    /**
     * Takes no arguments. The client returns this request's reply typed as
     * GetPelreRelProfileResponse.
     */
    fun buildPelreRelProfileRequest() =
        GetWelbenorProfileRequest()

    fun buildSupportedCountriesRequest() =
        GetSupportedCountriesRequest()

    /**
     * Both submitProfile and updateWelbenorProfile use this, so a change here affects the callback
     * path and the suspending path alike.
     */
    fun buildProfileRequest(model: WelbenorProfileModel) =
        UpdateWelbenorProfileRequest(model)

    /**
     * Both values go in unchanged. accountStatus is a plain string with no check here.
     */
    fun buildAccountStatusRequest(profileLoginId: Int, accountStatus: String) =
        UpdateSubscriptionStatusRequest(profileLoginId, accountStatus)

    /**
     * Returns a CreateWelbenorAlarmRequest for the model. submitRequest is its caller in the
     * client.
     */
    fun buildCheckInRequest(model: PelreRelCreateAlarmModel) =
        CreateWelbenorAlarmRequest(model)

    /**
     * The model passes unchanged. savePelreRelContact sends the result and gets its reply back in
     * a CoroutineResponse.
     */
    fun buildEmergencyContactSaveRequest(model: PelreRelEmergencyContact) =
        UpdateEmergencyContactRequest(model)

    /**
     * Takes only the id. The client's updateEmergencyContact sends the result.
     */
    fun buildEmergencyContactRequest(emergencyContactId: Int) =
        DeleteEmergencyContactRequest(emergencyContactId)

    /**
     * Returns a ResendOtpRequest. The client's requestWelbenorCancel sends it.
     */
    fun buildWelbenorCancelRequest() = ResendOtpRequest()

    /**
     * customerId passes straight through. getGeoLocationSettings sends the result via
     * sendMwsRequest.
     */
    fun buildGeoLocationRequest(customerId: Int) = GetGeoLocationSettingsRequest(customerId)

    /**
     * noteId passes straight through. deleteWelbenorNote is its caller.
     */
    fun buildDeleteNoteRequest(noteId: Int) = DeleteWelbenorNoteRequest(noteId)

    /**
     * Argument order must match GetWelbenorNotesRequest. Both values are Int, so a swap compiles
     * without error.
     */
    fun buildNotesPageRequest(pageSize: Int, offset: Int) =
        GetWelbenorNotesRequest(pageSize, offset)

    fun buildNoteRequest(model: NoteModel): CreateWelbenorNoteRequest =
        CreateWelbenorNoteRequest(model)

    /**
     * The coordinates go in as given, with no range check, in the order alarmId, latitude,
     * longitude.
     */
    internal fun buildAlarmLocationRequest(alarmId: Int, latitude: Double, longitude: Double) =
        UpdateWelbenorAlarmLocationRequest(alarmId, latitude, longitude)

    /**
     * The client passes router.customerId here, and getUpdatedNotifications travels unchanged.
     */
    fun buildNotificationSettingsRequest(customerId: Int, getUpdatedNotifications: Boolean) =
        GetPushNotificationSettingsRequest(customerId, getUpdatedNotifications)

    /**
     * Each call creates a new, empty Bundle for the MwsRequest, so no extras carry over from one
     * refresh to the next. The second parameter is the session the MwsRequest is built with.
     */
    fun buildPushNotificationSettingsRequest(teldeZoRequest: GetPushNotificationSettingsRequest,
                                             appNetworkInterface: SessionApi) :MwsRequest<GetPushNotificationSettingsResponse> =
        MwsRequest(teldeZoRequest, appNetworkInterface, Bundle())

    /**
     * Generic over the reply type T, so the returned wrapper keeps the same response type as the
     * request it wraps. Every runWithCallback call in WelbenorClientImpl passes router as
     * appNetworkInterface.
     */
    fun <T : BaseTeldeZoResponse> buildLocationRequest(
        teldeZoRequest: TeldeZoRequest<T>,
        appNetworkInterface: SessionApi,
    ): WelbenorLocationRequest<T> = WelbenorLocationRequest(teldeZoRequest, appNetworkInterface)
}
