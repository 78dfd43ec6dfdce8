// Stand-in for org.freedesktop.gstreamer.GStreamer (GStreamer Android, an NDK build that no
// registry serves). The native media engine isn't rebuilt: init reports that it is missing, which
// the caller catches and logs.
package org.freedesktop.gstreamer;

import android.content.Context;

public final class GStreamer {
    private GStreamer() {
    }

    public static void init(Context context) throws Exception {
        throw new Exception("The GStreamer native libraries are not part of this build");
    }
}
