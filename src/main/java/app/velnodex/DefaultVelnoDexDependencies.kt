/*
 * Supplies the default collaborators for VelnoDexManager2; VelnoDexManagerFactoryImpl uses it
 * whenever it gets a null dependency provider. Except for the stream factory, each method builds a
 * new object on every call, so a caller that needs one shared instance must keep the result.
 */
package app.velnodex

import android.os.Bundle
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.camera.settings.CameraSettingsManagerHolder
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.permissions.gates.LiveVideoFeatureGate
import app.permissions4.ElnoRelWithReadChecker
import app.permissions4.VideoIntercomDirectoryChecker
import app.video.clips.ResolutionCapabilitiesHelper
import com.lorvirio.alarmmobile.android.videostreamer.LocalIpFinder

class DefaultVelnoDexDependencies : VelnoDexDependencies {
    /**
     * Returns whatever CameraSettingsManagerHolder currently holds instead of building a new
     * manager.
     */
    override fun createStreamFactory() = CameraSettingsManagerHolder.settingsManager

    /**
     * Gives the presenter a new SessionManager2 as its request processor, along with the default
     * RequestBuilder.
     */
    override fun createPresenter(
        application: AlarmAppContract,
        alarmClientListener: ViewCallbacks.ViewDispatcher
    ): LiveVideoStreamRequester = LiveVideoStreamPresenter(application, SessionManager2(), alarmClientListener)

    override fun createLocalResources(application: AlarmAppContract) =
            ResolutionCapabilitiesHelper(application.context)

    override fun createRequestProcessor() = SystemGroupStoreDelegate()

    override fun createBundle() = Bundle()

    override fun createLogger() = VideoIntercomDirectoryChecker()

    override fun createVideoClient() = LiveVideoFeatureGate()

    override fun createEventBus() = ElnoRelWithReadChecker()

    override fun createLocalIpFinder() = LocalIpFinder()
}
