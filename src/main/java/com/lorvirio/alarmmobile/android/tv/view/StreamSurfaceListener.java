package com.lorvirio.alarmmobile.android.tv.view;

import app.storage2.CameraStreamPresenter;

/**
 * Listener for handling events from a surface view. The real work is delegated to the
 * CameraStreamPresenter instance used by the callbacks.
 */
public class StreamSurfaceListener implements SynchronousSurfaceView.SurfaceStateListener
{
    private final CameraStreamPresenter streamController;

    /**
     * Surface availability starts the presenter and surface destruction stops it, so the stream
     * follows the surface's lifetime.
     */
    public StreamSurfaceListener(final CameraStreamPresenter streamController)
    {
        this.streamController = streamController;
    }

    @Override
    public void onSurfaceDestroyed()
    {
        streamController.stop();
    }

    @Override
    public void onSurfaceAvailable()
    {
        streamController.start();
    }
}
