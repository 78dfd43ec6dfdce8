/*
 * Extends ServiceFactory to build a RecordingRequestClient with a new RequestClient on each call.
 * It also builds PlaybackPermissions over a private, new SystemGroupStoreDelegate.
 */
package app.modules.factories

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.camera.recording.RecordingRequestClient
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.playback.PlaybackPermissions

class StreamerFactory : ServiceFactory() {

    private fun createClient(): SystemGroupStore {
        return SystemGroupStoreDelegate()
    }

    fun createStreamer(alarmApplication: AlarmAppContract, clientListener: ViewCallbacks.ViewDispatcher): RecordingRequestClient {
        return RecordingRequestClient(alarmApplication, createService(), clientListener)
    }

    fun createCoordinator(): PlaybackPermissions {
        // Each coordinator gets a fresh store from createClient, so coordinators never share one.
        return PlaybackPermissions(createClient())
    }
}
