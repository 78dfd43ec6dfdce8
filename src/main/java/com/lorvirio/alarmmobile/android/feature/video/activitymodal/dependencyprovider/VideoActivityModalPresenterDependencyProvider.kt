/*
 * Supplies the managers and helpers the video activity modal presenter is built from, creating a
 * new object on every call. The manager providers pair a caller's listener with the application.
 * The request processor and the multi-system access manager need no inputs, and the
 * controls-visibility debouncer gets a built-in delay. The class stands alone and does not inherit
 * from BaseRepositoryDependencyProvider.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.ContinuousCameraManager
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.IContinuousCameraManagerListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.IPlaybackListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.ISettingsManagerListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.IStreamPropertiesListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.PlayerManager
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.SettingsManager
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.StreamPropertiesManager
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.PlayerAnimationDebouncer
import app.camera2.StreamRegistry
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.Debouncer
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

class VideoActivityModalPresenterDependencyProvider {

    /**
     * Has no members. An empty companion still lets extension functions and properties be declared
     * on VideoActivityModalPresenterDependencyProvider.Companion.
     */
    companion object

    fun provideContinuousCameraManager(
        managerListener: IContinuousCameraManagerListener,
        alarmApplication: AlarmApplication
    ): ContinuousCameraManager {
        return ContinuousCameraManager(managerListener, alarmApplication)
    }

    fun provideStreamPropertiesManager(
        managerListener: IStreamPropertiesListener,
        alarmApplication: AlarmApplication
    ): StreamPropertiesManager {
        return StreamPropertiesManager(managerListener, alarmApplication)
    }

    fun providePlayerManager(
        managerListener: IPlaybackListener,
        alarmApplication: AlarmApplication,
        helper: StreamRegistry?
    ): PlayerManager {
        // helper is passed by name, so it lands on PlayerManager's streamHandoffHelper parameter wherever that
        // parameter sits. It may be null.
        return PlayerManager(managerListener, alarmApplication, streamHandoffHelper = helper)
    }

    fun provideSettingsManager(
            managerListener: ISettingsManagerListener
    ): SettingsManager {
        return SettingsManager(managerListener)
    }

    /**
     * Gives the same result as BaseRepositoryDependencyProvider.provideRequestProcessor: a new
     * RequestProcessor on each call, typed as RequestClient.
     */
    fun provideRequestProcessor(): RequestClient {
        return RequestProcessor()
    }

    /**
     * Returned as the IMultiSystemAccessManager interface, so callers see only that contract.
     */
    fun provideMultiSystemAccessManager(): IMultiSystemAccessManager {
        return MultiSystemAccessManager()
    }

    fun provideVideoControlsVisibilityDebouncer(
        listener: Debouncer.DebouncerListener<Boolean>,
        alarmApplication: AlarmApplication
    ): PlayerAnimationDebouncer {
        // The delay is fixed at 3000 here, unlike provideVideoActionsDebouncer in
        // PlayerManagerDependencyProvider, which takes it from the caller. Here the application
        // comes first in the argument list.
        return PlayerAnimationDebouncer(alarmApplication, listener, 3000L)
    }
}
