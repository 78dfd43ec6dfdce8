/*
 * Builds the objects the video player setup needs, and each call returns a new instance except
 * provideUiThreadHandler, which hands back the application it is given. Stream sources come from
 * the StreamProxyVpnForcedDelay.createDirectStreamVpnForcedDelay factory rather than from a
 * constructor.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider

import android.content.Context

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.progresstimer.VideoProgressTimer
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistentStreamPlayer
import app.analytics4.StreamAnalyticsLogger
import com.lorvirio.alarmmobile.android.util.Debouncer
import com.lorvirio.alarmmobile.android.util.MVPHandler
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class PlayerManagerDependencyProvider {
    fun providePersistentContinuousStreamPlayer(): PersistentStreamPlayer {
        return PersistentStreamPlayer()
    }

    fun provideStreamSource(
        context: Context,
        streamProperties: StreamProperties,
        streamListener: StreamListener,
        streamAdapter: StreamAdapter,
        mainThreadHandler: MainThreadHandler
    ): StreamSource {
        // The caller's arguments pass through unchanged, and a new StreamAnalyticsLogger is
        // created here for each stream source, so no two sources share a logger.
        return StreamProxyVpnForcedDelay.createDirectStreamVpnForcedDelay(
            context,
            streamProperties,
            streamListener,
            streamAdapter,
            mainThreadHandler,
            StreamAnalyticsLogger()
        )
    }

    fun provideSynchronousSurfaceView(context: Context): SynchronousSurfaceView {
        return SynchronousSurfaceView(context)
    }

    /**
     * Returns a new timer bound to the given progress listener on every call.
     */
    fun provideTimer(
        listener: VideoProgressTimer.OnVideoTimerProgress
    ): VideoProgressTimer {
        return VideoProgressTimer(listener)
    }

    /**
     * Returns the application itself, so AlarmApplication must implement MVPHandler, and no
     * separate handler object is created.
     */
    fun provideUiThreadHandler(alarmApplication: AlarmApplication): MVPHandler {
        return alarmApplication
    }

    /**
     * The handler, listener and delay go to Debouncer unchanged, and this provider sets no default
     * delay.
     */
    fun provideVideoActionsDebouncer(
        uiThreadHandler: MVPHandler,
        debounceListener: Debouncer.DebouncerListener<Boolean>,
        debounceDelay: Long
    ): Debouncer<Boolean> {
        return Debouncer(uiThreadHandler, debounceListener, debounceDelay)
    }
}
