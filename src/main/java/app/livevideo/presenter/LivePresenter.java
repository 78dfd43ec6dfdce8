/*
 * Declares the operations a live video screen's presenter takes: lifecycle, view binding, stream
 * events, privacy, zoom, audio and talkback, nearly all keyed by a CameraMember.
 * LivePresenterProxy in this package holds one LivePresenter at a time and forwards calls to it.
 * It swaps that presenter among SingleLiveVideoPresenter, LiveVideoPresenter and
 * MultiCameraPresenter as camera groups are bound. Through SleepScreen.SleepScreenListener the
 * interface also inherits that listener's callbacks, and onRefresh is redeclared from there.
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

import app.camera.view.SleepScreen;

import app.siren.SytaTor;

import app.camera.presentation.TalkMode;

import app.video.live2.LiveVideoView;

import app.core2.AlarmAppContract;

import app.camera2.CameraGroupModel;
import app.camera2.CameraMember;
import app.camera2.StreamRegistry;

public interface LivePresenter
        extends SleepScreen.SleepScreenListener {

    public boolean isActive();

    public void setStreamProfile(CameraMember member, int profileId, boolean showLabel);

    /**
     * The proxy hands back the presenter's queue object as is, so callers and the presenter work
     * on the same queue.
     */
    BlockingQueue<Bitmap> getFrameQueue(CameraMember member);

    void updateCameraStatus(StreamRegistry registry, CameraMember member);

    public void applyPrivacy(CameraMember member, ConnectionStatus connectionStatus, boolean privacyOn);

    public void onCameraRemoved(CameraMember member);

    /**
     * Also answers the proxy's canStartStream.
     */
    boolean isCameraOnline(CameraMember member);

    void onPrivacyModeChanged(SetTalteRixModeStateResponse response);

    public void setCameraEnabled(CameraMember member, boolean enabled);

    void selectCamera(CameraMember member);

    void setCameraState(CameraMember member, boolean visible, boolean showControls);

    void onCameraTapped(CameraMember member);

    void onRefresh2();

    void onCameraStarted(CameraMember member);

    void setKeepScreenOn(boolean screenOn);

    void playCamera(CameraMember member);

    void onCameraChanged(CameraMember member);

    void onPageChanged(int selected, int pageCount);

    /**
     * The proxy calls this only after switching to a MultiCameraPresenter, for a group that has
     * several members or can be edited.
     */
    void bindCamera(LiveVideoView view, CameraGroupModel model, CameraPreviewPlaceholder preview);

    void onCameraAdded(CameraMember member);

    void onHidden();

    void attachView(LiveVideoView view);

    /**
     * Reached through the proxy's onScheduled. The proxy's own onCameraFocused ignores
     * direct calls.
     */
    void onCameraFocused(CameraMember member);

    /**
     * The proxy's onCameraMoved calls this with progress -1 and enabled false, besides ordinary
     * zoom updates.
     */
    void updateZoom(CameraMember member, int progress, boolean enabled);

    /**
     * Also what the proxy's clearStreams runs.
     */
    void stopPlayback();

    /**
     * Reached from the proxy's onDebounce when the shared focus timer fires; the proxy's own
     * onDebounced does nothing.
     */
    void onDebounced(CameraMember camera);

    void restartStream();

    /**
     * Also what the proxy's refreshView runs, binding the same view again.
     */
    void bindView(LiveVideoView view);

    void onLiveStreamLoaded(CameraMember member, GetLiveVideoStreamResponse response);

    void showOffline(CameraMember member);

    void setDoorbellMode(boolean enabled);

    public void onStreamReady(CameraMember member);

    void onViewAttached();

    void refreshThumbnail(CameraMember member);

    boolean isInteractive();

    void setFullscreen(boolean enabled);

    public void onStreamStarted(CameraMember member);

    void pauseAllStreams();

    void setCameraView(LiveVideoView view, CameraMember member);

    boolean isLoading(CameraMember member);

    /**
     * The proxy reads this and getApplication from the current presenter to build a replacement
     * presenter, so they must not return null on a live presenter.
     */
    LiveVideoModel getListener();

    void showMessage(CameraMember member, String message);

    public void onStreamError2(CameraMember member);

    void setStreamUrls(CameraMember member, String arlo, String nx);

    void startVoice();

    void setMuted(boolean disable);

    void setSelectedView(LiveVideoView view);

    void showCameraList(LiveVideoView view, List<LiveVideoView> tabs, boolean limited);

    boolean isSpeakerEnabled();

    void hideControls();

    public void showCamera(LiveVideoView view, CameraMember member);

    public void onStreamStopped(CameraMember member);

    void endSession();

    void retry();

    public void release();

    void selectGroup(CameraGroupModel model, boolean selected);

    void showControls();

    void updateLayout();

    void resumeStreams();

    @Override
    void onRefresh();

    void showError(CameraMember member);

    void onDestroy();

    void openTimeline();

    LiveVideoView getView();

    boolean canRecord(CameraMember member);

    void showLoading(CameraMember member);

    boolean isPlaying();

    boolean isPrivacyEnabled(CameraMember member);

    void clearSelection();

    void onCameraUpdated(CameraMember member);

    void setCameraListener(CameraPreviewPlaceholder preview);

    void setTalkback(boolean enable);

    void onOpenEyeLoaded(CameraMember member, GetOpenEyeStreamPropertiesResponse response);

    /**
     * The proxy calls this from selectGroup for a group with one member that is not editable,
     * without changing the presenter.
     */
    void setSingleCamera(CameraMember member, boolean debounce);

    CameraMember getSelectedCamera();

    boolean hasAudio(CameraMember member);

    void onTouchZoom(LiveVideoView view, CameraMember member, float prevSpan, float distance, float clipX);

    void setQuality(CameraMember member, int quality);

    void setProgress(CameraMember member, int jobId, int progress);

    void hideCamera(CameraMember member);

    void startTalk();

    void closeSession();

    void openCamera(CameraMember member);

    void unbindView(LiveVideoView view);

    void onViewDetached(LiveVideoView view);

    AlarmAppContract getApplication();

    void setLoadingVisible(boolean visible);

    CameraGroupModel getCameraGroup();

    /**
     * The proxy calls this only after switching to a single camera presenter in bindCamera; the
     * proxy's own version only logs.
     */
    void showSingleCamera(LiveVideoView view, CameraMember member, CameraPreviewPlaceholder image);

    void updatePlayback(LiveVideoView view, boolean active, TalkMode talk);

    void setSpeakerEnabled(boolean enabled);

    void onPause();

    void showDevice(MicButtonState model);

    /**
     * The siren state that the page shows changed (the page's own siren view, beside the siren
     * clicks that arrive through onStateChanged).
     */
    void onSytaTorChanged(SytaTor state);

    void toggleMute();
}
