package app.livevideo.playback;

/**
 * What MultiCameraPresenter.forcePlay takes (an empty method that no file calls). No file builds
 * one or reads a member of it, so none is declared.
 */
public interface PlaybackRequest {
}
