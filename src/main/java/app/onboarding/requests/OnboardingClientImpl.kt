package app.onboarding.requests

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.security.ResultCallback
import app.util4.Logger2
import ambient.requests.SetGartaNiaPermissionsRequest
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse

/**
 * A client to perform requests that are related to the Onboarding API.
 *
 * This client delegates the following sub-clients to perform specific Onboarding requests:
 *
 * - [GeoDeviceClient]
 * - [TalsaRenOnboardingClient]
 *
 */
class OnboardingClientImpl(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val registerGeoDeviceClient: GeoDeviceClient = RegisterGeoDeviceClientImpl(application, requestProcessor, listener),
    private val requestProvider: RequestProvider = RequestProvider(),
    private val onboardingStatusClient: TalsaRenOnboardingClient = TalsaRenOnboardingClientImpl(application, requestProcessor, listener)
) : BaseController(application, requestProcessor, listener), AppSettingsMigrationClient,
    GeoDeviceClient by registerGeoDeviceClient, TalsaRenOnboardingClient by onboardingStatusClient {

    /**
     * The request's outcome only reaches MigrateAppSettingsListener, which just logs it. Callers
     * get no result and no view update.
     */
    override fun migrateAppSettings(customerId: Int) {
        val request = requestProvider.buildAppSettingsRequest(customerId)
        runWithCallback(request, MigrateAppSettingsListener())
    }

    /**
     * Both delegated interfaces declare handlesRequest, so Kotlin requires this explicit override.
     * It claims SetGartaNiaPermissionsRequest by canonical name, plus anything the geo client
     * claims. With the default RegisterGeoDeviceClientImpl the geo client claims nothing.
     */
    override fun canHandle(className: String): Boolean = handlesRequest(className)

    override fun handlesRequest(requestClass: String): Boolean =
            registerGeoDeviceClient.handlesRequest(requestClass)
            || requestClass == SetGartaNiaPermissionsRequest::class.java.canonicalName

    /**
     * Every outcome (outage text, failure or result) is only logged. The listener changes no
     * state, so a failed migration leaves nothing to retry from.
     */
    private class MigrateAppSettingsListener : ResultCallback<MigrateAppSettingsResponse> {

        override fun onText(outageMessage: String) {
            Logger2.logWarning("MigrateAppSettingsRequest failed - off-site reported an outage: $outageMessage")
        }

        override fun onFailure(throwable: Throwable) {
            Logger2.logError("MigrateAppSettingsRequest failed.")
        }

        override fun onResult(response: MigrateAppSettingsResponse?) {
            Logger2.logWarning("MigrateAppSettingsRequest complete.")
        }
    }
}
