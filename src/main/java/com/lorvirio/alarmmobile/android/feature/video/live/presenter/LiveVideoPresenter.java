/*
 * Declares the operations a live video presenter offers its view and container. They cover view
 * attachment and teardown, surface lifecycle callbacks for each transport (MJPEG, RTSP, OESP,
 * WebRTC and synchronous doorbell surfaces), touch, zoom and two-way audio input, and handlers for
 * the results of Nest and WebRTC session requests. Because it extends
 * SingleCameraControlsViewListener, an implementation also receives the single-camera control
 * bar's events. Its container is reached through the LiveVideoPresenterListener returned by
 * getLiveVideoPresenterListener, which offers the permission checks and do...Request calls a
 * presenter can use.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.presenter;

import android.graphics.Bitmap;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.TwoWayAudioType;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupModel;
import app.camera2.CameraMember;
import app.camera2.StreamRegistry;
import com.lorvirio.alarmmobile.android.feature.video.live.view.SingleCameraControlsView;
import com.lorvirio.alarmmobile.android.feature.video.sdm.ConnectionStatus;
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
    void onViewDetachedFromWindow();

    void detachView();

    /**
     * Frames are handed over in a BlockingQueue, so a consumer that calls take blocks until
     * another thread puts the next Bitmap for that camera.
     */
    BlockingQueue<Bitmap> getVideoFrameStream(CameraMember cameraMemberModel);

    boolean isVideoStreamerStreaming(CameraMember cameraMemberModel);

    void updateCameraControlsVisibility(CameraMember cameraMemberModel);

    void cancelHideControls();

    void hideCameraOverlayControls(CameraMember cameraMemberModel);

    void showRetryButton(LiveVideoView view);

    void playVideoButtonClicked(CameraMember camera, int unitId);

    void restartStream();

    /**
     * Both flags are passed on together, so one call can change the visibility of the restart
     * layout and its related controls for the given camera.
     */
    void updateRestartLayoutState(CameraMember cameraMemberModel, boolean isVisible, boolean hideAll);

    void displayPreviewFrame();

    void doorbellSynchronousSurfaceDestroyed(CameraMember cameraMemberModel);

    void doorbellSynchronousSurfaceCreated(CameraMember cameraMemberModel);

    /**
     * The final modifier on an interface parameter does not bind implementations, because Java
     * lets an overriding method drop it; the same holds for pttButtonPushed and onLongPressed.
     */
    void detachSurfaceView(final LiveVideoView rotatedView);

    /**
     * This is overloaded with the CameraGroupModel variant below, and Java picks the overload from
     * the static type of the second argument.
     */
    void onBindViewHolder(LiveVideoView view, CameraMember cameraMemberModel);

    void onBindViewHolder(LiveVideoView view, CameraGroupModel cameraGroupModel);

    void retryClicked(CameraMember cameraMemberModel, int unitId);

    /**
     * The other active surfaces are passed alongside the view, and a separate flag says whether
     * this view is the selected one.
     */
    void hasAttemptedToStream(LiveVideoView view, List<LiveVideoView> activeSurfaces, boolean isSelectedVideoView);

    void mjpegSurfaceDestroyed(CameraMember selectedCamera);

    void mjpegSurfaceCreated(CameraMember cameraMemberModel);

    void oespSurfaceCreated(CameraMember cameraMemberModel);

    void onWebRTCSurfaceCreated(CameraMember selectedCamera);

    void oespSurfaceDestroyed(CameraMember selectedCamera);

    void rtspSurfaceDestroyed(CameraMember selectedCamera);

    void rtspSurfaceCreated(CameraMember cameraMemberModel);

    /**
     * Unlike the other surface-destroyed callbacks, which take only the camera, the WebRTC one
     * also receives the org.webrtc SurfaceViewRenderer being torn down.
     */
    void onWebRTCSurfaceDestroyed(CameraMember selectedCamera, SurfaceViewRenderer surfaceView);

    void audioFocusChangedAudioFocusLoss();

    boolean isZooming();

    /**
     * Returns true if the view that corresponds to the provided CameraMember is relevant.
     *
     * @param cameraMemberModel CameraMember that identifies a view.
     * @return True relevant, false otherwise;
     */
    boolean isLivePlayerTouchEventRelevant(CameraMember cameraMemberModel);

    void onNestErrorReceived(
        CameraMember cameraMemberModel, int errorCodeTitleRes);

    void onNestNoConnection(CameraMember cameraMemberModel);

    void readTalkbackText(int siteId, int errorCodeTitleRes);

    void onNestConnectivityStatusResponse(
        CameraMember cameraMemberModel, ConnectionStatus connectivityStatus, boolean hasMobileLan);

    void onWebRTCSurfaceFirstFrameRendered(CameraMember cameraMemberModel);

    void onPageSnappedFromStreamHandoff();

    /**
     * Generation supplies both a media session id and a media key, whereas the extend response
     * below supplies only a session id.
     */
    void onGenerateWebRTCStreamResponse(CameraMember cameraMemberModel, String mediaSessionId, String mediaKey);

    void onExtendWebRTCStreamResponse(CameraMember cameraMemberModel, String mediaSessionId);

    void onGoogleSignInActivityFailure(CameraMember cameraMemberModel);

    void onGoogleSignInActivitySuccess(CameraMember cameraMemberModel);

    void fullDuplexButtonClicked();

    boolean hasExternalTalkButton();

    void onFirstMjpegFrameConsumed(CameraMember cameraMemberModel);

    void speakerButtonClicked();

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

    LiveVideoPresenterListener getLiveVideoPresenterListener();

    boolean hasMicrophonePermission();

    void microphonePermissionAllowed(boolean permissionGranted);

    boolean isSpeakerEnabled();

    void setSpeakerEnabled(boolean enabled);

    void showExternalTalkButton(
        LiveVideoView view, boolean shouldDisplay, TwoWayAudioType currentTwoWayAudioType);

    void onScaleChanged(CameraMember cameraMemberModel, boolean reset);

    /**
     * The position and scale arrive as floats, unlike the int coordinates of onLongPressed.
     */
    void onSynchronizedScaleOrPositionChanged(
        LiveVideoView view, CameraMember cameraMemberModel, float x, float y, float value);

    void onLongPressed(final CameraMember camera, final int x, final int y);

    /**
     * Takes the same response type that the listener's getOpenEyeStreamProperties returns for a
     * camera, so a stored response can be passed straight in.
     */
    void startStreamFromOpenEyeStreamPropertiesResponse(CameraMember selectedCamera,
                                                        GetOpenEyeStreamPropertiesResponse getOpenEyeStreamPropertiesResponse);

    /**
     * Streams are registered here as a StreamRegistry, but the listener's
     * unregisterActiveStream returns a PersistedStream.
     */
    void registerActiveStream(StreamRegistry activeStream);

    void onFragmentVisibilityChanged(boolean isVisible);

    void showControlsAndCancelHiding();

    void hideCameraControlsAfterTimeout();

    void onVideoPageSwipe(boolean isSwiping);

    void showNoStreamingPermissionsText(LiveVideoView view);

    CameraGroupModel getSelectedCameraGroup();

    void enhancedModeSurfaceCreated(LiveVideoView rotatedView,
                                    CameraMember cameraMemberModel);

    void onCameraGroupSelected(CameraGroupModel cameraGroupModel, boolean isFromPreviousState);

    void onCameraSelected(CameraMember cameraMemberModel, boolean isFromPreviousState);

    AlarmApplication getAlarmApplication();

    void onTroubleshootClicked(CameraMember cameraMemberModel);

    void attachView(LiveVideoView view);

    boolean isHandlingCamera(CameraMember cameraMemberModel);

    void onSingleTap(LiveVideoView view, CameraMember cameraMemberModel);

    void enhanceButtonClicked(LiveVideoView view);
}
