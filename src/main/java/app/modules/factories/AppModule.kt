/*
 * Gathers factory methods for playback and activity history, each building a new object per call
 * from its arguments. There is no caching, so callers that need a shared instance must keep the
 * one they get.
 */
package app.modules.factories

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.playback.CameraManager
import app.playback.CameraManagerListener
import app.playback.PlaybackDelegate
import app.playback.PlaybackManager
import app.playback.PlaybackPermissions
import app.playback.PlaybackPresenter
import app.playback.PlaybackSessionManager
import app.playback.PlaybackTimeListener
import app.playback.PlaybackView
import app.torvavio.RequestClient
import app.threading.MainThreadHandler2
import app.util3.ControlVisibilityTimer
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import debounce.GatedDebouncer
import java.util.TimeZone

class AppModule {

    companion object

    fun createActivityHistoryManager(managerListener: CameraManagerListener,
                                     alarmApplication: AlarmAppContract,
                                     extraProperties: ActivityHistoryExtraProperties
    ): CameraManager {
        return CameraManager(managerListener, alarmApplication, extraProperties = extraProperties)
    }

    /**
     * Each call returns a new SystemGroupStoreDelegate typed as SystemGroupStore.
     */
    fun createPlaybackClient(): SystemGroupStore {
        return SystemGroupStoreDelegate()
    }

    fun createLiveController(managerListener: PlaybackView,
                             alarmApplication: AlarmAppContract,
                             supportsGotoLive: Boolean
    ): PlaybackManager {
        return PlaybackManager(managerListener, alarmApplication, supportsGotoLive = supportsGotoLive)
    }

    fun createCoordinator(): PlaybackPermissions {
        // Each coordinator gets its own new store from createPlaybackClient, so two coordinators
        // never share one.
        return PlaybackPermissions(createPlaybackClient())
    }

    fun createService(): RequestClient {
        // This builds the same kind of RequestClient as ServiceFactory.createService, but
        // AppModule does not extend ServiceFactory.
        return SessionManager2()
    }

    /**
     * The PlaybackPresenter built here comes from app.playback, not the one
     * ActivityHistoryDataFactory builds.
     */
    fun createScheduleController(managerListener: PlaybackTimeListener,
                                 timeZone: TimeZone): PlaybackPresenter {
        return PlaybackPresenter(managerListener, timeZone)
    }

    fun createHistoryController(managerListener: PlaybackDelegate,
                                alarmApplication: AlarmAppContract,
                                extraProperties: ActivityHistoryExtraProperties
    ): PlaybackSessionManager {
        return PlaybackSessionManager(managerListener, alarmApplication, extraProperties = extraProperties)
    }

    fun createDebouncer(listener: ControlVisibilityTimer.DebounceListener<Boolean>): GatedDebouncer {
        // The 3000 is fixed here, unlike PlayerModule's debouncers, which take their interval from
        // the caller; each call also makes its own MainThreadHandler2.
        return GatedDebouncer(MainThreadHandler2(), listener, 3000)
    }
}
