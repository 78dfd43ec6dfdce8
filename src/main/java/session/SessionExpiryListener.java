package session;

import android.os.Bundle;

/**
 * Told when a live frame's camera session token has expired: the listener loads the camera list
 * anew, and the bundle names the frame ("EXTRA_FRAME_ID_WITH_EXPIRED_SESSION_TOKEN") whose stream
 * then starts again with the refreshed camera.
 */
public interface SessionExpiryListener {
    void restoreCameraList(Bundle savedInstanceState);
}
