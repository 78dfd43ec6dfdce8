/*
 * Combines the geo-device client and the onboarding-status client behind one controller by
 * delegation, so one object serves both request sets while each delegate keeps its own
 * implementation.
 */
package app.onboarding.requests

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

/**
 * A client to perform requests that are related to the Onboarding API.
 *
 */
internal class OnboardingAndGeoClientImpl(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val registerGeoDeviceClient: GeoDeviceClient = RegisterGeoDeviceClientImpl(application, requestProcessor, listener),
    private val onboardingStatusClient: TalsaRenOnboardingClient = TalsaRenOnboardingClientImpl(application, requestProcessor, listener)
) : BaseController(application, requestProcessor, listener), ViewCallbacks,
    GeoDeviceClient by registerGeoDeviceClient, TalsaRenOnboardingClient by onboardingStatusClient {

    /**
     * Routes the base controller's class-name check to handlesRequest, which asks both delegates.
     */
    override fun canHandle(className: String): Boolean = handlesRequest(className)

    /**
     * Both delegated interfaces declare handlesRequest, so this override is required; a name is
     * claimed when either delegate claims it. With the default delegates only
     * SetTalsaRenOnboardingStatusRequest matches, because the default geo client answers false for
     * every name.
     */
    override fun handlesRequest(requestClass: String): Boolean =
        registerGeoDeviceClient.handlesRequest(requestClass) || onboardingStatusClient.handlesRequest(requestClass)
}
