/*
 * Provides playback parts: volume control, stream source, seek strategy, surface view, debouncers
 * and a playback timer. Most methods build a new object per call. provideUiThreadHandler makes a
 * new MainThreadExecutor each time, so a caller that wants one executor for both
 * providePlayerManager and the debouncers must pass the same instance.
 */
package app.modules.factories

import android.content.Context
import app.analytics4.StreamAnalyticsLogger
import app.camera.presentation.StreamProtocol
import app.camera2.HandoffStreamSource
import app.camera2.StreamRegistry
import app.playback.PlayOnSeekStrategy
import app.playback.PlaybackView
import app.playback.ResumeOnSeekStrategy
import app.playback.SeekStrategy
import app.speaker.SpeakerVolumeController
import app.threading.MainThreadExecutor
import app.threading.MainThreadHandler2
import app.util3.ControlVisibilityTimer
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay2wa
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import kotlin.Function0
import playback.PlaybackTimer
import kotlin.Unit
import stream.handoff.HandoffFlowRegistry
import video.playback.ActivityPlaybackModel
import video.playback.StreamSourceListeners

class PlayerModule {
    fun providePlayerManager(playerManagerSelection: ActivityPlaybackModel,
                             managerListener: PlaybackView,
                             uiThreadHandler: MainThreadExecutor,
                             persistentStreamPlayer: HandoffStreamSource
    ): SpeakerVolumeController {
        return SpeakerVolumeController(playerManagerSelection, managerListener, uiThreadHandler, persistentStreamPlayer)
    }

    fun provideStreamPlayer(): HandoffStreamSource {
        return HandoffStreamSource()
    }

    fun provideSettings(): StreamRegistry {
        // Unlike the other providers, this returns whatever HandoffFlowRegistry.getContinuousFlow
        // gives rather than calling a constructor here.
        return HandoffFlowRegistry.getContinuousFlow()
    }

    // OESP streams resume on seek; every other protocol plays again
    fun provideStreamManager(
        protocol: StreamProtocol,
        playAction: Function0<Unit>,
        resumeAction: Function0<Unit>
    ): SeekStrategy {
        // RTSP and every unlisted protocol take the same branch, so only OESP changes the outcome.
        return when (protocol) {
            StreamProtocol.RTSP -> PlayOnSeekStrategy(playAction)
            // ResumeOnSeekStrategy gets both actions, resume first and play second, while
            // PlayOnSeekStrategy only ever sees playAction.
            StreamProtocol.OESP -> ResumeOnSeekStrategy(resumeAction, playAction)
            else -> PlayOnSeekStrategy(playAction)
        }
    }

    fun provideStreamSource(streamSourceParams: StreamSourceListeners,
                            streamProperties: StreamProperties,
                            supportsAudio: Boolean
    ): StreamSource {

        // When supportsAudio is true, the 2wa factory is used; it takes an extra argument, passed
        // as null, between the stream adapter and the main-thread handler. Both branches make a
        // new StreamAnalyticsLogger.
        return if (supportsAudio) {
            StreamProxyVpnForcedDelay2wa.createDirectStreamVpnForcedDelay2wa(
                    streamSourceParams.context,
                    streamProperties,
                    streamSourceParams.streamListener,
                    streamSourceParams.streamAdapter,
                    null,
                    streamSourceParams.mainThreadHandler,
                    StreamAnalyticsLogger()
            )!!
        } else {
            StreamProxyVpnForcedDelay.createDirectStreamVpnForcedDelay(
                    streamSourceParams.context,
                    streamProperties,
                    streamSourceParams.streamListener,
                    streamSourceParams.streamAdapter,
                    streamSourceParams.mainThreadHandler,
                    StreamAnalyticsLogger()
            )!!
        }
    }

    fun provideSurfaceView(context: Context): SynchronousSurfaceView {
        return SynchronousSurfaceView(context)
    }

    fun provideDebouncer(uiThreadHandler: MainThreadExecutor,
                         debounceListener: ControlVisibilityTimer.DebounceListener<Boolean>,
                         minInterval: Long): ControlVisibilityTimer<Boolean> {
        // The interval is passed through unchanged, so the caller controls the timing.
        return ControlVisibilityTimer(uiThreadHandler, debounceListener, minInterval)
    }

    fun provideUiThreadHandler(): MainThreadExecutor {
        return MainThreadHandler2()
    }

    fun provideSelectionController(listener: PlaybackTimer.PlaybackListener): PlaybackTimer {
        return PlaybackTimer(listener)
    }

    fun provideSecondaryDebouncer(uiThreadHandler: MainThreadExecutor,
                                  debounceListener: ControlVisibilityTimer.DebounceListener<Boolean>,
                                  minInterval: Long): ControlVisibilityTimer<Boolean> {
        // This is built the same way as provideDebouncer; it is a separate provider, so each
        // caller gets its own timer with its own listener and interval.
        return ControlVisibilityTimer(uiThreadHandler, debounceListener, minInterval)
    }

    fun provideTertiaryDebouncer(uiThreadHandler: MainThreadExecutor,
                                 debounceListener: ControlVisibilityTimer.DebounceListener<Boolean>,
                                 minInterval: Long): ControlVisibilityTimer<Boolean> {
        // This is identical in construction to the other two debouncer providers and yields an
        // independent instance.
        return ControlVisibilityTimer(uiThreadHandler, debounceListener, minInterval)
    }
}
