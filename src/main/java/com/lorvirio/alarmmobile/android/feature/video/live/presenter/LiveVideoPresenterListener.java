package com.lorvirio.alarmmobile.android.feature.video.live.presenter;

import com.lorvirio.alarmmobile.android.businessobject.DirectStreamResolutionEnum;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.TwoWayAudioType;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraMemberModel;
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistedStream;
import com.lorvirio.alarmmobile.android.feature.video.live.model.StreamHandoffHelper;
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

    /**
     * The view and a request code travel with the permission request.
     */
    void requestRecordAudioPermission(LiveVideoView view, int permissionRequestCode);

    MultipleLiveVideoView getMultipleLiveVideoView();

    boolean isOESPValidForCamera(CameraMemberModel cameraMemberModel);

    GetOpenEyeStreamPropertiesResponse getOpenEyeStreamProperties(CameraMemberModel cameraMemberModel);

    void gridViewToggleButtonClicked(CameraMemberModel cameraMemberModel);

    void presetsButtonClicked(CameraMemberModel cameraMemberModel);

    void recordNowButtonClicked(CameraMemberModel cameraMemberModel);

    int getNumberOfCameras();

    /**
     * Siren status is looked up by int camera id rather than by CameraMemberModel.
     */
    CameraSirenStatus getCameraSirenStatus(int cameraId);

    boolean hasDirectStreamingPermissions();

    void confirmCameraSirenActivation(CameraMemberModel cameraMemberModel);

    void checkAndHandleActiveSiren(CameraMemberModel handledCamera, CameraSirenStatus cameraSirenStatus);

    boolean hasMobileBriteVioPermission();

    boolean showOverlayedFullScreenButton();

    boolean isFullscreen();

    void fullscreenButtonClicked(CameraMemberModel cameraMemberModel);

    void fullscreenDoorbellButtonClicked(CameraMemberModel cameraMemberModel);

    void startVelnoDex(int cameraId);

    void keepScreenOn(boolean keepOn);

    StreamHandoffHelper getStreamHandoffHelper();

    /**
     * Returns a PersistedStream for the camera, though the presenter registers streams as
     * StreamHandoffHelper.
     */
    PersistedStream unregisterActiveStream(CameraMemberModel cameraMemberModel);

    boolean shouldShowLordaNix(CameraMemberModel cameraMemberModel);

    void playAllButtonClicked(List<CameraMemberModel> cameraList);

    boolean shouldShowPlayAllButton();

    boolean shouldDisplayCameraNameOverlay();

    boolean shouldAutoplayVideo();

    boolean shouldAutoStartWhenSwiping();

    void showItemDecoration(boolean show);

    void streamConnected(CameraMemberModel cameraMemberModel);

    void doNestTalkBackRequest(boolean isStartingToTalk, CameraMemberModel cameraMemberModel, String nestDeviceName);

    void doNestConnectivityStatusRequest(CameraMemberModel cameraMemberModel);

    void doGenerateWebRTCStreamRequest(CameraMemberModel cameraMemberModel, String nestDeviceName);

    void doStopWebRTCStreamRequest(CameraMemberModel cameraMemberModel, String nestDeviceName);

    void startGoogleSignInActivity(CameraMemberModel cameraMemberModel);

    void sendStartFullDuplexRequest(int cameraId);

    void sendEndFullDuplexRequest(int cameraId);

    void playButtonClicked(CameraMemberModel cameraMemberModel, int unitId);

    void setFullDuplexAudio();

    void resetAudio();

    void unregisterAudioFocus();

    boolean hasExternalTalkButton();

    /**
     * Keyed by the videostreamer Identifier rather than by CameraMemberModel. The value comes back
     * as a String.
     */
    String unregisterNestMediaSessionId(Identifier identifier);

    void showRequestErrorToast();

    void showErrorMessage(int resId);

    void showExternalTalkButton(LiveVideoView view, boolean shouldDisplay, TwoWayAudioType currentTwoWayAudioType);

    void onSpeakerEnabled(boolean enabled, CameraMemberModel cameraMemberModel);

    void showGeneralOverlay(boolean isCameraSupportsTwoWayAudio);

    /**
     * Same name and parameter as LiveVideoPresenter.pttButtonPushed.
     */
    void pttButtonPushed(boolean isTalkButtonPushed);

    void doCameraResolutionRequest(SetCameraResolutionRequest cameraResolutionRequest);

    /**
     * Arguments are macAddress then customerId. The client method of the same name takes
     * customerId first and adds cameraId and a tag. The types differ, so the compiler catches a
     * swapped pass-through.
     */
    void doGetOpenEyeStreamPropertiesRequest(String macAddress, int customerId);

    /**
     * This method and the two after it take only macAddress and cameraId. The client-side versions
     * also need a request id and a tag, which the implementer has to supply.
     */
    void doLordaNixDataRequest(String macAddress, int cameraId);

    void doUnenhanceCameraRequest(String macAddress, int cameraId);

    void doEnhanceCameraRequest(String macAddress, int cameraId, FloatTriplet pos);

    int getEnhancedModeAnimColor();

    void doStopSirenRequest(CameraMemberModel cameraMemberModel);

    boolean hasRefreshedCameraSessionTokens();

    void onTokenExpired();

    void onLongPressed(CameraMemberModel cameraMemberModel, int x, int y);

    boolean isSingleViewMode();

    boolean hasConnectivity();

    boolean hasSvrToSdPermission();

    void onTroubleshootClicked(CameraMemberModel cameraMemberModel);

    DirectStreamResolutionEnum determineResolutionForAutoMode();

    boolean viewSupportsTwoWayAudio();
}
