package call;

import app.camera2.CameraMember;
import app.ui.doorbell.MicButtonState;

import app.video.live2.LiveVideoView;

/**
 * What a live camera screen does for the streams it shows beyond its video view contract: the
 * camera selection and paging, stream start and state, the playback and mic controls.
 */
public interface CallEvent {
    void forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    String getCameraName();

    int getCurrentPageIndex();

    LiveVideoView getSelectedCamera();

    boolean isCameraAvailable(String cameraId);

    void onCamerasLoaded();

    void selectCamera(int position);

    void setMicButtonState(MicButtonState micButtonState);

    void setStreamView(CameraMember cameraMember);

    void setStreamingState(CameraMember streamingCamera, boolean streamingActive);

    void setVisible(boolean isVisible);

    void showCameraPosition(int position);

    void showPlaybackControls();

    void startStream(CameraMember cameraMember);

    void updateCameraState(CameraMember cameraMember, boolean audioEnabled, int doorbellStatus);

    void updateStreamState(CameraMember cameraMember, boolean isFirstTime, boolean isFirstVideoFrame, int width);
}
