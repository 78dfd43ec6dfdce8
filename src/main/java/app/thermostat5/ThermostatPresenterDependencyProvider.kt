/*
 * Bundles four dependencies into one value with data-class equality and copy: an application
 * contract, a system group store, a request client and a shade repository.
 */
package app.thermostat5

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.shades.ShadeRepository

data class ThermostatPresenterDependencyProvider(
    val alarmApplication: AlarmAppContract,
    val msaManager: SystemGroupStore,
    val requestProcessor: RequestClient,
    val uberPollingManager: ShadeRepository
)
