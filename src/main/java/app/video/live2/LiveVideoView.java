/*
 * Declares the contract a live video screen fulfils. It extends the doorbell, siren, camera light
 * and camera state listener contracts, so one implementation serves all of them. Most methods take
 * a CameraMember and act on that camera's tile alone. The rest act on the whole screen, such as
 * controls, progress, fullscreen, dialogs and the grid layout. Factory methods return the
 * per-camera rendering objects (surfaces, a WebRTC sink, an EGL context and a decoder listener)
 * that stream code draws into.
 */
package app.video.live2;

import android.view.Surface;
import android.view.View;

import app.livevideo.presenter.LiveVideoCallbacks;
import app.livevideo.presenter.LiveVideoPresenter;

import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import app.camera2.PlayerState;

import app.camera.presentation.StreamProtocol;
import app.camera.presentation.TalkMode;

import app.image.ImageUrl;

import app.lock3.LockState;

import app.devices.ui.BatteryStatus;

import app.siren.CameraSirenListener;

import app.ui.cameraoverlay.CameraStateListener;

import app.ui.doorbell.DoorbellView;
import app.ui.doorbell.MicButtonState;

import camera.light.ui.CameraLightView;

import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView;
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder;
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamConnectionType;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener;

import java.util.List;

import org.webrtc.EglBase;
import org.webrtc.VideoSink;

/**
 * Code that holds a LiveVideoView can also pass it wherever any of the four parent types is
 * expected.
 */
public interface LiveVideoView extends DoorbellView, CameraSirenListener, CameraLightView, CameraStateListener {

    void setFullscreen(boolean fullscreen);

    /**
     * Pairs a camera with an image URL and the MultipleLiveVideoView widget that will show it.
     */
    void bindVideoView(CameraMember cameraMember, ImageUrl url, MultipleLiveVideoView videoView);

    void showStreamInfo(LockState value);

    void showCameraList(TalkMode talkMode);

    /**
     * Same parameters as Android's runtime permission callback, so the host can forward the result
     * unchanged.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void startPlayback(CameraMember cameraMember, StreamProtocol protocol, boolean isCloseEvent);

    void setCameraEnabled(CameraMember cameraMember, boolean enabled);

    void hideControls();

    void removeCamera(CameraMember cameraMember);

    /**
     * The timestamp is a boxed Long, so an implementation may be handed null as well as a value.
     */
    void setTimestamp(CameraMember cameraMember, Long timestamp);

    void setRecording(boolean isRecording);

    /**
     * The flag is a boxed Boolean and can therefore be null, apart from true and false.
     */
    void showToast(Boolean aBoolean, String message);

    /**
     * Gives back the WebRTC VideoSink that decoded frames for this camera are delivered to.
     */
    VideoSink createVideoSink(CameraMember cameraMember);

    void setControlsVisible(boolean controlsVisible, boolean animate);

    /**
     * Returns a Surface for this camera's video. createTextureSurface below is a second way to get
     * one for the same camera.
     */
    Surface createSurface(CameraMember cameraMember);

    void setStreamState(CameraGroupModel cameraGroupModel, CameraPreviewPlaceholder cameraState);

    void hideSpinner();

    /**
     * Supplies the EGL context that WebRTC rendering for this camera uses.
     */
    EglBase createEglBase(CameraMember camera);

    int getCameraCount();

    void setAudioEnabled(boolean enabled);

    void setZoomLevel(CameraMember cameraMember, float zoomLevel);

    void setCameraName(CameraMember cameraMember, String name);

    /**
     * The rows and columns set the grid shape, and cameraMembers lists the cameras placed into it.
     */
    void showCameraGrid(int rows, int columns, List<CameraMember> cameraMembers);

    void clearCameras();

    void releaseCamera(CameraMember camera);

    void selectCamera(CameraMember camera);

    void showEventDetails(BatteryStatus readOnlyBatteryStatus);

    void updateEvents(List<LiveVideoPresenter.CameraControl2> eventsTypeList);

    void setCameraView(CameraMember cameraMember, CameraPreviewPlaceholder placeholder);

    Surface createTextureSurface(CameraMember cameraMember);

    void startStream(CameraMember cameraMember);

    void stopAllStreams();

    void setConnectionType(CameraMember cameraMember, WebRTCStreamConnectionType connectionType);

    void setPlaybackMode(boolean playbackMode);

    void showProgress();

    /**
     * Returns the LiveVideoCallbacks instance that this view reports user actions to.
     */
    LiveVideoCallbacks getPresenter();

    void focusCamera(CameraMember camera);

    /**
     * Creates a decoder-initialisation listener bound to the given camera.
     */
    DecoderInitListener createDecoderInitListener(CameraMember camera);

    void updateCameraStatus(CameraMember cameraMember, String status, boolean isCloudStreamerDisconnected);

    void setEvents(List<LiveVideoPresenter.CameraControl2> events);

    void resetView();

    void setStateListener(boolean withEvents, CameraGroupModel cameraGroupModel);

    /**
     * Returns a count separate from getCameraCount, for the cameras now visible rather than all of
     * them.
     */
    int getVisibleCount();

    void unfocusCamera(CameraMember cameraMember);

    void setLiveEnabled(boolean enabled);

    void dismissDialog();

    void setCameraMuted(CameraMember cameraMember, boolean muted);

    void applyCameraSettings(CameraMember cameraMember, PlayerState playerState);

    void setRecordingEnabled(CameraMember cameraMember, boolean enabled);

    void onPause();

    void pauseCamera(CameraMember cameraMember);

    boolean isCameraActive(CameraMember cameraMember);

    void setCameraSize(CameraMember cameraMember, int width, int height);

    /**
     * Receives other views of this same type, so state can be matched across them. The autoPlay
     * flag is passed along.
     */
    void syncViews(List<LiveVideoView> others, boolean autoPlay);

    /**
     * Takes a permission name as a string and reports whether it is held.
     */
    boolean hasPermission(String manifest);

    void setOnScreenCameraName(CameraMember cameraMember, String name);

    void setOnScreenDateTimeVisibility(CameraMember cameraMember, int visibility);

    void setPopupMessageText(CameraMember cameraMember, int result);

    void setPopupMessageVisible(CameraMember cameraMember, boolean visible);

    void setScaleType(CameraMember cameraMember, AspectRatioMeasurer.ScaleType scaleType);

    /**
     * With ctaOnly set, the enabled state applies only to a subset of the buttons.
     */
    void setButtonsEnabled(boolean isEnabled, boolean ctaOnly);

    void hideCamera(CameraMember cameraMember);

    void onVideoSizeChanged(int width, int height);

    void setProgressVisible(boolean visible);

    void onError(MicButtonState state);

    void showOnline(CameraMember cameraMember);

    void hideStreamInfo();

    void showNewFeatureHint(CameraMember cameraMember);

    /** The view that the presenter's audio tooltip is anchored to. */
    View getAnchor();

    /**
     * Sets the audio state of one camera, unlike setAudioEnabled above, which takes no camera.
     */
    void setAudioOn(CameraMember cameraMember, boolean audioOn);
}
