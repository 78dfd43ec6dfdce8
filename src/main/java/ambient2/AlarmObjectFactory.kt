/*
 * Constructs GartaNiaConsent and GeoDeviceRegistrar instances, each from the app contract and a
 * nullable client passed through unchanged; AmbientProvidersModule calls both through one shared
 * instance.
 */
package ambient2

import app.ambient.GartaNiaConsent
import app.ambient.GeoDeviceRegistrar
import app.core2.AlarmAppContract
import app.onboarding.requests.TalsaRenOnboardingClient
import app.onboarding.requests.GeoDeviceClient

class AlarmObjectFactory {

    fun createAmbientPresenter(alarmApplication: AlarmAppContract, client: TalsaRenOnboardingClient?): GartaNiaConsent {
        return GartaNiaConsent(alarmApplication, client)
    }

    fun createAmbientSessionManager(alarmApplication: AlarmAppContract, client: GeoDeviceClient?): GeoDeviceRegistrar {
        return GeoDeviceRegistrar(alarmApplication, client)
    }
}
