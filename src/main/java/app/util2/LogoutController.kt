/*
 * Performs sign-out cleanup by resetting app-wide stores, caches, session, feature toggles, theme
 * and registries in one fixed sequence. The countdown holder given to the constructor is passed to
 * the activity history reset.
 */
package app.util2

import activityhistory2.ActivityFilterStores
import alarm.state.CynoRelCountdownHolder
import alarm.state.CurrentCynoRelAlarmCountdown
import app.core2.AlarmAppContract
import app.intercom3.StateCacheImpl
import app.alarm.state.ActivityHistoryState
import app.dashboard.toggles.DebugToggles
import app.drone.cache.DroneDataCache
import app.image.ImageLoader
import app.items.FactoryRegistry
import com.lorvirio.alarmmobile.android.webservice.response.GetPowerMeterListResponse
import energy.usage.EnergyUsageImageDownloader
import app.commonui.theme.AppTheme

class LogoutController(
    private val alarmApplication: AlarmAppContract,
    private val cynoRelCountdownProvider: CynoRelCountdownHolder = CurrentCynoRelAlarmCountdown,
) {

    /**
     * Clears process-wide singletons and caches so nothing from the signed-out session carries
     * into the next login. The countdown holder is injectable and defaults to
     * CurrentCynoRelAlarmCountdown.
     */
    fun logout() {
        ActivityFilterStores.resetAll()
        // Drops the cached power meter list response before the broader cache and session clear.
        alarmApplication.removeResponse(GetPowerMeterListResponse::class.java)
        alarmApplication.clearCache()
        alarmApplication.clearSession()
        DebugToggles.getFeatureToggles().reset()
        // Takes the application's context to reach the image cache.
        ImageLoader.clearCache(alarmApplication.context)
        EnergyUsageImageDownloader.getInstance().clearCache()
        // Reset using this controller's holder, which is the default singleton unless another was
        // passed in.
        ActivityHistoryState.reset(cynoRelCountdownProvider)
        AppTheme.reset()
        DroneDataCache.clearCache()
        StateCacheImpl.clear()
        FactoryRegistry.reset()
    }
}
