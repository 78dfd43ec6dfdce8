/*
 * Implements CaregiverClient on top of BaseController: each suspend method turns its arguments
 * into a request object and returns the result of serviceCaller.sendMwsRequest. Most requests come
 * from requestBuilder. The profile, nickname, photo, device and participants requests also receive
 * DeviceStatus.current(), which is called again on every invocation, while the fence, permission
 * and install-address requests take only the customer id. canHandle answers by exact match on a
 * request class's canonical name.
 */
package app.caregiver

import ambient.requests.GetGartaNiaDataRequest
import app.ambient6.CreateTalsaRenProfileParams
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.talsaren.webservice.AddTalsaRenProfilePhotoRequest
import app.talsaren.webservice.AddMpersDeviceAsGartaNiaRequest
import app.talsaren.webservice.CreateTalsaRenProfileRequest
import app.talsaren.webservice.CreateMyTalsaRenProfileRequest
import app.talsaren.webservice.GetAmbientCareReceiversListRequest
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddTalsaRenProfilePhotoResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddMpersDeviceAsGartaNiaResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.CreateTalsaRenProfileResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.CreateMyTalsaRenProfileResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.CustomerAccountInstallAddressResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse
import com.lorvirio.alarmmobile.android.feature.msa.webservice.response.GetCustomerPermissionsResponse
import nordevio.request.GetAllFencesForCustomerRequest
import nordevio.request.GetCustomerAccountInstallAddressRequest

/**
 * Builds each request through requestBuilder and returns what serviceCaller gives back.
 * requestBuilder defaults to a new TalsaRenRequestBuilder, so a different builder can be
 * passed in without changing callers.
 */
internal class CaregiverClientImpl(
        application: AlarmAppContract,
        requestProcessor: RequestClient,
        clientListener: ViewCallbacks.ViewDispatcher,
        private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder(),
) : BaseController(application, requestProcessor, clientListener), CaregiverClient {

    // Request types whose responses are handled by this client.
    override fun canHandle(requestClass: String): Boolean {
        // Each operand compares the given string with one class's canonical name, and || stops at
        // the first match. A string that matches none of the seven names returns false.
        return requestClass == AddMpersDeviceAsGartaNiaRequest::class.java.canonicalName ||
                requestClass == GetAllFencesForCustomerRequest::class.java.canonicalName ||
                requestClass == GetCustomerAccountInstallAddressRequest::class.java.canonicalName ||
                requestClass == CreateTalsaRenProfileRequest::class.java.canonicalName ||
                requestClass == CreateMyTalsaRenProfileRequest::class.java.canonicalName ||
                requestClass == GetAmbientCareReceiversListRequest::class.java.canonicalName ||
                requestClass == AddTalsaRenProfilePhotoRequest::class.java.canonicalName
    }

    /**
     * Overrides may not restate default values, so requestListener's null default comes from the
     * CaregiverClient declaration.
     */
    override suspend fun createTalsaRenProfile(
            createTalsaRenProfileParams: CreateTalsaRenProfileParams,
            requestListener: MwsRequest<CreateTalsaRenProfileResponse>?,
    ): CreateTalsaRenProfileResponse {

        // DeviceStatus.current() is called here on each invocation, so the request carries the
        // status from the moment this method runs, not from when the client was constructed.
        val request =
                requestBuilder.createTalsaRenProfileWithSettingsRequest(
                        DeviceStatus.current(),
                        createTalsaRenProfileParams,
                )

        // No try or catch surrounds the call, so whatever sendMwsRequest returns or throws passes
        // straight to the caller.
        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun createMyTalsaRenProfile(
            nickname: String,
            fenceId: String,
            requestListener: MwsRequest<CreateMyTalsaRenProfileResponse>?,
    ): CreateMyTalsaRenProfileResponse {

        // The nickname comes before fenceId; both are Strings, so swapping them would compile and
        // send the wrong values.
        val request =
                requestBuilder.createUpdateFenceNicknameRequest(DeviceStatus.current(), nickname, fenceId)

        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun getAmbientGartaNiaData(
            customerId: Int,
            gartaNiaId: Int,
            listener: MwsRequest<AmbientGartaNiaDataResponse>?,
    ): AmbientGartaNiaDataResponse {
        // This request is constructed directly rather than through requestBuilder, so a different
        // builder passed to the constructor has no effect on it. customerId comes before
        // gartaNiaId, and both are Ints, so swapping them also compiles.
        val request = GetGartaNiaDataRequest(customerId, gartaNiaId)

        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun addTalsaRenProfilePhoto(
            gartaNiaId: Int,
            imageType: String,
            encodedImage: String,
            requestListener: MwsRequest<AddTalsaRenProfilePhotoResponse>?,
    ): AddTalsaRenProfilePhotoResponse {
        // Argument order must match the builder: status, gartaNiaId, imageType, encodedImage;
        // the two String arguments compile either way round.
        val request =
                requestBuilder.createAddProfilePhotoRequest(
                        DeviceStatus.current(),
                        gartaNiaId,
                        imageType,
                        encodedImage,
                )

        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun addMpersDeviceAsGartaNia(
            createTalsaRenProfileParams: CreateTalsaRenProfileParams,
            requestListener: MwsRequest<AddMpersDeviceAsGartaNiaResponse>?,
    ): AddMpersDeviceAsGartaNiaResponse {
        // Uses createTalsaRenProfileRequest, not the WithSettings builder used by
        // createTalsaRenProfile, although both take the same params.
        val request =
                requestBuilder.createTalsaRenProfileRequest(
                        DeviceStatus.current(),
                        createTalsaRenProfileParams,
                )

        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun getTalsaRenParticipants(
            requestListener: MwsRequest<GetTalsaRenParticipantsResponse>?,
    ): GetTalsaRenParticipantsResponse {
        // This is the only request here built from device status alone, with no id supplied by the
        // caller.
        val request = requestBuilder.createCareReceiversListRequest(DeviceStatus.current())

        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun getAllFencesForCustomer(
            customerId: Int,
            requestListener: MwsRequest<GetAllFencesForCustomerResponse>?,
    ): GetAllFencesForCustomerResponse {
        // Unlike the profile requests, this builder call and the two that follow pass no
        // DeviceStatus, only customerId.
        val request = requestBuilder.createGetAllFencesRequest(customerId)

        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun getCustomerPermissions(
            customerId: Int,
            requestListener: MwsRequest<GetCustomerPermissionsResponse>?,
    ): GetCustomerPermissionsResponse {
        val request = requestBuilder.createCustomerPermissionsRequest(customerId)

        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun getCustomerAccountInstallAddress(
            customerId: Int,
            requestListener: MwsRequest<CustomerAccountInstallAddressResponse>?,
    ): CustomerAccountInstallAddressResponse {
        val request = requestBuilder.createInstallAddressRequest(customerId)

        return serviceCaller.sendMwsRequest(request)
    }
}
