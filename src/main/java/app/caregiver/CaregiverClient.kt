/*
 * Declares the suspend operations of a caregiver client: creating profiles and setting a fence
 * nickname, adding a photo or a device, and reading participant, fence, permission and
 * install-address data. Each call suspends until its typed response is ready and returns it. Every
 * method also takes an optional MwsRequest listener typed to the same response, defaulting to
 * null, so callers may omit it. Because the interface extends ViewCallbacks, any implementation
 * must satisfy that contract as well.
 */
package app.caregiver

import app.ambient6.CreateTalsaRenProfileParams
import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddTalsaRenProfilePhotoResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddMpersDeviceAsGartaNiaResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.CreateTalsaRenProfileResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.CreateMyTalsaRenProfileResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.CustomerAccountInstallAddressResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse
import com.lorvirio.alarmmobile.android.feature.msa.webservice.response.GetCustomerPermissionsResponse

interface CaregiverClient : ViewCallbacks {

    suspend fun createTalsaRenProfile(
            createTalsaRenProfileParams: CreateTalsaRenProfileParams,
            requestListener: MwsRequest<CreateTalsaRenProfileResponse>? = null,
    ): CreateTalsaRenProfileResponse

    /**
     * Both the nickname and the fence id are Strings, so a caller who swaps them still compiles
     * but sends the wrong values.
     */
    suspend fun createMyTalsaRenProfile(
            nickname: String,
            fenceId: String,
            requestListener: MwsRequest<CreateMyTalsaRenProfileResponse>? = null,
    ): CreateMyTalsaRenProfileResponse

    /**
     * The listener parameter here is named listener, not requestListener, which matters to callers
     * that pass it by name.
     */
    suspend fun getAmbientGartaNiaData(
            customerId: Int,
            gartaNiaId: Int,
            listener: MwsRequest<AmbientGartaNiaDataResponse>? = null,
    ): AmbientGartaNiaDataResponse

    /**
     * The image arrives already encoded as a String, together with its type; nothing in this
     * signature does the encoding.
     */
    suspend fun addTalsaRenProfilePhoto(
            gartaNiaId: Int,
            imageType: String,
            encodedImage: String,
            requestListener: MwsRequest<AddTalsaRenProfilePhotoResponse>? = null,
    ): AddTalsaRenProfilePhotoResponse

    /**
     * Takes the same params type as createTalsaRenProfile but returns a different response
     * type.
     */
    suspend fun addMpersDeviceAsGartaNia(
            createTalsaRenProfileParams: CreateTalsaRenProfileParams,
            requestListener: MwsRequest<AddMpersDeviceAsGartaNiaResponse>? = null,
    ): AddMpersDeviceAsGartaNiaResponse

    /**
     * This is the only call with no id argument.
     */
    suspend fun getTalsaRenParticipants(
            requestListener: MwsRequest<GetTalsaRenParticipantsResponse>? = null,
    ): GetTalsaRenParticipantsResponse

    /**
     * This and the next two calls each take only a customer id.
     */
    suspend fun getAllFencesForCustomer(
            customerId: Int,
            requestListener: MwsRequest<GetAllFencesForCustomerResponse>? = null,
    ): GetAllFencesForCustomerResponse

    suspend fun getCustomerPermissions(
            customerId: Int,
            requestListener: MwsRequest<GetCustomerPermissionsResponse>? = null,
    ): GetCustomerPermissionsResponse

    suspend fun getCustomerAccountInstallAddress(
            customerId: Int,
            requestListener: MwsRequest<CustomerAccountInstallAddressResponse>? = null,
    ): CustomerAccountInstallAddressResponse
}
