/*
 * Singleton that forwards every call to the TV flow StreamRegistry, which is fetched once when the
 * object is first used.
 */
package app.storage2

import app.camera2.HandoffStreamSource
import app.camera2.StreamRegistry
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import stream.handoff.HandoffFlowRegistry

object PlayerManagerImpl : PlayerManager {

    private val manager: StreamRegistry = HandoffFlowRegistry.getTvFlow()

    override fun release() {
        manager.clear()
    }

    override fun attach(persistentPlayer: HandoffStreamSource) {
        manager.registerPlayer(persistentPlayer)
    }

    override fun playerFor(camera: CameraListItem): HandoffStreamSource? {
        val identifier = identifierOf(camera)

        // Looks up by the identifier built from cameraKey and name, and returns removePlayer's
        // result as is, null included.
        val taken = manager.removePlayer(identifier)

        return taken
    }
}
