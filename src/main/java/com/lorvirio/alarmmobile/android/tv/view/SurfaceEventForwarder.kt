package com.lorvirio.alarmmobile.android.tv.view

import app.livevideo.ui.StreamControl

/**
 * Implementation of SurfaceStateListener that forwards surface state changes
 * to the [StreamControl] for handling.
 *
 * @see SynchronousSurfaceView.SurfaceStateListener
 * @see StreamControl
 */
class SurfaceEventForwarder(private var mOpenEyePlayerViewEventListener: StreamControl) : SynchronousSurfaceView.SurfaceStateListener {

    override fun onSurfaceDestroyed() {
        mOpenEyePlayerViewEventListener.stopStream()
    }

    override fun onSurfaceAvailable() {
        mOpenEyePlayerViewEventListener.startStream()
    }
}
