package com.lorvirio.alarmmobile.android.tv.view

import android.view.View
import app.connection.ConnectionState

/**
 * The TV frame that an OpenEye presenter plays into: its state, its on-screen display (camera name
 * and stream time) and the surface the stream draws on.
 */
interface LiveTvVideoView {
    val frame: View

    fun updateUiElements(state: ConnectionState)

    fun initOnScreenDisplay(cameraName: String)

    /** Takes the stream's time in seconds. */
    fun updateOnScreenDateTime(timestamp: Long)

    fun setOnScreenDisplayVisibility(visibility: Int)

    fun getSurfaceView(): SynchronousSurfaceView

    fun removeSurfaceListener()
}
