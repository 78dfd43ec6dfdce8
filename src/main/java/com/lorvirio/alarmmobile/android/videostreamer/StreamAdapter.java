package com.lorvirio.alarmmobile.android.videostreamer;

import android.view.Surface;

/**
 * Supplies the surface a stream draws its video into.
 */
public interface StreamAdapter {
    Surface getSurfaceForVideoStream();
}
