/*
 * Factory methods hand out collaborators for camera, streaming, upload and ambient-device
 * features, plus three Boolean checks. Most of them build a fresh instance on each call.
 * provideDefaultScheduler, provideLocationSource and provideVideoPreloaderCache instead return
 * objects taken from holders, registries or singletons. The class keeps no fields, so its methods
 * can be called in any order.
 */
package di

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.devices.AmbientDevicePresenter
import app.branding.isVisible
import app.camera.settings.CameraSettingsManagerHolder
import app.camera.settings.LocalCameraSettingsManager
import app.camera.settings.MediaCodecPreferences
import app.core2.AlarmAppContract
import app.items.FactoryRegistry
import app.livevideo.presenter.LiveVideoView
import app.analytics5.PendoAnalytics
import app.preload2.WebRtcPreloadHandler
import app.shades.ShadeRepository
import app.streamlog.StreamLogUploader
import app.streamlog.UploadTask
import app.ui.DarkThemeState
import app.upload.UploadPermissionChecker
import app.util2.ResourceCollections
import app.video.clips.DeviceStatusResolver
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.VideoStreamPreloaderCacheImpl
import stream.handoff.HandoffFlowRegistry
import app.camera2.StreamRegistry

@StabilityInferred(parameters = 1)
class AppModule {

    /**
     * The result comes straight from PendoAnalytics.isPendoAllowed(), and nothing else is checked.
     */
    fun isFeatureSupported(): Boolean {
        return PendoAnalytics.isPendoAllowed()
    }

    /**
     * Returns whether the dark theme is active, as reported by DarkThemeState.
     */
    fun isAccessibilityEnabled(): Boolean {
        return DarkThemeState.isDarkThemeActive()
    }

    fun provideMetricsTracker() : UploadPermissionChecker {
        return UploadPermissionChecker()
    }

    fun provideUberPollingAdapter(
        msaManager: SystemGroupStore,
        uberPollingManager: ShadeRepository
    ) : DeviceStatusResolver {
        return DeviceStatusResolver(msaManager, uberPollingManager)
    }

    fun provideDefaultScheduler(): LocalCameraSettingsManager {
        // No new object is made: every call returns the settingsManager currently held by
        // CameraSettingsManagerHolder.
        return CameraSettingsManagerHolder.settingsManager
    }

    fun provideAppContextHelper(context: Context) : MediaCodecPreferences {
        return MediaCodecPreferences(context)
    }

    fun provideNotificationHelper(application: AlarmAppContract): UploadTask {
        return StreamLogUploader(application)
    }

    fun provideLocationSource() : StreamRegistry {
        return HandoffFlowRegistry.getLiveFlow()
    }

    /**
     * Builds the AmbientDevicePresenter with its reader and lock factories.
     */
    internal fun provideReaderPresenter(listener: LiveVideoView, application: AlarmAppContract): AmbientDevicePresenter {
        // The reader side pairs the camera status resources with a factory configured from
        // listener.isBusy.
        val readerResources = ResourceCollections.cameraStatusResources(application.context)
        val readerFactory = FactoryRegistry.getReaderFactory(application, listener.isBusy)
        val lockResources = ResourceCollections.cameraResources(application.context)
        // The lock side pairs the camera resources with a factory built from
        // listener.canSwitchCamera(), which is called once here.
        val lockFactory = FactoryRegistry.getLockFactory(application, listener.canSwitchCamera())
        // Arguments are positional: the listener comes first, then the reader pair, then the lock
        // pair.
        return AmbientDevicePresenter(
            listener,
            readerResources,
            readerFactory,
            lockResources,
            lockFactory
        )
    }

    fun provideBluetoothHelper(application: AlarmAppContract): WebRtcPreloadHandler {
        return WebRtcPreloadHandler(application)
    }

    fun provideVideoPreloaderCache(): VideoStreamPreloaderCacheImpl {
        // Returns the VideoStreamPreloaderCacheImpl object itself, so every call yields the same
        // instance.
        return VideoStreamPreloaderCacheImpl
    }

    fun hasSystemFeature(alarmApplication: AlarmAppContract) : Boolean {
        // The result depends on whether the account info is visible, checked through the isVisible
        // extension from app.branding.
        return alarmApplication.accountInfo.isVisible()
    }
}
