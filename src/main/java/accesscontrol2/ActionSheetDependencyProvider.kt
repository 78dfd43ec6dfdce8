/*
 * Bundles the application contract, a SystemGroupStore, a RequestClient and a
 * ShadeRepositoryFacade, which defaults to a new instance per provider.
 */
package accesscontrol2

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.shades.ShadeRepositoryFacade

data class ActionSheetDependencyProvider(
    val alarmApplication: AlarmAppContract,
    val msaManager: SystemGroupStore,
    val requestProcessor: RequestClient,
    val alarmUberPollingManager: ShadeRepositoryFacade = ShadeRepositoryFacade(),
)
