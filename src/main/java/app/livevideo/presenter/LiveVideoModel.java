/*
 * Declares the host side of the live video presenters in three kinds of members: queries the
 * presenters read (modes, feature flags, per-camera checks), callbacks they fire as stream and
 * talk state change, and requests and screen openings they hand to the host. It holds no state,
 * and an implementer must also supply every LiveVideoView member it extends. Methods name a camera
 * in one of three ways: a CameraMember, a bare int deviceId, or a MAC address with a deviceId. A
 * caller must hold whichever form a method takes.
 */
package app.livevideo.presenter;

import android.os.Parcelable;
import android.view.View;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters;

import java.util.List;

import app.ambient.devices.AmbientDevicePresenter;
import app.camera.presentation.TalkMode;
import app.camera.settings.VideoFeatureGate;
import app.camera2.CameraMember;
import app.ui.doorbell.MicButtonState;
import app.util2.ZoomController;
import trouble.sheet.TroubleItemActionSheetItem;

/**
 * The screen that hosts the live video presenters, as they call it: LiveVideoPresenter names it
 * LiveVideoModel, MultiCameraPresenter its host, and the proxy, its params and
 * SingleLiveVideoPresenter take it as their listener (the card's MultipleLiveVideoPresenter is
 * handed in). LiveVideoView holds the members that the presenters call under its names; this adds
 * the rest: the host's modes (read-only, motion detection, deferred streaming), the features it
 * turns on for a camera, the stream and Nest/full-duplex requests it sends, and the screens it
 * opens on the presenter's behalf (settings, recordings, seasonal, sample apps, action sheets).
 */
public interface LiveVideoModel extends LiveVideoView {

    /**
     * The queries from here to isSirenSupported take no arguments, so they answer for the whole
     * host rather than for one camera.
     */
    boolean isActive();

    boolean isReadOnlyMode();

    boolean isMotionDetectionMode();

    boolean isStreamingDeferred();

    boolean isNetworkConnected();

    boolean hasStreamingPermission();

    boolean isTwoWayAudioEnabled();

    boolean isPrivacyModeFeatureEnabled();

    boolean canChangePrivacyMode();

    boolean isStreamLoggingEnabled();

    boolean isStateOfChargeEnabled();

    boolean isCameraTapEnabled();

    boolean isFullscreenAvailable();

    boolean isGridViewAvailable();

    boolean isSystemActionsEnabled();

    boolean isSirenSupported();

    /**
     * This and the next two checks take the camera in question, so their answers can differ from
     * camera to camera.
     */
    boolean isSeasonalAvailable(CameraMember camera);

    boolean isCameraWaking(CameraMember camera);

    boolean hasOpenEyeProperties(CameraMember camera);

    boolean shouldAutoReconnect();

    boolean usesExchangeTokenForMjpeg();

    boolean allowsDoorbellAutoPlay();

    int getPtzIndicatorColor();

    /**
     * Looked up by the stream's Identifier rather than by a CameraMember. sendNestTalkBack and
     * stopWebRtcStream take a mediaSessionId string alongside the camera.
     */
    String getMediaSessionId(Identifier identifier);

    AmbientDevicePresenter getAmbientDevicePresenter();

    void onPresenterCreated();

    /**
     * The only stream callback that carries the camera and its VideoFeatureGate. The interrupted
     * and failed callbacks take no arguments, so they do not say which camera they concern.
     */
    void onStreamConnected(CameraMember camera, VideoFeatureGate featureGate);

    void onStreamInterrupted();

    void onStreamFailedToConnect();

    /**
     * These callbacks carry no device id, unlike startFullDuplex and stopFullDuplex, which take
     * the device's int id.
     */
    void onFullDuplexStarted();

    void onFullDuplexStopped();

    void onPushToTalkDisabled();

    void onTalkButtonPressed(boolean pressed);

    void onSpeakerStateChanged(boolean enabled, CameraMember camera);

    void onPlayClicked(CameraMember camera, int assetId, boolean fromUser);

    void onCameraInfoRequested(CameraMember camera);

    /**
     * Fully qualified because the simple name LiveVideoView already resolves to this interface's
     * supertype in this package; the two are different types.
     */
    void onTalkModeChanged(app.video.live2.LiveVideoView view, boolean enabled, TalkMode talkMode);

    void setControlsShown(boolean shown);

    void setOverlayVisible(boolean visible);

    void setTappedCamera(CameraMember camera);

    void setMicButtonState(MicButtonState state);

    void setPrivacyMode(CameraMember camera, boolean enabled);

    /**
     * Addressed by an int device id, as requestLightState is, rather than by a CameraMember.
     */
    void setLightState(int deviceId, boolean on);

    void requestLightState(int deviceId);

    void requestLiveVideoStream(int deviceId, LiveVideoDeviceEnum streamType);

    /**
     * Takes the MAC address together with the device id, as resetPtz, resetDigitalZoom and
     * openSettings do.
     */
    void requestOpenEyeProperties(String macAddress, int deviceId);

    void requestNestConnectivityStatus(CameraMember camera);

    void requestGoogleSignIn(CameraMember camera);

    /**
     * The request code is the one Android hands back with the permission result, next to the view
     * that asked.
     */
    void requestRecordAudioPermission(app.video.live2.LiveVideoView view, int permissionRequestCode);

    void sendNestTalkBack(boolean talking, CameraMember camera, String mediaSessionId);

    void stopWebRtcStream(CameraMember camera, String mediaSessionId);

    void sendSdpOffer(CameraMember camera, String sdp);

    void startFullDuplex(int deviceId);

    void stopFullDuplex(int deviceId);

    void activateSiren(CameraMember camera);

    void deactivateSiren(CameraMember camera);

    void resetPtz(String macAddress, int deviceId);

    void resetDigitalZoom(String macAddress, int deviceId, ZoomController zoom);

    void recordNow(CameraMember camera);

    void showPresets(CameraMember camera);

    void openFullscreen(CameraMember camera);

    void openCameraDetails(CameraMember camera);

    void openSettings(String macAddress, int deviceId);

    void openRecordings(int deviceId);

    void openSeasonal(int deviceId);

    void openRtspSampleApp(CameraMember camera, RtspStreamProperties properties);

    void openSrtpSampleApp(CameraMember camera, SrtpStreamProperties properties);

    void openWebRtcSampleApp(CameraMember camera, WebRTCAudioParameters audioParameters, SignalingServerParameters signalingParameters);

    void openOpenEyeSampleApp(CameraMember camera, OpenEyeStreamProperties properties);

    void showAudioTooltip(app.video.live2.LiveVideoView view, View anchor);

    /**
     * This and showUpstreamAudioError take a string resource id rather than text, so the host
     * resolves the message.
     */
    void showToastMessage(int messageResId);

    void showUpstreamAudioError(int messageResId);

    void showTroubleItem(TroubleItemActionSheetItem troubleItem, int deviceId);

    void showActionSheet(List<Parcelable> actionItems, List<Integer> actionIds, int actionType, String label);

    /**
     * The action sheet's title for the associated devices of a type (21 locks, 73 readers).
     */
    ActionLabels getActionLabels();

    /**
     * The implementer picks the text for each device type; nothing here limits which ints may be
     * passed.
     */
    interface ActionLabels {
        String getLabel(int deviceType);
    }
}
