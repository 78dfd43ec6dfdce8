/*
 * Defines what the live-video presenter can ask of its view, on top of the enhance and siren
 * controls it extends. Most per-camera calls take a CameraMember and act on that camera's tile.
 * These include preview images, the name and date-time overlays, restart layout, scale type, and
 * the not-enabled, unable-to-connect, slow-connection and no-permission messages. Rendering
 * targets come back through the view: an EglBase and VideoSink for WebRTC, and Android Surfaces
 * for RTSP and enhanced mode. Other members cover two-way audio UI, grid and page switching,
 * control visibility, talkback announcements, permission handling and lifecycle events, and
 * getPresenter links the view back to its LiveVideoCallbacks.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.fragment;

import android.view.Surface;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.TwoWayAudioType;
import com.lorvirio.alarmmobile.android.feature.video.live.model.BottomCameraControlsConfig;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupModel;
import app.camera2.CameraMember;
import com.lorvirio.alarmmobile.android.feature.video.live.model.RestartLayoutState;
import com.lorvirio.alarmmobile.android.feature.video.live.model.TopCameraControlsConfig;
import app.livevideo.presenter.LiveVideoCallbacks;
import com.lorvirio.alarmmobile.android.feature.video.live.siren.CameraSirenViewControls;
import com.lorvirio.alarmmobile.android.feature.video.live.view.ButtonsVisibilityParams;
import com.lorvirio.alarmmobile.android.feature.video.live.view.CameraEnhanceView;
import app.image.ImageUrl;
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer;

import java.util.List;

import org.webrtc.EglBase;
import org.webrtc.VideoSink;

public interface LiveVideoView extends CameraEnhanceView, CameraSirenViewControls
{
    void updateCameraNameOverlay(Boolean pShow, String pName);

    void onAppBackground();

    /**
     * Request code the view uses when asking for microphone permission, to be matched in
     * onRequestPermissionsResult.
     */
    int getTwoWayAudioMicPermissionCode();

    int getNumberOfCamerasInGrid();

    void onViewDetachedFromWindow();

    void showMicrophoneView(boolean pMicEnabled);

    void showSpeakerView(boolean pMicEnabled, boolean pRestart);

    void showMicrophoneEnabled(boolean pMicEnabled, boolean pTouched);

    void showSpeakerEnabled(boolean pMicEnabled);

    void enableGridViewToggle(boolean pEnable);

    void enableRecordedButton(boolean pEnable);

    void hideControlButtons();

    void cancelHideControls();

    void updateSeasonalDataLoading(boolean pSetSelected);

    void updateAspectRatio(CameraMember tempMember, float ratio);

    /**
     * Receives permission results in the same shape as Android's Activity and Fragment callback.
     */
    void onRequestPermissionsResult(int pRequestCode, String[] pPermissions, int[] pGrantResults);

    void showGridViewToggle();

    void switchToGridView(boolean pGridView, CameraGroupModel pCameraGroupModel);

    void showCameraDefaultPreviewImage(CameraMember pCameraMember);

    void onVideoPageSwipe(boolean pForward);

    /**
     * WebRTC rendering context for the given camera, used alongside the sink from
     * getWebRTCVideoSink.
     */
    EglBase getWebRTCSurfaceRenderer(CameraMember pCameraMember);

    VideoSink getWebRTCVideoSink(CameraMember cameraMember);

    void showNoStreamingPermissionsText(CameraMember pCameraModel);

    void displayPreviewFrame();

    void onPause();

    void showRecorded();

    void showPlayAllButton(boolean pShow);

    void setScaleType(CameraMember pCamera, AspectRatioMeasurer.ScaleType pHeight);

    void setRestartLayoutState(CameraMember pCameraModel, RestartLayoutState pNotEnabled);

    /**
     * Paired with getEnhancedModeSurface, which returns the surface for the same camera.
     */
    void createEnhancedModeSurface(CameraMember pCameraModel);

    Surface getEnhancedModeSurface(CameraMember pCameraModel);

    /**
     * Surface that RTSP video for the given camera is drawn onto.
     */
    Surface getRtspSurface(CameraMember pCameraModel);

    void stopVideoPage(CameraMember pCameraModel);

    void detachSurfaceView();

    void restartStream();

    void resetFullDuplexUIState();

    void autoplayVideoIfSupported();

    LiveVideoCallbacks getPresenter();

    void onBindViewHolder(CameraGroupModel pAlarmVideoCameraGroupModel);

    void updateOnScreenDateTime(CameraMember pMember, Long pUtcTimeInMilliseconds);

    void setOnScreenDateTimeVisibility(CameraMember pCamera, int pViewVisibility);

    void showSlowConnectionMessage(CameraMember pCamera, boolean pShow);

    /**
     * Takes the page view along with the camera and image URL, so the image is shown within that
     * page.
     */
    void showCameraPreviewImage(CameraMember pCamera, ImageUrl pContentUrl, MultipleLiveVideoView pPageView);

    void showNotEnabled(CameraMember pCameraModel);

    /**
     * Takes the whole list of views so the streaming-attempted flag can be applied across them.
     */
    void hasAttemptedToStream(List<LiveVideoView> pVideoViewList, boolean pStreamAttempted);

    void setOnScreenCameraName(CameraMember pCameraModel, String pName);

    void talkbackAnnounceCamera(CameraMember pCameraModel);

    /**
     * Page number and position in the camera set are spoken together with the given camera list,
     * while the next method announces only the page and position.
     */
    void talkbackAnnouncePageNumberAndAllCameras(int pPageNumber, int pPlaceInCameraSet, List<CameraMember> pCameraList);

    void talkbackAnnouncePageNumberAndCamera(int pPageNumber, int pPlaceInCameraSet);

    void showLiveViewPlayer(CameraMember pCameraModel, boolean shouldPlay);

    /**
     * Takes the zoom-limit string and current zoom state with the camera whose stream type is
     * shown.
     */
    void showStreamType(CameraMember pCurrentMember, String pIS_LIMITED_ZOOM, boolean pZoomed);

    void showCameraControlsContainer(TopCameraControlsConfig pTopConf, BottomCameraControlsConfig pButtonConf);

    void updateTwoWayAudioType(TwoWayAudioType pTwoWayAudioType);

    void showHideOpenFullScreenDoorbellButton(boolean pAudioRequiredTapToStart);

    void showTwoWayAudioUi(boolean pShow);

    /**
     * The protocol argument sets which kind of video view is created, and pRestartLayout is passed
     * with it.
     */
    void createVideoView(CameraMember pCameraModel, StreamProtocolEnum pStreamProtocolType, boolean pRestartLayout);

    void showFullscreenAndMinimizeButtons(ButtonsVisibilityParams pVisibilityParams);

    void showUnableToConnect(CameraMember pCameraModel);

    /**
     * Takes a permission name string and reports whether it is granted.
     */
    boolean hasPermission(String pPermission);
}
