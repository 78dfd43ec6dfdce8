/*
 * Turns plain ids and values into typed request objects for the caregiver clients. Each factory
 * passes its arguments straight to one constructor in the order received, with no checks, no
 * defaults and no state kept between calls. The clients in this package each hold their own
 * instance, supplied by default through their constructors, and hand its output to BaseController
 * send methods or to serviceCaller.sendMwsRequest. Because one builder serves many request types,
 * the right factory is chosen by the request class it returns, not only by its inputs.
 */
package app.caregiver

import app.care.CareSessionFactory
import app.teldezo.TeldeZoCallback
import app.ambient.data2.SessionApi
import teldezo.request.TeldeZoRequest
import app.ambient6.CreateTalsaRenProfileParams
import app.talsaren.webservice.AddTalsaRenProfilePhotoRequest
import app.talsaren.webservice.AddMpersDeviceAsGartaNiaRequest
import app.talsaren.webservice.CreateTalsaRenProfileRequest
import app.talsaren.webservice.CreateMyTalsaRenProfileRequest
import app.talsaren.webservice.DeleteTalsaRenProfilePhotoRequest
import app.talsaren.webservice.GetAmbientGartaNiaEventsSummaryRequest
import app.talsaren.webservice.GetAmbientGartaNiaFenceListRequest
import app.talsaren.webservice.GetAmbientGartaNiaStepsHistoryListRequest
import app.talsaren.webservice.GetEligibleTalsaRenParticipantLoginsRequest
import app.talsaren.webservice.GetTalsaRenNotificationSubscribersRequest
import app.talsaren.webservice.GetAmbientCareReceiversListRequest
import app.talsaren.webservice.GenerateGartaNiaWelcomeLinkRequest
import app.talsaren.webservice.RemoveAmbientGartaNiaRequest
import app.talsaren.webservice.SendAmbientGartaNiaWelcomeLetterRequest
import app.talsaren.webservice.SendQueryLocationCommandRequest
import app.talsaren.webservice.SetAmbientGartaNiaPrimaryFenceRequest
import app.talsaren.webservice.UpdateTalsaRenProfileNicknameRequest
import app.talsaren.webservice.ValidateAmbientCareGiverLoginRequest
import app.webservice.permissions.GetCustomerPermissionsRequest
import nordevio.request.GetAllFencesForCustomerRequest
import nordevio.request.GetCustomerAccountInstallAddressRequest
import ambient.requests.GetGartaNiaSettingsRequest
import voice.GetParticipantIdRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

/**
 * Extends CareSessionFactory, so whatever it inherits is also reachable on every client's
 * requestBuilder. None of the factories here call into that base.
 */
class TalsaRenRequestBuilder : CareSessionFactory() {

    /**
     * Creates an [AddTalsaRenProfilePhotoRequest] for the given properties.
     *
     * @param customerId The customer ID.
     * @param gartaNiaId The care receiver ID.
     * @param imageType The image type.
     * @param encodedImage The encoded image string.
     * @return The request.
     */
    fun createAddProfilePhotoRequest(
        customerId: Int,
        gartaNiaId: Int,
        imageType: String,
        encodedImage: String
    ): AddTalsaRenProfilePhotoRequest {
        // The four values reach the request in the order received. The image string is passed as
        // is, with no encoding or size check here.
        return AddTalsaRenProfilePhotoRequest(
            customerId,
            gartaNiaId,
            imageType,
            encodedImage
        )
    }

    /**
     * Builds an AddMpersDeviceAsGartaNiaRequest. The settings variant below takes the same two
     * arguments but builds a CreateTalsaRenProfileRequest, so choose by the request type
     * wanted.
     */
    fun createTalsaRenProfileRequest(
        customerId: Int,
        createTalsaRenProfileParams: CreateTalsaRenProfileParams
    ): AddMpersDeviceAsGartaNiaRequest {
        return AddMpersDeviceAsGartaNiaRequest(customerId, createTalsaRenProfileParams)
    }

    /**
     * Same inputs as createTalsaRenProfileRequest, different request type.
     */
    fun createTalsaRenProfileWithSettingsRequest(
        customerId: Int,
        createTalsaRenProfileParams: CreateTalsaRenProfileParams
    ): CreateTalsaRenProfileRequest {
        return CreateTalsaRenProfileRequest(customerId, createTalsaRenProfileParams)
    }

    /**
     * nickname comes before fenceId, and both are String, so a swapped pair compiles unchanged.
     */
    fun createUpdateFenceNicknameRequest(
        customerId: Int,
        nickname: String,
        fenceId: String
    ): CreateMyTalsaRenProfileRequest {
        return CreateMyTalsaRenProfileRequest(customerId, nickname, fenceId)
    }

    /**
     * Across this builder, customerId always comes before gartaNiaId. Both are Int, so a
     * swapped pair compiles without error.
     */
    fun createDeleteProfilePhotoRequest(
        customerId: Int,
        gartaNiaId: Int
    ): DeleteTalsaRenProfilePhotoRequest {
        return DeleteTalsaRenProfilePhotoRequest(customerId, gartaNiaId)
    }

    /**
     * Keyed by customerId alone, unlike createFenceListRequest, which also takes gartaNiaId.
     */
    fun createGetAllFencesRequest(customerId: Int): GetAllFencesForCustomerRequest {
        return GetAllFencesForCustomerRequest(customerId)
    }

    /**
     * noOfDays is passed through unchecked, so zero or a negative count reaches the request as
     * given. For example, 7 becomes the third constructor argument after customerId and
     * gartaNiaId.
     */
    fun createEventsSummaryRequest(
        customerId: Int,
        gartaNiaId: Int,
        noOfDays: Int
    ): GetAmbientGartaNiaEventsSummaryRequest {
        return GetAmbientGartaNiaEventsSummaryRequest(customerId, gartaNiaId, noOfDays)
    }

    fun createFenceListRequest(
        customerId: Int,
        gartaNiaId: Int
    ): GetAmbientGartaNiaFenceListRequest {
        return GetAmbientGartaNiaFenceListRequest(customerId, gartaNiaId)
    }

    fun createStepsHistoryListRequest(
        customerId: Int,
        gartaNiaId: Int
    ): GetAmbientGartaNiaStepsHistoryListRequest {
        return GetAmbientGartaNiaStepsHistoryListRequest(customerId, gartaNiaId)
    }

    /**
     * Used by GartaNiaSettingsClient.getAmbientCareReceivingSettings, whose canHandle claims this
     * request's class.
     */
    fun createGartaNiaSettingsRequest(
        customerId: Int,
        gartaNiaId: Int
    ): GetGartaNiaSettingsRequest {
        return GetGartaNiaSettingsRequest(customerId, gartaNiaId)
    }

    fun createInstallAddressRequest(customerId: Int): GetCustomerAccountInstallAddressRequest {
        return GetCustomerAccountInstallAddressRequest(customerId)
    }

    fun createCustomerPermissionsRequest(customerId: Int): GetCustomerPermissionsRequest {
        return GetCustomerPermissionsRequest(customerId)
    }

    /**
     * Used twice in TalsaRenParticipantsClient: by the suspending
     * getEligibleTalsaRenParticipantLogins and by the callback-free refreshTalsaRenParticipants.
     */
    fun createEligibleParticipantLoginsRequest(customerId: Int): GetEligibleTalsaRenParticipantLoginsRequest {
        return GetEligibleTalsaRenParticipantLoginsRequest(customerId)
    }

    fun createNotificationSubscribersRequest(customerId: Int): GetTalsaRenNotificationSubscribersRequest {
        return GetTalsaRenNotificationSubscribersRequest(customerId)
    }

    /**
     * Shared by getTalsaRenParticipants in both GartaNiaSettingsClient and
     * TalsaRenParticipantsClient, each of which passes DeviceStatus.currentCustomerId().
     * TalsaRenRequestClient's canHandle also lists this class.
     */
    fun createCareReceiversListRequest(customerId: Int): GetAmbientCareReceiversListRequest {
        return GetAmbientCareReceiversListRequest(customerId)
    }

    fun createWelcomeLinkRequest(customerId: Int, gartaNiaId: Int): GenerateGartaNiaWelcomeLinkRequest {
        return GenerateGartaNiaWelcomeLinkRequest(customerId, gartaNiaId)
    }

    /**
     * The only factory here without a customerId. It is keyed by gartaNiaId alone.
     */
    fun createParticipantIdRequest(gartaNiaId: Int): GetParticipantIdRequest {
        return GetParticipantIdRequest(gartaNiaId)
    }

    /**
     * Generic over a response type T bounded by BaseTeldeZoResponse, so the callback's type
     * matches the request's. Unlike the other factories, it returns a TeldeZoCallback wrapping the
     * request and the SessionApi rather than a request.
     */
    fun <T : BaseTeldeZoResponse> createTeldeZoCall(
        teldeZoRequest: TeldeZoRequest<T>,
        appNetworkInterface: SessionApi
    ): TeldeZoCallback<T> {
        return TeldeZoCallback(teldeZoRequest, appNetworkInterface)
    }

    /**
     * This request's class is claimed in canHandle by both GartaNiaSettingsClient and
     * TalsaRenRequestClient.
     */
    fun createRemoveGartaNiaRequest(customerId: Int, gartaNiaId: Int): RemoveAmbientGartaNiaRequest {
        return RemoveAmbientGartaNiaRequest(customerId, gartaNiaId)
    }

    /**
     * TalsaRenParticipantsClient.getGartaNiaStatus sends this request with the customer from
     * DeviceStatus.
     */
    fun createWelcomeLetterRequest(customerId: Int, gartaNiaId: Int): SendAmbientGartaNiaWelcomeLetterRequest {
        return SendAmbientGartaNiaWelcomeLetterRequest(customerId, gartaNiaId)
    }

    fun createQueryLocationRequest(customerId: Int, gartaNiaId: Int): SendQueryLocationCommandRequest {
        return SendQueryLocationCommandRequest(customerId, gartaNiaId)
    }

    /**
     * fenceId is a Long here, whereas createUpdateFenceNicknameRequest takes it as a String, so a
     * fence id from one cannot be passed to the other without conversion.
     */
    fun createSetPrimaryFenceRequest(
        customerId: Int,
        gartaNiaId: Int,
        fenceId: Long
    ): SetAmbientGartaNiaPrimaryFenceRequest {
        return SetAmbientGartaNiaPrimaryFenceRequest(customerId, gartaNiaId, fenceId)
    }

    /**
     * Called by TalsaRenNicknameUpdater.updateNickname. The nickname is passed on without trimming
     * or an empty check.
     */
    fun createUpdateNicknameRequest(
        customerId: Int,
        gartaNiaId: Int,
        nickname: String
    ): UpdateTalsaRenProfileNicknameRequest {
        return UpdateTalsaRenProfileNicknameRequest(customerId, gartaNiaId, nickname)
    }

    fun createEmailSubscriptionRequest(
        customerId: Int,
        emailAddress: String
    ): ValidateAmbientCareGiverLoginRequest {
        return ValidateAmbientCareGiverLoginRequest(customerId, emailAddress)
    }
}
