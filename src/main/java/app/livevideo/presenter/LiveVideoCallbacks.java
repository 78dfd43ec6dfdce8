package app.livevideo.presenter;

import app.camera2.CameraMember;

import app.util3.ControlVisibilityTimer;

public interface LiveVideoCallbacks extends LivePresenter, ControlVisibilityTimer.DebounceListener<CameraMember> {

    void onCameraSelected(CameraMember cameraIdentifier);

    @Override
    void startVoice();

    void onCameraRemoved2(CameraMember id);

    boolean isSwitching();

}
