/*
 * Implements the live video screen by forwarding each call to the frame or surface view. Only the
 * timestamp is converted, into a date string formatted for the device locale.
 */
package app.livevideo.ui

import app.connection.ConnectionState
import app.devices.ui.TextViewUtils
import com.lorvirio.alarmmobile.android.tv.view.LiveVideoFrame
import com.lorvirio.alarmmobile.android.tv.view.SynchronousSurfaceView

internal class LiveVideoScreenImpl(
        override val frame: LiveVideoFrame,
        override val surfaceView: SynchronousSurfaceView
) : LiveVideoScreen {

    override fun updateTimestamp(timestamp: Long) {
        // timestamp is in seconds, the formatter expects milliseconds
        frame.setOnScreenDisplayText(
                TextViewUtils.formatDate(
                        timestamp * 1000,
                        frame.context.resources.configuration.locales[0]
                )
        )
    }

    override fun stopRendering() {
        // Only the surface view's listener is cleared, and the frame is left as it is.
        surfaceView.clearSurfaceListener()
    }

    override fun setCameraName(cameraName: String) {
        frame.postOnScreenDisplay(cameraName)
    }

    override fun setState(state: ConnectionState) {
        // The frame receives the enum's position rather than the enum itself, so reordering the
        // ConnectionState constants changes what the frame is given.
        frame.setCurrentState(state.ordinal)
        // The UI update is posted after the state is set, so it sees the new state.
        frame.postUiUpdate()
    }

    override fun setOnScreenDisplayVisibility(visibility: Int) {
        frame.setOnScreenDisplayVisibility(visibility)
    }
}
