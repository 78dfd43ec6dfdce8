/*
 * Declares what the live video presenter may ask of the screen that hosts it. This covers
 * permission and feature checks, layout queries such as fullscreen and single-view mode,
 * forwarding of clicks, audio routing, stream bookkeeping, and do...Request calls that start
 * server requests. Cameras are identified in several ways across these calls: by CameraMember, by
 * int camera id, by MAC address with an id, or by videostreamer Identifier, so a caller must have
 * the matching key at hand. Several methods share a name and parameters with LiveVideoPresenter
 * methods, which lets a presenter pass such calls up unchanged.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.presenter;

import com.lorvirio.alarmmobile.android.businessobject.DirectStreamResolutionEnum;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.TwoWayAudioType;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView;
import app.camera2.CameraMember;
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistedStream;
import app.camera2.StreamRegistry;
import com.lorvirio.alarmmobile.android.feature.video.live.siren.model.CameraSirenStatus;
import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response.GetOpenEyeStreamPropertiesResponse;
import com.lorvirio.alarmmobile.android.util.FloatTriplet;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.webservice.request.SetCameraResolutionRequest;

import java.util.List;

/**
 * Parent interface for view/presenter communication for LiveVideoView. Whatever the view needs
 * from its parent/container should be defined here.
 */

public interface LiveVideoPresenterListener
{
    boolean hasCameraSirenPermission();

    boolean hasStreamingPermission();

    boolean hasRecordAudioPermission();

    void requestRecordAudioPermission(LiveVideoView view, int permissionRequestCode);

    MultipleLiveVideoView getMultipleLiveVideoView();

    boolean isOESPValidForCamera(CameraMember cameraMemberModel);

    GetOpenEyeStreamPropertiesResponse getOpenEyeStreamProperties(CameraMember cameraMemberModel);

    void gridViewToggleButtonClicked(CameraMember cameraMemberModel);

    void presetsButtonClicked(CameraMember cameraMemberModel);

    void recordNowButtonClicked(CameraMember cameraMemberModel);

    int getNumberOfCameras();

    /**
     * Siren status is looked up by int camera id rather than by CameraMember.
     */
    CameraSirenStatus getCameraSirenStatus(int cameraId);

    boolean hasDirectStreamingPermissions();

    void confirmCameraSirenActivation(CameraMember cameraMemberModel);

    void checkAndHandleActiveSiren(CameraMember handledCamera, CameraSirenStatus cameraSirenStatus);

    boolean hasMobileBriteVioPermission();

    boolean showOverlayedFullScreenButton();

    boolean isFullscreen();

    void fullscreenButtonClicked(CameraMember cameraMemberModel);

    void fullscreenDoorbellButtonClicked(CameraMember cameraMemberModel);

    void startVelnoDex(int cameraId);

    void keepScreenOn(boolean keepOn);

    /**
     * Hands out a StreamRegistry, the same type the presenter's registerActiveStream accepts.
     */
    StreamRegistry getStreamHandoffHelper();

    /**
     * Returns a PersistedStream for the camera, though the presenter registers streams as
     * StreamRegistry.
     */
    PersistedStream unregisterActiveStream(CameraMember cameraMemberModel);

    boolean shouldShowLordaNix(CameraMember cameraMemberModel);

    /**
     * Unlike the presenter's no-argument playAllButtonClicked, this variant takes the camera list
     * explicitly.
     */
    void playAllButtonClicked(List<CameraMember> cameraList);

    boolean shouldShowPlayAllButton();

    boolean shouldDisplayCameraNameOverlay();

    boolean shouldAutoplayVideo();

    boolean shouldAutoStartWhenSwiping();

    void showItemDecoration(boolean show);

    void streamConnected(CameraMember cameraMemberModel);

    /**
     * A single method serves both starting and stopping talkback, chosen by the boolean; the Nest
     * device name is passed as a separate string next to the camera.
     */
    void doNestTalkBackRequest(boolean isStartingToTalk, CameraMember cameraMemberModel, String nestDeviceName);

    void doNestConnectivityStatusRequest(CameraMember cameraMemberModel);

    void doGenerateWebRTCStreamRequest(CameraMember cameraMemberModel, String nestDeviceName);

    void doStopWebRTCStreamRequest(CameraMember cameraMemberModel, String nestDeviceName);

    void startGoogleSignInActivity(CameraMember cameraMemberModel);

    /**
     * Only a camera id is needed here, while the full duplex calls of MultipleLiveVideoClient also
     * require a request id.
     */
    void sendStartFullDuplexRequest(int cameraId);

    void sendEndFullDuplexRequest(int cameraId);

    void playButtonClicked(CameraMember cameraMemberModel, int unitId);

    void setFullDuplexAudio();

    void resetAudio();

    void unregisterAudioFocus();

    boolean hasExternalTalkButton();

    /**
     * Keyed by the videostreamer Identifier rather than by CameraMember. The value comes back
     * as a String.
     */
    String unregisterNestMediaSessionId(Identifier identifier);

    void showRequestErrorToast();

    void showErrorMessage(int resId);

    void showExternalTalkButton(LiveVideoView view, boolean shouldDisplay, TwoWayAudioType currentTwoWayAudioType);

    void onSpeakerEnabled(boolean enabled, CameraMember cameraMemberModel);

    void showGeneralOverlay(boolean isCameraSupportsTwoWayAudio);

    void pttButtonPushed(boolean isTalkButtonPushed);

    /**
     * Takes an already built request; MultipleLiveVideoClientImpl queues such a request as it is,
     * with no bundle.
     */
    void doCameraResolutionRequest(SetCameraResolutionRequest cameraResolutionRequest);

    /**
     * The argument order is MAC address then customer id, the reverse of
     * MultipleLiveVideoClient.doGetOpenEyeStreamPropertiesRequest, which also needs a camera id
     * and a tag.
     */
    void doGetOpenEyeStreamPropertiesRequest(String macAddress, int customerId);

    void doLordaNixDataRequest(String macAddress, int cameraId);

    void doUnenhanceCameraRequest(String macAddress, int cameraId);

    /**
     * The FloatTriplet is the same position type that
     * MultipleLiveVideoClient.doEnhanceCameraRequest passes into EnhanceCameraRequest; that client
     * call also needs a request id and a tag.
     */
    void doEnhanceCameraRequest(String macAddress, int cameraId, FloatTriplet pos);

    int getEnhancedModeAnimColor();

    /**
     * Takes a CameraMember, whereas the client's doStopSirenRequest needs a customer id and a
     * device id.
     */
    void doStopSirenRequest(CameraMember cameraMemberModel);

    boolean hasRefreshedCameraSessionTokens();

    void onTokenExpired();

    /**
     * Same parameters as LiveVideoPresenter.onLongPressed, including the int coordinates.
     */
    void onLongPressed(CameraMember cameraMemberModel, int x, int y);

    boolean isSingleViewMode();

    boolean hasConnectivity();

    boolean hasSvrToSdPermission();

    void onTroubleshootClicked(CameraMember cameraMemberModel);

    DirectStreamResolutionEnum determineResolutionForAutoMode();

    boolean viewSupportsTwoWayAudio();
}
