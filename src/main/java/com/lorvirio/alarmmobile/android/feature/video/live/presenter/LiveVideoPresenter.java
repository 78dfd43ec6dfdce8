package com.lorvirio.alarmmobile.android.feature.video.live.presenter;

import android.graphics.Bitmap;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.TwoWayAudioType;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupModel;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraMemberModel;
import com.lorvirio.alarmmobile.android.feature.video.live.model.StreamHandoffHelper;
import com.lorvirio.alarmmobile.android.feature.video.live.view.SingleCameraControlsView;
import com.lorvirio.alarmmobile.android.feature.video.sdm.DeviceTrait;
import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response.GetOpenEyeStreamPropertiesResponse;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;

import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.webrtc.SurfaceViewRenderer;

/**
 * Presenter for a live video view.
 */

public interface LiveVideoPresenter extends SingleCameraControlsView.SingleCameraControlsViewListener
{
    /**
     * This is distinct from detachView, which pairs with attachView. An implementer handles the
     * window-detach event and the presenter detach separately.
     */
    void onViewDetachedFromWindow();

    void detachView();

    /**
     * Frames come as Bitmaps on a BlockingQueue, so a consumer calling take() blocks until a frame
     * is offered for this camera.
     */
    BlockingQueue<Bitmap> getVideoFrameStream(CameraMemberModel cameraMemberModel);

    boolean isVideoStreamerStreaming(CameraMemberModel cameraMemberModel);

    void updateCameraControlsVisibility(CameraMemberModel cameraMemberModel);

    void cancelHideControls();

    void hideCameraOverlayControls(CameraMemberModel cameraMemberModel);

    void showRetryButton(LiveVideoView view);

    void playVideoButtonClicked(CameraMemberModel camera, int unitId);

    void restartStream();

    void updateRestartLayoutState(CameraMemberModel cameraMemberModel, boolean isVisible, boolean hideAll);

    void displayPreviewFrame();

    /**
     * Surface callbacks come in created/destroyed pairs, one pair per transport: doorbell
     * synchronous, MJPEG, OESP, RTSP and WebRTC. Adding a transport means declaring both halves.
     */
    void doorbellSynchronousSurfaceDestroyed(CameraMemberModel cameraMemberModel);

    void doorbellSynchronousSurfaceCreated(CameraMemberModel cameraMemberModel);

    void detachSurfaceView(final LiveVideoView rotatedView);

    /**
     * This method is overloaded for a single camera and for a camera group. The static type of the
     * argument picks which one runs.
     */
    void onBindViewHolder(LiveVideoView view, CameraMemberModel cameraMemberModel);

    void onBindViewHolder(LiveVideoView view, CameraGroupModel cameraGroupModel);

    void retryClicked(CameraMemberModel cameraMemberModel, int unitId);

    void hasAttemptedToStream(LiveVideoView view, List<LiveVideoView> activeSurfaces, boolean isSelectedVideoView);

    void mjpegSurfaceDestroyed(CameraMemberModel selectedCamera);

    void mjpegSurfaceCreated(CameraMemberModel cameraMemberModel);

    void oespSurfaceCreated(CameraMemberModel cameraMemberModel);

    void onWebRTCSurfaceCreated(CameraMemberModel selectedCamera);

    void oespSurfaceDestroyed(CameraMemberModel selectedCamera);

    void rtspSurfaceDestroyed(CameraMemberModel selectedCamera);

    void rtspSurfaceCreated(CameraMemberModel cameraMemberModel);

    /**
     * Unlike the other destroyed callbacks, the WebRTC one also receives the SurfaceViewRenderer
     * that was showing the stream.
     */
    void onWebRTCSurfaceDestroyed(CameraMemberModel selectedCamera, SurfaceViewRenderer surfaceView);

    void audioFocusChangedAudioFocusLoss();

    boolean isZooming();

    /**
     * Returns true if the view that corresponds to the provided CameraMemberModel is relevant.
     *
     * @param cameraMemberModel CameraMemberModel that identifies a view.
     * @return True relevant, false otherwise;
     */
    boolean isLivePlayerTouchEventRelevant(CameraMemberModel cameraMemberModel);

    void onNestErrorReceived(
        CameraMemberModel cameraMemberModel, int errorCodeTitleRes);

    void onNestNoConnection(CameraMemberModel cameraMemberModel);

    void readTalkbackText(int siteId, int errorCodeTitleRes);

    void onNestConnectivityStatusResponse(
        CameraMemberModel cameraMemberModel, DeviceTrait.ConnectivityStatusEnum connectivityStatus, boolean hasMobileLan);

    void onWebRTCSurfaceFirstFrameRendered(CameraMemberModel cameraMemberModel);

    void onPageSnappedFromStreamHandoff();

    void onGenerateWebRTCStreamResponse(CameraMemberModel cameraMemberModel, String mediaSessionId, String mediaKey);

    void onExtendWebRTCStreamResponse(CameraMemberModel cameraMemberModel, String mediaSessionId);

    void onGoogleSignInActivityFailure(CameraMemberModel cameraMemberModel);

    void onGoogleSignInActivitySuccess(CameraMemberModel cameraMemberModel);

    void fullDuplexButtonClicked();

    /**
     * LiveVideoPresenterListener declares the same method. It also matches
     * viewSupportsTwoWayAudio, showExternalTalkButton, pttButtonPushed, onLongPressed and
     * onTroubleshootClicked. This interface does not extend that listener, so each copy is
     * implemented on its own.
     */
    boolean hasExternalTalkButton();

    void onFirstMjpegFrameConsumed(CameraMemberModel cameraMemberModel);

    void speakerButtonClicked();

    /**
     * This version takes no argument, whereas the listener's playAllButtonClicked takes the camera
     * list.
     */
    void playAllButtonClicked();

    void pttButtonPushed(final boolean isTalkButtonPushed);

    void onTalkButtonPushed(boolean isTalkButtonPushed);

    @Override
    void recordedButtonClicked();

    void autoplayVideoIfSupported();

    void onAppBackground();

    void onPause();

    void requestMicrophonePermissionWithRationale();

    boolean viewSupportsTwoWayAudio();

    void onDestroy();

    LiveVideoView getView();

    /**
     * Returns the container-side listener through which the view reaches its parent.
     */
    LiveVideoPresenterListener getLiveVideoPresenterListener();

    boolean hasMicrophonePermission();

    void microphonePermissionAllowed(boolean permissionGranted);

    boolean isSpeakerEnabled();

    void setSpeakerEnabled(boolean enabled);

    void showExternalTalkButton(
        LiveVideoView view, boolean shouldDisplay, TwoWayAudioType currentTwoWayAudioType);

    void onScaleChanged(CameraMemberModel cameraMemberModel, boolean reset);

    /**
     * Position and scale arrive here as floats, while onLongPressed takes int coordinates.
     */
    void onSynchronizedScaleOrPositionChanged(
        LiveVideoView view, CameraMemberModel cameraMemberModel, float x, float y, float value);

    void onLongPressed(final CameraMemberModel camera, final int x, final int y);

    void startStreamFromOpenEyeStreamPropertiesResponse(CameraMemberModel selectedCamera,
                                                        GetOpenEyeStreamPropertiesResponse getOpenEyeStreamPropertiesResponse);

    /**
     * Streams are registered here as a StreamHandoffHelper, but the listener's
     * unregisterActiveStream returns a PersistedStream.
     */
    void registerActiveStream(StreamHandoffHelper activeStream);

    void onFragmentVisibilityChanged(boolean isVisible);

    void showControlsAndCancelHiding();

    void hideCameraControlsAfterTimeout();

    void onVideoPageSwipe(boolean isSwiping);

    void showNoStreamingPermissionsText(LiveVideoView view);

    CameraGroupModel getSelectedCameraGroup();

    void enhancedModeSurfaceCreated(LiveVideoView rotatedView,
                                    CameraMemberModel cameraMemberModel);

    void onCameraGroupSelected(CameraGroupModel cameraGroupModel, boolean isFromPreviousState);

    void onCameraSelected(CameraMemberModel cameraMemberModel, boolean isFromPreviousState);

    AlarmApplication getAlarmApplication();

    void onTroubleshootClicked(CameraMemberModel cameraMemberModel);

    void attachView(LiveVideoView view);

    boolean isHandlingCamera(CameraMemberModel cameraMemberModel);

    void onSingleTap(LiveVideoView view, CameraMemberModel cameraMemberModel);

    void enhanceButtonClicked(LiveVideoView view);
}
