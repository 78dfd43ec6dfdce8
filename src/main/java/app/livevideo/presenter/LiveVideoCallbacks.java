package app.livevideo.presenter;

import app.camera2.CameraMember;

import app.util3.ControlVisibilityTimer;

import app.video.live2.LiveVideoView;

public interface LiveVideoCallbacks extends LivePresenter, ControlVisibilityTimer.DebounceListener<CameraMember> {

    void onCameraSelected(CameraMember cameraIdentifier);

    @Override
    void startVoice();

    void onCameraRemoved2(CameraMember id);

    boolean isSwitching();

    /** What the page's holder asks of its presenter (its cells' cancel gesture, stream start check, clear and refresh). */
    void onCameraMoved(CameraMember camera);

    boolean canStartStream(CameraMember camera);

    void clearStreams();

    void refreshView(LiveVideoView view);

}
