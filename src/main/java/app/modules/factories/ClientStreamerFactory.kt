/*
 * Builds a CameraActionClient with a new RequestClient from the inherited createService on each
 * call.
 */
package app.modules.factories

import app.camera.recording.CameraActionClient
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract

class ClientStreamerFactory : ServiceFactory() {

    fun createClientStreamer(alarmApplication: AlarmAppContract, clientListener: ViewCallbacks.ViewDispatcher): CameraActionClient {
        return CameraActionClient(alarmApplication, createService(), clientListener)
    }
}
