/*
 * Contract for a live video view: exposes its frame and surface, and takes the timestamp, camera
 * name, connection state and on-screen display visibility.
 */
package app.livevideo.ui

import app.connection.ConnectionState
import com.lorvirio.alarmmobile.android.tv.view.LiveVideoFrame
import com.lorvirio.alarmmobile.android.tv.view.SynchronousSurfaceView

interface LiveVideoScreen {
    val frame: LiveVideoFrame
    val surfaceView: SynchronousSurfaceView

    fun updateTimestamp(timestamp: Long)

    fun stopRendering()

    fun setCameraName(cameraName: String)

    fun setState(state: ConnectionState)

    fun setOnScreenDisplayVisibility(visibility: Int)
}
