package app.camera2;

import android.content.Context;
import android.view.Surface;

import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.google.android.exoplayer2.video.DummySurface;

/**
 * {@link DummyStreamAdapter} supplies a dummy output surface for video streams.
 */
public class DummyStreamAdapter implements StreamAdapter {

    /**
     * Created once per adapter and returned on every call, so all streams using this adapter share
     * one surface.
     */
    private final Surface dummySurface;

    /**
     * Creates a new instance of {@link DummyStreamAdapter}
     *
     * @param context A {@link Context} to use when creating the {@link android.view.Surface}.
     */
    public DummyStreamAdapter(Context context) {
        // Passing false requests a non-secure placeholder surface, for video nobody needs to see.
        dummySurface = DummySurface.newInstanceV17(context, false);
    }

    @Override
    public Surface getSurfaceForVideoStream() {
        return dummySurface;
    }
}
