/*
 * Coordinates live video for a group of cameras by holding one child LivePresenter per member and
 * forwarding calls to those children. bindCamera stores the group, empties the map, builds a child
 * for each member (SingleLiveVideoPresenter for RTSP cameras, LiveVideoPresenter otherwise) and
 * has each child show its own camera. Calls that name a camera look up that camera's child and
 * hand the call on; if there is no child they log the stream count and return. Group-wide calls
 * such as pause, destroy, talk and view binding go to every child in the map's insertion order.
 * The group, the map and the selected camera are the shared state, and bindCamera must run before
 * resumeStreams, clearSelection or onPageChanged, because those read the group without a null
 * check.
 */
package app.livevideo.presenter;

import android.graphics.Bitmap;

import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.SetTalteRixModeStateResponse;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.GetOpenEyeStreamPropertiesResponse;
import com.lorvirio.alarmmobile.android.feature.video.sdm.ConnectionStatus;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse;
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import app.camera.presentation.TalkMode;
import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import app.camera2.HandoffStreamSource;
import app.camera2.StreamRegistry;
import app.core2.AlarmAppContract;
import app.googlesignin.GoogleSignInManager;
import app.livevideo.playback.PlaybackRequest;
import app.settings.AppSettings;
import app.siren.SytaTor;
import app.ui.doorbell.MicButtonState;
import app.threading.MainThreadHandler2;
import app.util3.ControlVisibilityTimer;
import app.util4.Logger2;
import app.video.live2.LiveVideoView;
import camera.light.ui.CameraLightUiState;
import logging2.AppLogger;

public class MultiCameraPresenter implements LivePresenter {

    /**
     * Passed unchanged to every child presenter and returned by getApplication.
     */
    private final AlarmAppContract environment;
    /**
     * The screen-level model. isActive, showCamera, resumeStreams and getListener read it, and it
     * is passed to every child presenter.
     */
    private final LiveVideoModel host;
    /**
     * Passed unchanged to every child presenter that bindCamera builds.
     */
    private final AppSettings scheduler;

    /**
     * Null until bindCamera receives a non-null group. A later call with a null group leaves the
     * current value in place.
     */
    private CameraGroupModel cameraGroup;
    /**
     * Maps each group member to its own child presenter. LinkedHashMap keeps the group's member
     * order, so broadcasts reach children in that order. Lookups use CameraMember equals and
     * hashCode, so a camera passed by a caller must match the key stored by bindCamera.
     */
    private final Map<CameraMember, LivePresenter> presenters;
    /**
     * One visibility timer that every child presenter receives, so all children in the group use
     * the same instance.
     */
    private final ControlVisibilityTimer<CameraMember> cameraSubject;

    /**
     * Set by onItemSelected. getSelectedCamera clears it only when its camera has no presenter.
     */
    private CameraMember selectedCamera;

    /**
     * The map starts empty, so each per-camera call logs and returns, and each broadcast does
     * nothing, until bindCamera fills it.
     */
    MultiCameraPresenter(LiveVideoModel host, AlarmAppContract environment, ControlVisibilityTimer<CameraMember> cameraVisibilitySubject,
                         AppSettings scheduler) {
        this.host = host;
        this.environment = environment;
        this.presenters = new LinkedHashMap<>(4);
        this.cameraSubject = cameraVisibilitySubject;
        this.scheduler = scheduler;
    }

    @Override
    public boolean isActive() {
        return host.isOpen();
    }

    @Override
    public void showCamera(LiveVideoView view, CameraMember camera) {
        if (host.isZoomed()) {
            onItemSelected(camera);
        }
    }

    @Override
    public void hideCamera(CameraMember camera) {

    }

    @Override
    public void setCameraState(CameraMember camera, boolean wasLoading, boolean showWarningIcon) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "updateRestartLayoutState - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.setCameraState(camera, wasLoading, showWarningIcon);
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {

    }

    @Override
    public void refreshThumbnail(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "rtspSurfaceCreated - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.refreshThumbnail(camera);
    }

    @Override
    public void pauseAllStreams() {

    }

    @Override
    public void resumeStreams() {
        this.host.setCameras(this.cameraGroup.getMembers());

        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            CameraMember camera = presenterEntry.getKey();
            LivePresenter presenter = presenterEntry.getValue();

            // Children stored by bindCamera are never null, so this check skips nothing for them.
            if (presenter != null)
                presenter.setStreamProfile(camera, -1, false);
        }
    }

    @Override
    public void stopPlayback() {

    }

    @Override
    public void updatePlayback(LiveVideoView liveVideoView, boolean animate, TalkMode talkbackMode) {

    }

    @Override
    public void clearSelection() {
        resumeStreams();
    }

    @Override
    public boolean isSpeakerEnabled() {
        // Always false, whatever the children's speaker state.
        return false;
    }

    @Override
    public boolean isInteractive() {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null) {
                boolean isInteractive = presenter.isInteractive();

                if (isInteractive)
                    return true;
            }
        }

        return false;
    }

    @Override
    public CameraGroupModel getCameraGroup() {
        // Null until bindCamera has run with a non-null group.
        return this.cameraGroup;
    }

    @Override
    public boolean isCameraOnline(CameraMember camera) {
        return this.cameraGroup != null && camera != null && this.cameraGroup.containsCamera(camera);
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void setSelectedView(LiveVideoView liveVideoView) {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.setSelectedView(liveVideoView);
        }
    }

    @Override
    public void onCameraChanged(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onTroubleshootClicked - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.onCameraChanged(camera);
    }

    @Override
    public void onCameraAttached(CameraMember camera) {

    }

    @Override
    public void onStateChanged(SytaTor state) {
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void refreshPrivacyMode() {

    }

    @Override
    public void onCameraRemoved(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onNestNoConnection - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.onCameraRemoved(camera);
    }

    @Override
    public void onPageChanged(int orientation, int cameraPerPage) {
        // Uses the first member's child to draw the grid for the whole group. It therefore needs a
        // bound, non-empty group, because get(0) on an empty list throws.
        CameraMember camera = this.cameraGroup.getMembers().get(0);

        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "readTalkbackText - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }

        // The grid is drawn by the first child's view with every member passed in. If that child
        // has no view yet, no grid is shown and nothing else is tried.
        if (presenter.getView() != null)
            presenter.getView().showCameraGrid(orientation, cameraPerPage, this.cameraGroup.getMembers());
    }

    @Override
    public void onCameraStarted(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onGoogleSignInActivityFailure - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.onCameraStarted(camera);
    }

    @Override
    public void updateLayout() {
        for (LivePresenter it : this.presenters.values())
            it.updateLayout();
    }

    @Override
    public void openTimeline() {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.openTimeline();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void setFullscreen(boolean isFullscreen) {

    }

    @Override
    public void onSytaTorChanged(SytaTor sytaTor) {

    }

    @Override
    public void onDebounced(CameraMember camera) {

    }

    @Override
    public void toggleMute() {

    }

    @Override
    public boolean canRecord(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null)
            return false;

        return presenter.canRecord(camera);
    }

    @Override
    public void showControls() {

    }

    @Override
    public void onSave() {

    }

    @Override
    public void hideControls() {
        // Hides controls only on children whose own group's primary camera has the same stream
        // count as the map key. For example, a key with stream count 2 hides a child whose primary
        // camera also reports 2, and skips a child whose primary reports 3.
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            CameraMember key = presenterEntry.getKey();
            LivePresenter presenter = presenterEntry.getValue();

            if (key == null || presenter == null)
                continue;

            // Matching is by getStreamCount values, not object identity, so two members with equal
            // counts would both match each other's children.
            if (presenter.getCameraGroup().getPrimaryCamera().getStreamCount() == key.getStreamCount())
                presenter.hideControls();
        }
    }

    @Override
    public boolean isLoading(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null)
            return false;

        return presenter.isLoading(camera);
    }

    @Override
    public boolean hasAudio(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null)
            return false;

        return presenter.hasAudio(camera);
    }

    @Override
    public void onCameraUpdated(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onWebRTCSurfaceCreated - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.onCameraUpdated(camera);
    }

    @Override
    public void onDataLoaded(CameraLightUiState state) {

    }

    @Override
    public CameraMember getSelectedCamera() {
        if (this.selectedCamera == null) {
            Logger2.logError("Attempting to get the currently selected camera, but no camera was selected.");
            return null;
        }
        // bindCamera clears and rebuilds the map, so a camera selected under an earlier group
        // fails this check unless it is also a key in the current one.
        if (!this.presenters.containsKey(this.selectedCamera)) {
            Logger2.logError("Unable to find the single selected camera in MVF group.");
            this.selectedCamera = null;
            return null;
        }

        // Reading the selection leaves it in place, so every call returns it until it changes.
        return this.selectedCamera;
    }

    public void forcePlay(PlaybackRequest playbackRequest) {

    }

    @Override
    public void showDevice(MicButtonState micState) {
    }

    public void onGesturePerformed() {

    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onItemSelected(CameraMember camera) {
        // Only the first available presenter is notified of the selection
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null) {
                this.selectedCamera = camera;
                presenter.onItemSelected(camera);
                return;
            }
        }
    }

    @Override
    public void selectCamera(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onWebRTCSurfaceTroubleshootIconRequested - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.selectCamera(camera);
    }

    @Override
    public void setSingleCamera(CameraMember camera, boolean isMuted) {
        AppLogger.logInfo2("this class does not support single cameras");
    }

    @Override
    public void onRangeChanged(int min, int max) {

    }

    @Override
    public void setProgress(CameraMember camera, int progress, int total) {

    }

    @Override
    public void playCamera(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onWebRTCSurfaceDestroyed - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.playCamera(camera);
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onCameraFocused(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "updateCameraControlsVisibility - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.onCameraFocused(camera);
    }

    @Override
    public void setQuality(CameraMember camera, int quality) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onNestErrorReceived - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.setQuality(camera, quality);
    }

    @Override
    public void onStreamError2(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onFirstMjpegFrameConsumed - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.onStreamError2(camera);
    }

    @Override
    public void updateZoom(CameraMember camera, int scaleFactor, boolean fullStep) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "retryClicked - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.updateZoom(camera, scaleFactor, fullStep);
    }

    @Override
    public void onTouchZoom(LiveVideoView liveVideoView, CameraMember camera, float startX, float startY, float scaleFactor) {

    }

    @Override
    public void setCameraEnabled(CameraMember camera, boolean isEnabled) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onScaleChanged - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }

        presenter.setCameraEnabled(camera, isEnabled);
    }

    @Override
    public void selectGroup(CameraGroupModel cameraGroupModel, boolean isMuted) {
        for (CameraMember camera : cameraGroupModel.getMembers()) {
            LivePresenter presenter = this.presenters.get(camera);
            if (presenter == null) {
                AppLogger.logInfo2("onCameraGroupSelected - presenter is null");
                return;
            }

            presenter.setSingleCamera(camera, isMuted);
        }
    }

    @Override
    public void setCameraListener(CameraPreviewPlaceholder view) {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.setCameraListener(view);
        }
    }

    @Override
    public void showMessage(CameraMember camera, String message) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onExtendWebRTCStreamResponse - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.showMessage(camera, message);
    }

    @Override
    public void restartStream() {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.restartStream();
        }
    }

    @Override
    public void setSpeakerEnabled(boolean isEnabled) {

    }

    @Override
    public void setMuted(boolean isMuted) {

    }

    @Override
    public boolean isPrivacyEnabled(CameraMember camera) {
        // Always false, whatever the children's privacy state.
        return false;
    }

    @Override
    public void setDoorbellMode(boolean fullscreen) {

    }

    @Override
    public void bindCamera(LiveVideoView liveVideoView, CameraGroupModel cameraGroupModel, CameraPreviewPlaceholder cameraView) {
        if (cameraGroupModel == null)
            return;

        this.cameraGroup = cameraGroupModel;
        this.presenters.clear();
        for (CameraMember camera : this.cameraGroup.getMembers()) {
            // A null member ends the loop. Members after it get no child, so per-camera calls for
            // them only log.
            if (camera == null) {
                return;
            }
            LivePresenter presenter;
            // RTSP cameras get SingleLiveVideoPresenter. Every other camera gets
            // LiveVideoPresenter, which also receives the shared GoogleSignInManager instance and
            // its own MainThreadHandler2. Each child gets its own HandoffStreamSource.
            if (camera.isRtsp()) {
                presenter = new SingleLiveVideoPresenter(this.host, this.environment, false, this.cameraSubject, new HandoffStreamSource(), this.scheduler);
            } else {
                presenter = new LiveVideoPresenter(this.host, this.environment, GoogleSignInManager.INSTANCE, false, this.cameraSubject, new HandoffStreamSource(), new MainThreadHandler2(), this.scheduler);
            }
            // The child is stored before showSingleCamera runs, so it can already be reached
            // through the map while it sets up its view.
            this.presenters.put(camera, presenter);
            presenter.showSingleCamera(liveVideoView, camera, cameraView);
        }
    }

    @Override
    public void setTalkback(boolean connectTalkback) {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.setTalkback(connectTalkback);
        }
    }

    @Override
    public void startVoice() {

    }

    @Override
    public void onCameraAdded(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onWebRTCFirstFrameRendered - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.onCameraAdded(camera);
    }

    @Override
    public void showSingleCamera(LiveVideoView liveVideoView, CameraMember camera, CameraPreviewPlaceholder cameraPreviewView) {
        AppLogger.logInfo2("this class does not support single cameras");
    }

    @Override
    public void startTalk() {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.startTalk();
        }
    }

    @Override
    public void endSession() {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.endSession();
        }
    }

    @Override
    public void openCamera(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "oespSurfaceDestroyed - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.openCamera(camera);
    }

    @Override
    public void updateCameraStatus(StreamRegistry streamRegistry, CameraMember camera) {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {

            LivePresenter presenter = presenterEntry.getValue();

            if (camera == null || presenter == null)
                continue;

            if (presenter.getCameraGroup().getPrimaryCamera().getStreamCount() == camera.getStreamCount())
                presenter.updateCameraStatus(streamRegistry, null);
        }
    }

    @Override
    public void closeSession() {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.closeSession();
        }
    }

    public void onApplicationInitialized() {

    }

    @Override
    public void onReset2() {
    }

    public void onPauseSdk() {

    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void setStreamUrls(CameraMember camera, String mdnsUrl, String localUrl) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onGenerateWebRTCStreamResponse - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.setStreamUrls(camera, mdnsUrl, localUrl);
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.setKeepScreenOn(keepScreenOn);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onClose2() {

    }

    public void onGestureDismiss() {

    }

    @Override
    public void onCameraDetached() {
    }

    public void hideIntervalProgress() {

    }

    @Override
    public void onRefresh2() {
    }

    @Override
    public void onNext() {

    }

    @Override
    public void setStreamProfile(CameraMember camera, int streamProfile, boolean fullStep) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "playVideoButtonClicked - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.setStreamProfile(camera, streamProfile, fullStep);
    }

    @Override
    public void onCameraTapped(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "oespSurfaceCreated - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.onCameraTapped(camera);
    }


    @Override
    public void onLiveStreamLoaded(CameraMember camera, GetLiveVideoStreamResponse response) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null)
            return;

        presenter.onLiveStreamLoaded(camera, response);
    }

    @Override
    public void onOpenEyeLoaded(CameraMember camera, GetOpenEyeStreamPropertiesResponse response) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null)
            return;

        presenter.onOpenEyeLoaded(camera, response);
    }

    @Override
    public AlarmAppContract getApplication() {
        return this.environment;
    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDone() {

    }

    @Override
    public void onStreamReady(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "rtspSurfaceDestroyed - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }

        presenter.onStreamReady(camera);
    }

    @Override
    public void onStreamStarted(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "synchronousSurfaceDestroyed - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }

        presenter.onStreamStarted(camera);
    }

    @Override
    public void onStreamStopped(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onGoogleSignInActivitySuccess - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }

        presenter.onStreamStopped(camera);
    }

    @Override
    public void showLoading(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "synchronousSurfaceCreated - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.showLoading(camera);
    }

    @Override
    public void showOffline(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "mjpegSurfaceDestroyed - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.showOffline(camera);
    }

    @Override
    public void showError(CameraMember camera) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "mjpegSurfaceCreated - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }
        presenter.showError(camera);
    }

    @Override
    public void bindView(LiveVideoView view) {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.bindView(view);
        }
    }

    @Override
    public void onPrivacyModeChanged(SetTalteRixModeStateResponse response) {

    }

    @Override
    public void applyPrivacy(CameraMember camera, ConnectionStatus status, boolean connectTalkback) {
        LivePresenter presenter = this.presenters.get(camera);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "onNestConnectivityStatusResponse - presenter for camera with deviceId: %s is null", camera.getStreamCount()));
            return;
        }

        presenter.applyPrivacy(camera, status, connectTalkback);
    }

    @Override
    public void onPause() {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.onPause();
        }
    }

    @Override
    public void onViewDetached(LiveVideoView view) {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.onViewDetached(view);
        }
    }

    @Override
    public void showCameraList(LiveVideoView view, List<LiveVideoView> views, boolean forceUpdate) {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.showCameraList(view, views, forceUpdate);
        }
    }

    @Override
    public void onRefresh() {

    }

    public void onCreate() {

    }

    @Override
    public void retry() {
    }

    @Override
    public void onDestroy() {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.onDestroy();
        }
    }

    @Override
    public void onViewAttached() {

    }

    @Override
    public LiveVideoModel getListener() {
        return this.host;
    }

    @Override
    public void attachView(LiveVideoView view) {
        for (Map.Entry<CameraMember, LivePresenter> presenterEntry : this.presenters.entrySet()) {
            LivePresenter presenter = presenterEntry.getValue();

            if (presenter != null)
                presenter.attachView(view);
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void setCameraView(LiveVideoView view, CameraMember camera) {

    }

    @Override
    public void unbindView(LiveVideoView view) {

    }

    @Override
    public LiveVideoView getView() {
        AppLogger.logInfo2("this class does not have a view");
        return null;
    }

    @Override
    public BlockingQueue<Bitmap> getFrameQueue(CameraMember cameraMember) {
        LivePresenter presenter = this.presenters.get(cameraMember);
        if (presenter == null) {
            AppLogger.logInfo2(String.format(Locale.US, "getVideoFrameStream - presenter for camera with deviceId: %s is null", cameraMember.getStreamCount()));
            return null;
        }

        return presenter.getFrameQueue(cameraMember);
    }
}
