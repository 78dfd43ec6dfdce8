/*
 * Bundles an alarm app contract, a request client and a ShadeRepositoryFacade, creating a new
 * facade when none is given; only the facade is exposed, through getUberPollingManager.
 */
package elevators.di

import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.shades.ShadeRepositoryFacade

data class CardElevatorsDependencyProvider(
    private val alarmApplication: AlarmAppContract,
    private val requestProcessor: RequestClient,
    private val alarmUberPollingManager: ShadeRepositoryFacade = ShadeRepositoryFacade()
) {

    fun getUberPollingManager(): ShadeRepositoryFacade = alarmUberPollingManager
}
