/*
 * Implements StreamStateListener by writing one verbose log line per event and doing nothing else.
 * MjpegStream installs one when its listeners are unbound, so callbacks after that point go only
 * to the log.
 */
package app.camera2;

import app.util4.Logger2;

public class LoggingStreamListener implements StreamStateListener {
    @Override
    public void onResolutionChanged(int width, int height) {
        // Logs the event name only; the width and height are not written.
        Logger2.logVerbose("onMjpegResolutionChanged");
    }

    @Override
    public void onStateConnected(String connectionType) {
        Logger2.logVerbose("onStateConnected connectionType: " + connectionType);
    }

    @Override
    public void onStateConnecting() {
        Logger2.logVerbose("onStateConnecting");
    }

    @Override
    public void onStateCantConnect() {
        Logger2.logVerbose("onStateCantConnect");
    }

    @Override
    public void onStateStreamEnded() {

        Logger2.logVerbose("onStateStreamEnded");
    }
}
