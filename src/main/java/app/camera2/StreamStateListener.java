/*
 * Callbacks an MJPEG stream uses to report connection state and resolution changes.
 */
package app.camera2;

public interface StreamStateListener {
    void onResolutionChanged(int width, int height);

    void onStateConnected(String connectionType);

    void onStateConnecting();

    void onStateCantConnect();

    void onStateStreamEnded();
}
