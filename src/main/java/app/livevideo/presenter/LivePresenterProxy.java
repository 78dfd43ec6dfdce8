/*
 * Stands between the live video page and a replaceable presenter, so the page keeps one callbacks
 * object while the real presenter changes. Nearly every call is forwarded unchanged to the current
 * presenter. bindCamera picks a single camera or multi camera presenter for each bound group and
 * reassigns the field before forwarding. Focus changes pass through a ControlVisibilityTimer whose
 * callback target is this proxy. onCameraSelected schedules a member, and the timer's onScheduled
 * and onDebounce reach whichever presenter is current when they fire. A few methods the proxy
 * cannot serve only log and return nothing or null.
 */
package app.livevideo.presenter;

import android.graphics.Bitmap;

import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.SetTalteRixModeStateResponse;
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.GetOpenEyeStreamPropertiesResponse;
import com.lorvirio.alarmmobile.android.feature.video.sdm.ConnectionStatus;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse;
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder;

import java.util.List;
import java.util.concurrent.BlockingQueue;

import app.ui.doorbell.MicButtonState;

import app.camera.presentation.TalkMode;

import app.video.live2.LiveVideoView;

import app.core2.AlarmAppContract;

import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import app.camera2.HandoffStreamSource;
import app.camera2.StreamRegistry;

import app.util3.ControlVisibilityTimer;

import app.settings.AppSettings;

import app.threading.MainThreadExecutor;
import app.threading.MainThreadHandler2;

import app.googlesignin.GoogleSignInManager;

import app.devices.ui.DeviceKind;

import app.siren.SytaTor;

import app.util4.Logger2;

import logging2.AppLogger;

import camera.light.ui.CameraLightUiState;

public class LivePresenterProxy
        implements LiveVideoCallbacks {

    /**
     * One timer shared with every presenter this proxy creates, so a scheduled member and a cancel
     * act on the same timer across presenter swaps.
     */
    private final ControlVisibilityTimer<CameraMember> debouncer;
    /**
     * Kept only to build replacement presenters in selectPresenter.
     */
    private final AppSettings settings;

    /**
     * Not final: bindCamera replaces it through selectPresenter, and every forwarding method reads
     * it at call time, so calls go to the presenter chosen by the latest bind.
     */
    private LivePresenter presenter;

    public LivePresenterProxy(
            LiveVideoModel listener,
            AlarmAppContract application,
            boolean accountInitialLoad,
            MainThreadExecutor executor,
            DeviceKind viewType,
            AppSettings settings,
            boolean mvtuComboPlayerEnabled
    ) {
        // The proxy itself is the timer's callback target, which is how onScheduled and onDebounce
        // below get called; the timer gets 3000L as its delay argument.
        debouncer = new ControlVisibilityTimer<>(executor, this, 3000L);
        this.settings = settings;
        // The factory picks the first presenter from viewType; this is the only presenter that
        // receives accountInitialLoad and mvtuComboPlayerEnabled as given.
        this.presenter = PresenterFactory.INSTANCE.createPresenter(
                viewType,
                new LiveVideoPresenterConstructorParams(
                        listener,
                        application,
                        GoogleSignInManager.INSTANCE,
                        accountInitialLoad,
                        debouncer,
                        new HandoffStreamSource(),
                        new MainThreadHandler2(),
                        settings,
                        mvtuComboPlayerEnabled
                )
        );
    }

    @Override
    public boolean isSwitching() {
        // True only for a SingleLiveVideoPresenter; a LiveVideoPresenter, though also a single
        // camera presenter here, gives false.
        return this.presenter instanceof SingleLiveVideoPresenter;
    }

    /**
     * Returns the presenter to use, where value true asks for single camera and false for multi
     * camera. An existing presenter of a fitting kind is returned as is; otherwise a new one is
     * built from the current presenter's listener and application. The replaced presenter gets no
     * release or other call here. Example: a multi presenter bound to a doorbell group with one
     * non-editable member yields a new SingleLiveVideoPresenter, and the next such bind keeps it.
     */
    private LivePresenter selectPresenter(boolean value, DeviceKind viewType) {
        if (value) {
            // Either single kind is kept, so a LiveVideoPresenter stays in place even when a
            // doorbell group is bound later, and the reverse holds too.
            if (this.presenter instanceof LiveVideoPresenter) {
                return presenter;
            } else if (isSwitching()) {
                return presenter;
            } else {
                Logger2.logVerbose("switching to single member presenter");
                // Doorbells get SingleLiveVideoPresenter, which takes no GoogleSignInManager or
                // MainThreadHandler2.
                if (viewType == DeviceKind.DOORBELL) {
                    return new SingleLiveVideoPresenter(presenter.getListener(), presenter.getApplication(),
                            false, debouncer, new HandoffStreamSource(), settings);
                } else {
                    // Replacement presenters pass false where the factory passed
                    // accountInitialLoad, and mvtuComboPlayerEnabled does not reach them.
                    return new LiveVideoPresenter(presenter.getListener(), presenter.getApplication(), GoogleSignInManager.INSTANCE,
                            false, debouncer, new HandoffStreamSource(), new MainThreadHandler2(), settings);
                }
            }
        } else if (this.presenter instanceof MultiCameraPresenter) {
            return presenter;
        } else {
            Logger2.logVerbose("switching to multi member presenter");
            // The multi camera presenter takes only listener, application, the shared timer and
            // settings.
            return new MultiCameraPresenter(presenter.getListener(), presenter.getApplication(), debouncer, settings);
        }
    }

    @Override
    public boolean isActive() {
        return presenter.isActive();
    }

    @Override
    public void onStreamStarted(CameraMember member) {
        presenter.onStreamStarted(member);
    }

    @Override
    public void onStreamStopped(CameraMember member) {
        presenter.onStreamStopped(member);
    }

    @Override
    public void onViewAttached() {
        presenter.onViewAttached();
    }

    @Override
    public void showCamera(LiveVideoView view, CameraMember member) {
        presenter.showCamera(view, member);
    }

    @Override
    public void release() {
        presenter.release();
    }

    @Override
    public void showLoading(CameraMember member) {
        presenter.showLoading(member);
    }

    @Override
    public void setProgress(CameraMember member, int jobId, int progress) {
        presenter.setProgress(member, jobId, progress);
    }

    @Override
    public void selectCamera(CameraMember member) {
        presenter.selectCamera(member);
    }

    @Override
    public void onStreamReady(CameraMember member) {
        presenter.onStreamReady(member);
    }

    @Override
    public void hideControls() {
        presenter.hideControls();
    }

    @Override
    public boolean isPlaying() {
        return presenter.isPlaying();
    }

    @Override
    public void setFullscreen(boolean active) {
        presenter.setFullscreen(active);
    }

    @Override
    public void attachView(LiveVideoView view) {
        presenter.attachView(view);
    }

    @Override
    public void showOffline(CameraMember member) {
        presenter.showOffline(member);
    }

    @Override
    public void onCameraRemoved(CameraMember member) {
        presenter.onCameraRemoved(member);
    }

    @Override
    public void setMuted(boolean disable) {
        presenter.setMuted(disable);
    }

    @Override
    public void openTimeline() {
        presenter.openTimeline();
    }

    @Override
    public boolean canRecord(CameraMember member) {
        return presenter.canRecord(member);
    }

    @Override
    public void onLiveStreamLoaded(CameraMember member, GetLiveVideoStreamResponse response) {
        presenter.onLiveStreamLoaded(member, response);
    }

    @Override
    public void showError(CameraMember member) {
        presenter.showError(member);
    }

    @Override
    public void setQuality(CameraMember member, int profile) {
        presenter.setQuality(member, profile);
    }

    @Override
    public void setTalkback(boolean enable) {
        presenter.setTalkback(enable);
    }

    @Override
    public void showSingleCamera(LiveVideoView view, CameraMember member, CameraPreviewPlaceholder image) {
        // Single camera display is reached only through bindCamera, which calls showSingleCamera
        // on the inner presenter; calls made on the proxy are dropped.
        AppLogger.logUnexpected("this class does not support single cameras");
    }

    @Override
    public boolean isPrivacyEnabled(CameraMember member) {
        return presenter.isPrivacyEnabled(member);
    }

    @Override
    public BlockingQueue<Bitmap> getFrameQueue(CameraMember member) {
        return presenter.getFrameQueue(member);
    }

    @Override
    public void resumeStreams() {
        presenter.resumeStreams();
    }

    @Override
    public void onCameraAdded(CameraMember member) {
        presenter.onCameraAdded(member);
    }

    @Override
    public void onCameraTapped(CameraMember member) {
        presenter.onCameraTapped(member);
    }

    @Override
    public void showMessage(CameraMember member, String message) {
        presenter.showMessage(member, message);
    }

    @Override
    public void setCameraEnabled(CameraMember member, boolean enabled) {
        presenter.setCameraEnabled(member, enabled);
    }

    @Override
    public void hideCamera(CameraMember member) {
        presenter.hideCamera(member);
    }

    @Override
    public void onOpenEyeLoaded(CameraMember member, GetOpenEyeStreamPropertiesResponse response) {
        presenter.onOpenEyeLoaded(member, response);
    }

    @Override
    public void stopPlayback() {
        presenter.stopPlayback();
    }

    @Override
    public void onStateChanged(SytaTor state) {
        presenter.onStateChanged(state);
    }

    @Override
    public void onSytaTorChanged(SytaTor state) {
        presenter.onSytaTorChanged(state);
    }

    @Override
    public void onStreamError2(CameraMember member) {
        presenter.onStreamError2(member);
    }

    @Override
    public void updateCameraStatus(StreamRegistry registry, CameraMember member) {
        presenter.updateCameraStatus(registry, member);
    }

    @Override
    public void refreshThumbnail(CameraMember member) {
        presenter.refreshThumbnail(member);
    }

    /**
     * Focus reaches the presenter only through onScheduled, so direct calls are dropped.
     */
    @Override
    public void onCameraFocused(CameraMember member) {
    //do nothing here
    }

    @Override
    public void applyPrivacy(CameraMember member, ConnectionStatus status, boolean enabled) {
        presenter.applyPrivacy(member, status, enabled);
    }

    @Override
    public void bindView(LiveVideoView view) {
        presenter.bindView(view);
    }

    /**
     * Called by the timer; it is the only path by which onCameraFocused reaches the presenter.
     */
    @Override
    public void onScheduled(CameraMember member) {
        Logger2.logDebugPii("onDebounceValueScheduled " + member);
        presenter.onCameraFocused(member);
    }

    @Override
    public void onPageChanged(int selected, int pageCount) {
        presenter.onPageChanged(selected, pageCount);
    }

    /**
     * Called by the timer and forwarded as onDebounced to the presenter current at that moment.
     */
    @Override
    public void onDebounce(CameraMember member) {
        Logger2.logDebugPii("onDebounce " + member);
        presenter.onDebounced(member);
    }

    @Override
    public void updatePlayback(LiveVideoView view, boolean limited, TalkMode talkMode) {
        presenter.updatePlayback(view, limited, talkMode);
    }

    @Override
    public void clearSelection() {
        presenter.clearSelection();
    }

    @Override
    public void unbindView(LiveVideoView view) {
        presenter.unbindView(view);
    }

    @Override
    public void onCameraChanged(CameraMember member) {
        presenter.onCameraChanged(member);
    }

    @Override
    public void onRefresh2() {
        presenter.onRefresh2();
    }

    @Override
    public void startTalk() {
        presenter.startTalk();
    }

    @Override
    public void setStreamProfile(CameraMember member, int profileId, boolean showLabel) {
        presenter.setStreamProfile(member, profileId, showLabel);
    }

    @Override
    public void playCamera(CameraMember member) {
        presenter.playCamera(member);
    }

    @Override
    public void onViewDetached(LiveVideoView view) {
        presenter.onViewDetached(view);
    }

    @Override
    public void onOpen() {
        presenter.onOpen();
    }

    @Override
    public void onCameraSelected(CameraMember member) {
        // Selection is not forwarded directly: the member is scheduled on the shared timer, which
        // later calls onScheduled and onDebounce here.
        debouncer.schedule(member);
    }

    @Override
    public void onCameraUpdated(CameraMember member) {
        presenter.onCameraUpdated(member);
    }

    @Override
    public void setCameraListener(CameraPreviewPlaceholder preview) {
        presenter.setCameraListener(preview);
    }

    @Override
    public void onClose2() {
        presenter.onClose2();
    }

    @Override
    public CameraMember getSelectedCamera() {
        return presenter.getSelectedCamera();
    }

    @Override
    public LiveVideoView getView() {
        // The proxy has no view of its own and returns null; callers that need the view must get
        // it from the presenter's callbacks.
        AppLogger.logUnexpected("this class does not have a view");
        return null;
    }

    @Override
    public void onRetry() {
        presenter.onRetry();
    }

    @Override
    public void refreshPrivacyMode() {
        presenter.refreshPrivacyMode();
    }

    /**
     * A group with exactly one member that is not editable is shown as that camera alone; any
     * other group goes to selectGroup. The same test is used in bindCamera. Unlike bindCamera,
     * this does not switch presenters, so the current presenter gets setSingleCamera whatever its
     * kind.
     */
    @Override
    public void selectGroup(CameraGroupModel model, boolean single) {
        if (model.hasSingleMember() && !model.isEditable()) {
            CameraMember member = model.getPrimaryCamera();
            presenter.setSingleCamera(member, single);
        } else {
            Logger2.logDebugPii("group selected: " + model);
            presenter.selectGroup(model, single);
        }
    }

    @Override
    public void onItemSelected(CameraMember member) {
        presenter.onItemSelected(member);
    }

    @Override
    public void showControls() {
        presenter.showControls();
    }

    @Override
    public boolean isSpeakerEnabled() {
        return presenter.isSpeakerEnabled();
    }

    @Override
    public void startVoice() {
        presenter.startVoice();
    }

    @Override
    public void onCameraStarted(CameraMember member) {
        presenter.onCameraStarted(member);
    }

    @Override
    public void onBack() {
        presenter.onBack();
    }

    @Override
    public void closeSession() {
        presenter.closeSession();
    }

    @Override
    public AlarmAppContract getApplication() {
        // Returns null; the application reaches presenters only through the constructor and
        // selectPresenter.
        AppLogger.logUnexpected("this class does have access to AlarmApplication");
        return null;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        presenter.setLoadingVisible(visible);
    }

    @Override
    public void restartStream() {
        presenter.restartStream();
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void openCamera(CameraMember member) {
        presenter.openCamera(member);
    }

    @Override
    public void endSession() {
        presenter.endSession();
    }

    @Override
    public void updateZoom(CameraMember member, int progress, boolean enabled) {
        presenter.updateZoom(member, progress, enabled);
    }

    @Override
    public void onDone() {
        presenter.onDone();
    }

    @Override
    public boolean isCameraOnline(CameraMember member) {
        return presenter.isCameraOnline(member);
    }

    @Override
    public void toggleMute() {
        presenter.toggleMute();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        // Lifecycle calls such as this one reach only the presenter current at call time;
        // presenters replaced earlier get none of them.
        presenter.onPause();
    }

    @Override
    public void onStart() {
        presenter.onStart();
    }

    @Override
    public void showCameraList(LiveVideoView view, List<LiveVideoView> items, boolean visible) {
        presenter.showCameraList(view, items, visible);
    }

    @Override
    public void onPrivacyModeChanged(SetTalteRixModeStateResponse response) {
        presenter.onPrivacyModeChanged(response);
    }

    @Override
    public void retry() {
        presenter.retry();
    }

    @Override
    public void onStop() {
        presenter.onStop();
    }

    /**
     * Decides the presenter kind per bound group: the view's state listener is set first, then the
     * presenter is chosen and given the group. The assignment must come before the show or bind
     * call so the freshly chosen presenter, not the old one, receives it.
     */
    @Override
    public void bindCamera(LiveVideoView view, CameraGroupModel model, CameraPreviewPlaceholder preview) {
        Logger2.logVerbose("onBindViewHolder");
        if (model.hasSingleMember() && !model.isEditable()) {
            // false for a lone non-editable camera and true for a group view, matching the
            // presenter kind chosen next.
            view.setStateListener(false, model);
            presenter = selectPresenter(true, model.getViewType2());
            presenter.showSingleCamera(view, model.getPrimaryCamera(), preview);
        } else {
            view.setStateListener(true, model);
            presenter = selectPresenter(false, model.getViewType2());
            presenter.bindCamera(view, model, preview);
        }
    }

    @Override
    public void onReset2() {
        presenter.onReset2();
    }

    @Override
    public void setDoorbellMode(boolean active) {
        presenter.setDoorbellMode(active);
    }

    @Override
    public boolean isInteractive() {
        return presenter.isInteractive();
    }

    @Override
    public void onRangeChanged(int start, int end) {
        presenter.onRangeChanged(start, end);
    }

    @Override
    public void setSingleCamera(CameraMember member, boolean debounce) {
        // Only logs; selectGroup calls setSingleCamera on the inner presenter instead.
        AppLogger.logUnexpected("this class does not support single cameras");
    }

    @Override
    public void pauseAllStreams() {
        presenter.pauseAllStreams();
    }

    @Override
    public void setSpeakerEnabled(boolean enabled) {
        presenter.setSpeakerEnabled(enabled);
    }

    @Override
    public void onPause2() {
        presenter.onPause2();
    }

    @Override
    public LiveVideoModel getListener() {
        // Returns null; selectPresenter reads the listener from the inner presenter, not from
        // here.
        AppLogger.logUnexpected("this class does have a listener");
        return null;
    }

    @Override
    public void setCameraView(LiveVideoView view, CameraMember member) {
        presenter.setCameraView(view, member);
    }

    @Override
    public void onCameraAttached(CameraMember member) {
        presenter.onCameraAttached(member);
    }

    @Override
    public void onResume() {
        presenter.onResume();
    }

    @Override
    public void setStreamUrls(CameraMember member, String arlo, String nx) {
        presenter.setStreamUrls(member, arlo, nx);
    }

    @Override
    public CameraGroupModel getCameraGroup() {
        return presenter.getCameraGroup();
    }

    @Override
    public void onSave() {
        presenter.onSave();
    }

    @Override
    public void setCameraState(CameraMember member, boolean recording, boolean enabled) {
        presenter.setCameraState(member, recording, enabled);
    }

    /**
     * Left empty because debounced members arrive through onDebounce, which forwards them to the
     * presenter's onDebounced.
     */
    @Override
    public void onDebounced(CameraMember v) {

    }

    @Override
    public void onCameraDetached() {
        presenter.onCameraDetached();
    }

    @Override
    public void onDelete() {
        presenter.onDelete();
    }

    @Override
    public boolean isLoading(CameraMember member) {
        return presenter.isLoading(member);
    }

    @Override
    public boolean hasAudio(CameraMember member) {
        return presenter.hasAudio(member);
    }

    @Override
    public void onNext() {
        presenter.onNext();
    }

    @Override
    public void updateLayout() {
        presenter.updateLayout();
    }

    @Override
    public void onTouchZoom(LiveVideoView view, CameraMember member, float scale, float factor, float ratio) {
        presenter.onTouchZoom(view, member, scale, factor, ratio);
    }

    @Override
    public void onDataLoaded(CameraLightUiState model) {
        presenter.onDataLoaded(model);
    }

    @Override
    public void onHidden() {
        presenter.onHidden();
    }

    @Override
    public void setSelectedView(LiveVideoView view) {
        presenter.setSelectedView(view);
    }

    @Override
    public void showDevice(MicButtonState model) {
        presenter.showDevice(model);
    }

    @Override
    public void onError() {
        presenter.onError();
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        presenter.setKeepScreenOn(screenOn);
    }

    @Override
    public void onCameraRemoved2(CameraMember v) {
        // Drops any pending scheduled member on the shared timer, so a removed camera's focus does
        // not fire later; the member argument is not used.
        debouncer.cancel();
    }

    /**
     * The overlay's Retry: the presenter's retry (updateZoom, as MultiCameraPresenter logs it) from no page position.
     */
    @Override
    public void onCameraMoved(CameraMember camera) {
        presenter.updateZoom(camera, -1, false);
    }

    // The page's stream requests, served by the presenter's members for the same jobs: a stream may
    // start for a camera of its group, clearing stops its playback, a refresh binds the view again.

    @Override
    public boolean canStartStream(CameraMember camera) {
        return presenter.isCameraOnline(camera);
    }

    @Override
    public void clearStreams() {
        presenter.stopPlayback();
    }

    @Override
    public void refreshView(LiveVideoView view) {
        presenter.bindView(view);
    }
}
