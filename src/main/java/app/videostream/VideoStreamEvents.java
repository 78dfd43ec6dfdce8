package app.videostream;

/**
 * A live frame's stream holder: paused and destroyed with its screen, and persisted when its frame
 * hands the running stream on to another frame, which picks it up for the same camera.
 */
public interface VideoStreamEvents {
    void onPause();

    void onDestroy();

    /** A holder with no stream to hand on keeps this default. */
    default void persist() {
    }
}
