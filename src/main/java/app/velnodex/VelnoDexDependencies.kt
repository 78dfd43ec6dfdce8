/*
 * Declares the factory methods VelnoDexManager2 uses to obtain its collaborators. An
 * implementation passed to VelnoDexManagerFactory.create replaces DefaultVelnoDexDependencies,
 * which the factory uses when null is passed.
 */
package app.velnodex

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.camera.settings.LocalCameraSettingsManager
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.permissions.gates.LiveVideoFeatureGate
import app.permissions4.ElnoRelWithReadChecker
import app.permissions4.VideoIntercomDirectoryChecker
import app.video.clips.ResolutionCapabilitiesHelper
import com.lorvirio.alarmmobile.android.videostreamer.LocalIpFinder

interface VelnoDexDependencies {
    fun createStreamFactory(): LocalCameraSettingsManager

    /**
     * The listener goes to the returned requester; the default implementation builds a
     * LiveVideoStreamPresenter with it.
     */
    fun createPresenter(
        application: AlarmAppContract,
        alarmClientListener: ViewCallbacks.ViewDispatcher
    ): LiveVideoStreamRequester

    fun createLocalResources(application: AlarmAppContract): ResolutionCapabilitiesHelper

    fun createRequestProcessor(): SystemGroupStore

    fun createBundle(): Bundle

    fun createLogger(): VideoIntercomDirectoryChecker

    fun createVideoClient(): LiveVideoFeatureGate

    fun createEventBus(): ElnoRelWithReadChecker

    fun createLocalIpFinder(): LocalIpFinder
}
