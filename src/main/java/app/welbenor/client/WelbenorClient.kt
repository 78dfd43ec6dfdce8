/*
 * Declares the operations a Welbenor client offers, and also takes on ViewCallbacks and
 * NotificationClient. Suspend members return the parsed server reply straight to the caller and
 * must be called from a coroutine. Plain members return Unit, so whatever they produce reaches the
 * app by some path other than the return value.
 */
package app.welbenor.client

import android.os.Bundle

import app.alarm.model.PelreRelCreateAlarmModel
import app.controller.ViewCallbacks
import app.notification.push.NotificationClient
import app.timeline.model.NoteModel
import app.webservice.coroutine.CoroutineResponse

import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.GetCountriesInfoResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response.GetSupportedCountriesResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetAllPelreRelCheckInResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelEmergencyContact

/**
 * Abstracts our calls to the Welbenor Web Service.
 */
interface WelbenorClient : ViewCallbacks, NotificationClient {

    fun requestWelbenorCancel()
    suspend fun getAllCheckIns(): GetAllPelreRelCheckInResponse
    /**
     * When a caller passes only pageSize, offset defaults to 0. Overrides cannot change this
     * default, so WelbenorClientImpl gets 0 as well.
     */
    fun getWelbenorNotes(pageSize: Int, offset: Int = 0)
    suspend fun getCountriesInfo(customerId: Int): GetCountriesInfoResponse
    fun verifyAlarmPin(alarmPin: String)
    fun verifyPhoneNumber(phoneNumber: String, countryId: Int)
    fun verifyPassCode(passCode: String)
    suspend fun getPelreRelProfile(): GetPelreRelProfileResponse
    suspend fun getSupportedCountries(): GetSupportedCountriesResponse
    suspend fun getGeoLocationSettings(customerId: Int): GetGeoLocationSettingsResponse
    /**
     * Both flags go into the GetWelbenorAccountStatusRequest that WelbenorClientImpl builds, and
     * the bundle is sent along with that request.
     */
    fun sendRequestWithBundle(
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        bundle: Bundle,
    )
    fun createWelbenorNote(model: NoteModel)

    /**
     * submitProfile and updateWelbenorProfile take the same model and, in the implementation,
     * build the same request. The first returns nothing, while the second suspends and returns the
     * reply.
     */
    fun submitProfile(model: WelbenorProfileModel)
    fun submitRequest(model: PelreRelCreateAlarmModel)
    suspend fun updateWelbenorProfile(model: WelbenorProfileModel): UpdateWelbenorProfileResponse
    fun updateAccountStatus(profileLoginId: Int, accountStatus: String)
    /**
     * Unlike the other suspend members, this returns the reply wrapped in CoroutineResponse. The
     * implementation obtains it through sendTeldeZoRequestWithResult.
     */
    suspend fun savePelreRelContact(model: PelreRelEmergencyContact)
            : CoroutineResponse<UpdateWelbenorProfileResponse>
    suspend fun updateEmergencyContact(emergencyContactId: Int): UpdateWelbenorProfileResponse
    fun deleteWelbenorNote(noteId: Int)
    fun submitAlarmPin(alarmId: Int, alarmPin: String)
    fun resetWelbenorSetup()
    fun sendAlarmLocation(alarmId: Int, latitude: Double, longitude: Double)
}
