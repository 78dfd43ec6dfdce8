/*
 * Declares, without implementations, what a live video screen offers its caller: many methods take
 * a CameraMember to act on or query one camera, others push one scalar value such as volume, page,
 * zoom or orientation, and many return a boolean state. Four start methods each take a different
 * stream-properties type (OpenEye, SRTP, WebRTC and RTSP), so the caller chooses the transport by
 * which method it calls. The interface defines no shared state and no required call order;
 * implementations decide both.
 */
package app.livevideo.presenter;

import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.TalteRixModeInfo;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.GetOpenEyeStreamPropertiesResponse;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.ResolutionInfo;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.RtspStreamToken;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters;

import sytator.SytaTor;

import java.util.List;

import app.ui.doorbell.MicButtonState;

import app.util2.AlertType;

import app.camera.settings.VideoFeatureGate;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum;
import app.camera.presentation.TalkMode;

import app.camera2.CameraMember;
import app.camera2.StreamPlayerAspect;

import app.video.live2.LiveVideoFragment;

import app.livevideo.item.LiveVideoItem;

import app.model2.MenuItem2;

import app.ambient.devices.AmbientDevicePresenter;

import app.video.clips.DeviceStatusProvider;

public interface LiveVideoView {

    void selectCamera(CameraMember camera);

    void onCameraSelected(CameraMember camera);

    void finishView();

    boolean isVisible();

    void setVolume(int volume);

    void setRecording(boolean recording);

    void setCameraCount(int size);

    void setStatus(CameraMember camera, String status);

    boolean canSwitchCamera();

    void setLabel(String label, int delay);

    void setTitle(String label, int gravity);

    /**
     * Takes two lists and a starting position; nothing in the signature ties the lists' sizes
     * together or bounds the position, so callers and implementations must agree on that.
     */
    void showSnapshots(List<Parcelable> urls, List<Integer> offsets, int initialImagePosition, String thumbnailUrl);

    /**
     * Pairs a camera with a VideoFeatureGate, so whatever the gate holds arrives together with the
     * camera it applies to.
     */
    void bindCamera(CameraMember camera, VideoFeatureGate cameraRules);

    void removeCamera(CameraMember camera);

    boolean isCameraOnline(CameraMember camera);

    void showCamera(CameraMember camera);

    void refresh();

    /**
     * Receives the LiveVideoFragment itself along with a paused-playback flag and a TalkMode.
     */
    void bindSettings(LiveVideoFragment liveFragment, boolean hasPausedPlayback, TalkMode talkMode);

    void showLiveVideo(LiveVideoFragment liveFragment, int position);

    void setCameraName(CameraMember camera, String snapshotUrl);

    String getLocation();

    DeviceStatusProvider getVideoInfo();

    /**
     * Maps a String to an RtspStreamToken; no nullability is declared, so callers cannot assume a
     * non-null result.
     */
    RtspStreamToken getRtspToken(String token);

    boolean isPrivacyModeEnabled(CameraMember camera);

    void setCameraState(CameraMember camera, int cameraStatus, boolean showSnapshot);

    void setSize(int personalStatus, int premiumBranding);

    void setProgress(CameraMember clip, int progress, int max);

    void setMuted(boolean muted);

    void setCameraMuted(boolean state, CameraMember camera);

    void setAudioEnabled(boolean enabled);

    void setPage(int connecting);

    void setCameras(List<CameraMember> cameraIds);

    /**
     * Keyed by a String id rather than a CameraMember, unlike most camera methods here.
     */
    ResolutionInfo getResolution(String cameraId);

    AmbientDevicePresenter getLiveStream();

    void clear();

    void setLoading(boolean loading);

    void setQuality(int item);

    boolean isStreaming();

    boolean isReady();

    void stopCamera(CameraMember camera);

    GetOpenEyeStreamPropertiesResponse getOpenEyeProperties(CameraMember camera);

    void setCameraOn(CameraMember transitionCameraId, boolean zoomStartValue);

    boolean isMotionDetected();

    boolean isNetworkAvailable();

    void setOrientation(int orientation);

    void setSpeed(int itemId);

    MultipleLiveVideoView getLiveView();

    void onOldTalk();

    boolean isFullscreen();

    boolean canRecord(CameraMember camera);

    /**
     * Each of the four start methods takes the camera plus the properties for one transport; the
     * WebRTC variant takes two parameter objects, one for audio and one for signaling.
     */
    void startOpenEyeStream(CameraMember id, OpenEyeStreamProperties properties);

    boolean isRecording();

    void updateState(boolean viewActive, CameraMember selectedCamera, String string);

    boolean isLoading();

    void stopStream(CameraMember camera);

    void showAlert(String title, int color, AlertType alertType);

    void setLiveVideoItem(LiveVideoItem item, int position);

    void startSrtpStream(CameraMember camera, SrtpStreamProperties srtpStreamProperties);

    /**
     * Needs both an audio parameter object and a signaling parameter object, where the other start
     * methods take one properties object.
     */
    void startWebRtc(CameraMember camera, WebRTCAudioParameters audioParameters, SignalingServerParameters signalingServerParameters);

    void startRtspStream(CameraMember camera, RtspStreamProperties rtspStreamProperties);

    void setController(MicButtonState showControls);

    void correctStatus(CameraMember selectedCamera);

    boolean isSwitching();

    void setHeight(int viewHeight);

    /**
     * Looks up by an Identifier from the streamer package instead of a CameraMember.
     */
    String getStreamUrl(Identifier identifier);

    boolean isPlaying();

    boolean isPaused();

    boolean isConnecting();

    boolean isLandscape();

    boolean isConnected();

    boolean isOffline();

    void disconnectCamera(CameraMember camera);

    StreamPlayerAspect getCameraInfo(CameraMember cam);

    boolean isFavorite();

    void selectTab(int position);

    /**
     * The wildcard type means callers can read elements as MenuItem2 but cannot add anything
     * except null to the returned list.
     */
    List<? extends MenuItem2> getSnapshotItems(int position);

    void showMessage(String s, int length);

    /**
     * Forms a get/set pair with setCurrentIndex; no range for the index is declared.
     */
    int getCurrentIndex();

    boolean isMirrored();

    boolean hasPermission();

    void setZoom(int newzoom);

    boolean isShowingControls();

    boolean isZoomed();

    int getPosition();

    boolean isScrolling();

    boolean isSelected();

    boolean isBusy();

    boolean isOpen();

    boolean isSupported();

    void resetCamera(CameraMember resolutionAppliedCamera);

    boolean isSnapshotEnabled();

    boolean isAudioOn();

    /**
     * Addresses a page by int index, separate from the CameraMember-based methods.
     */
    void setEnabledAt(int page, boolean b);

    boolean isAvailable();

    /**
     * Selects the target by int index and passes a LiveVideoDeviceEnum value along with it.
     */
    void setCameraAt(int camera, LiveVideoDeviceEnum oldState);

    void setIntercomCamera(int page);

    void resumeTalk();

    void showProgress();

    void hideProgress();

    TalteRixModeInfo getPrivacyModeInfo(CameraMember notificationId);

    void hideCamera(CameraMember camera);

    /**
     * Returns a SytaTor by int position; setItem below attaches one to a CameraMember instead.
     */
    SytaTor getItem(int position);

    void setCurrentIndex(int currentIndex);

    void setItem(CameraMember imageViewPlayButton, SytaTor alarmActionStatus);
}
