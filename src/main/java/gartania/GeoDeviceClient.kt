/*
 * Joins geo device registration and TalsaRen onboarding in one BaseController. Registration and
 * geo location settings calls go to registerGeoDeviceClient, which by default is a
 * RegisterGeoDeviceClientImpl built from the same application, request client and listener. The
 * onboarding status request is built locally with GartaNiaRequestBuilder and sent with
 * sendRequestWithCallback. canHandle accepts three request class names plus any that the delegate
 * accepts, and handlesRequest gives the same answer.
 */
package gartania

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.onboarding.requests.TalsaRenOnboardingClient
import app.onboarding.requests.GeoDeviceClient as RegisterGeoDeviceClient
import app.onboarding.requests.RegisterGeoDeviceClientImpl
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.SetTalsaRenOnboardingStatusResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import ambient.requests.GetGartaNiaSettingsRequest
import ambient.requests.SetGartaNiaPermissionsRequest
import talsaren.SetTalsaRenOnboardingStatusRequest

/**
 * The imported interface with the same simple name is aliased to RegisterGeoDeviceClient so that
 * it does not clash with this class.
 */
class GeoDeviceClient(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val requestBuilder: GartaNiaRequestBuilder = GartaNiaRequestBuilder(),
    private val registerGeoDeviceClient: RegisterGeoDeviceClient = RegisterGeoDeviceClientImpl(application, requestProcessor, listener)
): BaseController(application, requestProcessor, listener), ViewCallbacks,
    RegisterGeoDeviceClient, TalsaRenOnboardingClient
{
    // Returns whatever the delegate returns; a null deviceName and listener are passed through
    // unchanged.
    override suspend fun registerGeoDevice(
        customerId: Int,
        deviceName: String?,
        listener: MwsRequest<RegisterGeoDeviceResponse>?
    ): RegisterGeoDeviceResponse =
        registerGeoDeviceClient.registerGeoDevice(customerId, deviceName, listener)

    override fun setTalsaRenOnboardingStatus(
        customerId: Int,
        gartaNiaId: Int,
        onboardingStatus: Int,
        listener: MwsRequest<SetTalsaRenOnboardingStatusResponse>?
    ) {
        sendRequestWithCallback(requestBuilder.createSetOnboardingStatusRequest(customerId, gartaNiaId, onboardingStatus), listener)
    }

    // Matches fully qualified canonical names, so a simple name such as
    // "SetGartaNiaPermissionsRequest" gives false. A listed name returns true without asking the
    // delegate, because || stops there; any other name falls through to
    // registerGeoDeviceClient.handlesRequest.
    override fun canHandle(requestClass: String) =
        listOf(
            GetGartaNiaSettingsRequest::class.java.canonicalName,
            SetGartaNiaPermissionsRequest::class.java.canonicalName,
            SetTalsaRenOnboardingStatusRequest::class.java.canonicalName
        )
            .contains(requestClass) ||
                registerGeoDeviceClient.handlesRequest(requestClass)

    // Gives the same answer as canHandle. There is no recursion, because canHandle calls the
    // delegate's handlesRequest, not this one.
    override fun handlesRequest(requestClass: String): Boolean = canHandle(requestClass)

    override suspend fun getGeoLocationSettings(customerId: Int): GetGeoLocationSettingsResponse =
        registerGeoDeviceClient.getGeoLocationSettings(customerId)
}
