/*
 * Contract for releasing, registering and per-camera lookup of HandoffStreamSource players; lookup
 * may return null.
 */
package app.storage2

import app.camera2.HandoffStreamSource
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

interface PlayerManager {
    fun release()
    fun attach(persistentPlayer: HandoffStreamSource)
    fun playerFor(camera: CameraListItem): HandoffStreamSource?
}
