/*
 * Drives one live-video tile for a single camera. It picks one of four persistent players (WebRTC,
 * OESP, RTSP or MJPEG) for the selected camera, asks the view to create a matching surface, and
 * starts or resumes that player only when the view reports the surface was created. Stream, WebRTC
 * and push-to-talk callbacks come back into this same object, which turns them into view updates.
 * Most of these updates are posted through mUiThreadHandler and touch shared state: the streaming
 * and connecting flags, mHasShownCameraUi and the progress/restart tuple. Two-way audio, full
 * duplex, enhanced mode, siren and stream handoff through StreamRegistry and PersistedStream all
 * work on mCurrentStream and mLastCameraSelected, so a camera must be bound first.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Surface;
import android.view.View;

import com.lorvirio.alarmmobile.android.businessobject.DirectStreamResolutionEnum;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.VideoModalActivity;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.CameraListItemExtensionsKt;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.FullDuplexActionEnum;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.TwoWayAudioType;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoViewHolderTypeEnum;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.TwoWayAudioAnalyticsLogger;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.model.BottomCameraControlsConfig;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupModel;
import app.camera2.CameraMember;
import com.lorvirio.alarmmobile.android.feature.video.live.model.FullDuplexStreamListener;
import app.camera2.MjpegStream;
import app.camera2.StreamStateListener;
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistedStream;
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistentMjpegStreamPlayer;
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistentStreamPlayer;
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistentWebRTCStreamPlayer;
import com.lorvirio.alarmmobile.android.feature.video.live.model.RestartLayoutState;
import app.camera2.StreamRegistry;
import com.lorvirio.alarmmobile.android.feature.video.live.model.TopCameraControlsConfig;
import com.lorvirio.alarmmobile.android.feature.video.live.siren.SirenUiState;
import com.lorvirio.alarmmobile.android.feature.video.live.util.ForcedDelayStreamAnalyticsLogger;
import com.lorvirio.alarmmobile.android.feature.video.live.util.FrameRequester;
import com.lorvirio.alarmmobile.android.feature.video.live.util.LocalMjpegStreamLogger;
import app.analytics4.StreamAnalyticsLogger;
import com.lorvirio.alarmmobile.android.feature.video.live.view.ButtonsVisibilityParams;
import com.lorvirio.alarmmobile.android.feature.video.sdm.DeviceTrait;
import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response.GetOpenEyeStreamPropertiesResponse;
import app.video.request.EndFullDuplexRequest;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.AlarmLogger;
import com.lorvirio.alarmmobile.android.util.Debouncer;
import com.lorvirio.alarmmobile.android.util.DirectStreamRequester;
import com.lorvirio.alarmmobile.android.util.FloatTriplet;
import com.lorvirio.alarmmobile.android.util.MVPHandler;
import com.lorvirio.alarmmobile.android.util.Utils;
import com.lorvirio.alarmmobile.android.util.VideoUtils;
import com.lorvirio.alarmmobile.android.util.collection.AdcMutableTuple;
import com.lorvirio.alarmmobile.android.videostreamer.GStreamerError;
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler;
import com.lorvirio.alarmmobile.android.videostreamer.PushToTalkListener;
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.Stream;
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter;
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum;
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxy;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay;
import com.lorvirio.alarmmobile.android.videostreamer.StreamProxyVpnForcedDelay2wa;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStream;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamListener;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamParameters;
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.request.SetCameraResolutionRequest;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.EglBase;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

/**
 * The class implements every listener, adapter and handler role that the streams it builds need,
 * so each factory call below passes `this` into several parameter slots and all callbacks come
 * back here.
 */
public class LiveVideoPresenterImpl implements LiveVideoPresenter,
        StreamStateListener,
        StreamListener,
        StreamAdapter,
        PushToTalkListener,
        MainThreadHandler,
        WebRTCStreamListener {

    /**
     * Assigned the AlarmApplication in the constructor; every posted UI update, the speaker
     * debouncer and the delayed autoplay go through it. It is protected, so a subclass can replace
     * it.
     */
    protected MVPHandler                          mUiThreadHandler;
    /**
     * Set by onScaleChanged and only read back through isZooming.
     */
    private boolean                               mIsVideoZooming;
    /**
     * Set by onVideoPageSwipe. While it is true, updateCameraControlsVisibility builds its control
     * configs as if not streaming, and hideCameraOverlayControls keeps the item decoration shown.
     */
    private boolean                               mIsVideoSwiping;
    /**
     * Toggled by fullDuplexButtonClicked, cleared by resetFullDuplexState, and copied from the
     * microphone state when two-way audio UI is shown for a handed-off stream.
     */
    private boolean                               mIsFullDuplexOn;
    /**
     * Recomputed each time the two-way audio UI is shown, and passed to BottomCameraControlsConfig
     * to decide whether the speaker control appears.
     */
    private boolean                               mHasSpeaker;

    /**
     * Filled from the generate/extend WebRTC responses or recovered from the listener during
     * handoff. The talk-back and stop requests log and return when it is null or empty, and it is
     * registered with StreamRegistry when the stream is persisted.
     */
    private String mNestMediaSessionId;
    /**
     * Ensures camera controls are shown once per stream. The first of updateUiStreamConnected
     * (with showMediaIndicator), onStreamProgress or onWebRTCSurfaceFirstFrameRendered sets it;
     * updateUiStreamEnded clears it for the next stream.
     */
    private boolean mHasShownCameraUi;

    // Keep track of mac associated with live frame thumbnail URL.
    private final AdcMutableTuple<String, String> mMacThumbnailUrlPair = new AdcMutableTuple<>("", "");

    /**
     * Host callbacks for permissions, web requests, autoplay policy, grid state and the stream
     * handoff helper. Most methods dereference it directly.
     */
    protected final LiveVideoPresenterListener        mLiveVideoPresenterListener;

    /**
     * Supplies the context, selected customer id, session info, URL builder and the UI handler.
     */
    protected AlarmApplication                     mAlarmApplication;

    // State of the video stream
    private final AtomicBoolean                       mIsVideoStreamerStreaming;

    /**
     * Set true by updateUiStreamConnecting and autoplayVideoIfSupported, and cleared on connected,
     * failure, end and MJPEG stop. Together with the streaming flag it stops onCameraSelected and
     * autoplayVideoIfSupported from starting a second stream.
     */
    private final AtomicBoolean                       mIsVideoStreamerConnecting;

    // Tuple containing booleans representing whether the progress bar and restart button in the middle of the video view should be show.
    // showProgressBar - first
    // showRestartButton- second
    private final AdcMutableTuple<Boolean, Boolean> mShowProgressBarAndRestartButton;

    /**
     * Set by attachView in onBindViewHolder and cleared by detachView and onDestroy. Every
     * getView() caller must cope with null, and isViewAttached tests this field.
     */
    private LiveVideoView mLiveVideoView;

    /**
     * Keeps the sign-in activity from being launched more than once. While it is set,
     * startVideoStream returns silently for a camera whose isNestCamera is true when no Google
     * account is signed in. playVideoButtonClicked(camera, ...) and onGoogleSignInActivityFailure
     * clear it.
     */
    private final AtomicBoolean                       wasGoogleSignInAlreadyShown = new AtomicBoolean(false);

    /**
     * The one camera this presenter serves, set by onBindViewHolder and startVideoStream. Many
     * methods dereference it without a null check and so assume a bind has already happened.
     */
    protected CameraMember                    mLastCameraSelected;

    /**
     * Speaker state applied when two-way or downstream audio UI is shown for a fresh stream;
     * handed-off streams keep or derive their own state instead.
     */
    protected boolean                                 mShouldPlaySoundByDefault;

    // The last stored enhanced mode parameters.
    private final FloatTriplet mEnhancedModeParams;

    // Debouncer used for controlling the length of time camera controls will stay visible
    private final Debouncer<CameraMember> mControlVisibilityTimer;

    // Allows us to persist the stream across state changes
    private final PersistentStreamPlayer             mRtspStream;

    /**
     * Unlike the other three players, the MJPEG player is always created by this class rather than
     * passed in.
     */
    private final PersistentMjpegStreamPlayer mMjpegStream;

    /**
     * Injected WebRTC player, used only when supportsWebRTC() holds.
     */
    private final PersistentWebRTCStreamPlayer mWebRTCStream;

    /**
     * Injected player for cameras whose shouldUseOESP is true; it is filled from an OpenEye
     * properties response.
     */
    private final PersistentStreamPlayer             mOespStream;

    // The stream that is visible at a given time
    protected PersistentStreamPlayer mCurrentStream;

    /**
     * The second label is chosen once from isFullscreen at construction and does not follow later
     * changes.
     */
    private final TwoWayAudioAnalyticsLogger          mTwoWayAudioLogger;

    /**
     * Updated by onStreamAspectRatioChanged and restored from PersistedStream on handoff. It is
     * handed to the registry when the doorbell fullscreen button is used, and stays null until one
     * of those happens.
     */
    protected Float mAspectRatio = null;

    // Debouncer to prevent overloading of toggling speaker button actions
    private final Debouncer<Boolean>                  mSpeakerButtonDebouncer;

    /**
     * A single shared instance, so autoplayVideo can remove a pending start before posting again;
     * repeated selections therefore leave at most one queued start. It passes true as
     * isRequestCameFromUser, which skips the microphone-permission branch.
     */
    private final Runnable                            mStartAutomaticallyRunnable = new Runnable() {
        @Override
        public void run() {
            startVideoStream(
                    mLastCameraSelected,
                    null,
                    true
            );
        }
    };

    /**
     * The given player becomes only the initial mCurrentStream; mRtspStream and mOespStream each
     * get their own new PersistentStreamPlayer, and the WebRTC player is also new.
     */
    public LiveVideoPresenterImpl(LiveVideoPresenterListener liveVideoPresenterListener,
                                  AlarmApplication alarmApplication,
                                  boolean shouldPlaySoundByDefault,
                                  Debouncer<CameraMember> controlVisibilityTimer,
                                  PersistentStreamPlayer persistentRtspPlayer) {
        this(
                liveVideoPresenterListener,
                alarmApplication,
                shouldPlaySoundByDefault,
                controlVisibilityTimer,
                new PersistentStreamPlayer(),
                new PersistentWebRTCStreamPlayer(),
                new PersistentStreamPlayer(),
                persistentRtspPlayer
        );
    }

    public LiveVideoPresenterImpl(LiveVideoPresenterListener liveVideoPresenterListener,
                                  AlarmApplication alarmApplication,
                                  boolean shouldPlaySoundByDefault,
                                  Debouncer<CameraMember> controlVisibilityTimer,
                                  PersistentStreamPlayer rtspPlayer,
                                  PersistentWebRTCStreamPlayer webRtcPlayer,
                                  PersistentStreamPlayer oespPlayer,
                                  PersistentStreamPlayer startingStream) {
        // The handler is the application object. It must be assigned before
        // mSpeakerButtonDebouncer is built below, because the debouncer is given this handler.
        mAlarmApplication = alarmApplication;
        mUiThreadHandler = mAlarmApplication;
        mLiveVideoPresenterListener = liveVideoPresenterListener;
        mIsVideoStreamerStreaming = new AtomicBoolean(false);
        mIsVideoStreamerConnecting = new AtomicBoolean(false);
        mShouldPlaySoundByDefault = shouldPlaySoundByDefault;
        // Starts as no progress bar and restart button shown, which computeRestartLayoutState maps
        // to NotStarted.
        mShowProgressBarAndRestartButton = new AdcMutableTuple<>(false, true);
        mEnhancedModeParams = new FloatTriplet();
        mControlVisibilityTimer = controlVisibilityTimer;
        mRtspStream = rtspPlayer;
        mMjpegStream = new PersistentMjpegStreamPlayer();
        mWebRTCStream = webRtcPlayer;
        mOespStream = oespPlayer;
        mCurrentStream = startingStream;
        mTwoWayAudioLogger = new TwoWayAudioAnalyticsLogger(
                "Video",
                liveVideoPresenterListener.isFullscreen() ? "Two Way Audio" : "Dashboard"
        );

        // When the host auto-starts on swipe, the tuple becomes (true, false), so the first
        // displayPreviewFrame shows Loading instead of a restart button.
        if (liveVideoPresenterListener.shouldAutoStartWhenSwiping()) {
            mShowProgressBarAndRestartButton.setFirstAndSecond(true, false);
        }

        // Collapses rapid speaker toggles. Only a value that reaches onDebounced, after the delay
        // argument of 100, is applied through setSpeakerEnabled; scheduling itself does nothing.
        mSpeakerButtonDebouncer = new Debouncer<>(
                mUiThreadHandler,
                new Debouncer.DebouncerListener<Boolean>() {
                    @Override
                    public void onDebounceValueScheduled(Boolean value) {
                        // Unused
                    }

                    @Override
                    public void onDebounced(Boolean value) {
                        setSpeakerEnabled(value);
                    }
                },
                100
        );
    }

    @Override
    public boolean isHandlingCamera(CameraMember cameraMemberModel) {
        // Returns false when nothing is bound or the argument is null; otherwise it checks
        // membership in the group built from the bound camera by toCameraGroup.
        final CameraMember camera = mLastCameraSelected;
        if(camera == null || cameraMemberModel == null) {
            return false;
        }
        else{
            return getSelectedCameraGroup().contains(cameraMemberModel);
        }
    }

    @Override
    public LiveVideoPresenterListener getLiveVideoPresenterListener() {
        return mLiveVideoPresenterListener;
    }

    @Override
    public AlarmApplication getAlarmApplication() {
        return mAlarmApplication;
    }

    @Override
    public void hasAttemptedToStream(LiveVideoView liveVideoView, List<LiveVideoView> virtuallyDestroyedViews, boolean attemptedToStream) {
        // Loading is shown only for a real attempt, when the tuple's progress flag is not already
        // set, and when the view is not in the virtually destroyed list. That avoids repainting a
        // view that is already loading or being discarded.
        if(attemptedToStream && !mShowProgressBarAndRestartButton.getFirst() && !virtuallyDestroyedViews.contains(liveVideoView)){
            liveVideoView.setRestartLayoutState(mLastCameraSelected, RestartLayoutState.Loading.INSTANCE);
            liveVideoView.hideControlButtons();
        }

        // Dereferences mLastCameraSelected, so the camera must already be bound.
        liveVideoView.updateCameraNameOverlay(mLiveVideoPresenterListener.shouldDisplayCameraNameOverlay(), mLastCameraSelected.getCameraDescription());

        // Stores (attempted, not attempted). For example, true becomes (true, false), which
        // computeRestartLayoutState later reads as Loading; false becomes (false, true), which it
        // reads as NotStarted.
        mShowProgressBarAndRestartButton.setFirstAndSecond(attemptedToStream, !attemptedToStream);
    }

    @Override
    public void detachSurfaceView(LiveVideoView liveVideoView) {
        // Runs the same teardown as onViewDetachedFromWindow, except the view comes in as an
        // argument instead of from getView.
        stopVideoPage(liveVideoView);
    }

    @Override
    public void onPause() {
        LiveVideoView liveVideoView = getView();
        if (liveVideoView == null) {
            return;
        }
        // Full-duplex UI and audio are reset before stopVideoPage stops the players.
        // onViewDetachedFromWindow skips this step and only stops.
        resetFullDuplexState();
        stopVideoPage(liveVideoView);
    }

    @Override
    public void onViewDetachedFromWindow() {
        LiveVideoView liveVideoView = getView();
        if (liveVideoView == null) {
            return;
        }
        stopVideoPage(liveVideoView);
    }

    private void stopVideoPage(LiveVideoView liveVideoView) {
        // Tells the view to stop, stops all players, then posts the ended state with
        // streamWasStopped false. That yields NotStarted, or Hidden when the play-all button
        // applies.
        liveVideoView.stopVideoPage(mLastCameraSelected);
        resetStream();
        updateUiStreamEnded(false);
    }

    @Override
    public void showNoStreamingPermissionsText(LiveVideoView liveVideoView) {
        liveVideoView.showNoStreamingPermissionsText(mLastCameraSelected);
    }

    @Override
    public void showRetryButton(LiveVideoView liveVideoView) {
        // The passed view is ignored. The shared helper resets the tuple to (false, true) and
        // posts the Stopped restart state for the bound view.
        updateUiStreamEndedNoLoadingIcon();
    }

    @Override
    public void onDestroy() {
        // The view is cleared before stopping, so the ended-state runnables posted by resetStream
        // reset the flags and then return without touching a view.
        mLiveVideoView = null;
        resetStream();
    }

    /**
     * Returns true if there is only a single view in the grid. False otherwise.
     */
    protected boolean isSingleViewMode() {
        return mLiveVideoPresenterListener.isSingleViewMode();
    }

    private boolean isCameraNotNullAndSingleViewMode() {
        // All single-view capability checks below go through this gate, so in grid mode every
        // audio, pan-tilt, record-now and recording capability reads as false even when the camera
        // supports it.
        return getSelectedCamera() != null && isSingleViewMode();
    }

    private boolean supportsTwoWayAudio() {
        // Push-to-talk support: true only in single-view mode for a camera reporting
        // supportsTwoWayAudio. In a multi-camera grid the audio UI and the two-way RTSP proxy are
        // therefore never chosen.
        return isCameraNotNullAndSingleViewMode() &&
                getSelectedCamera().supportsTwoWayAudio();
    }

    private boolean supportsFullDuplex() {
        // Full-duplex support, gated the same way. It outranks push-to-talk in getTwoWayAudioType.
        return isCameraNotNullAndSingleViewMode() && getSelectedCamera().supportsFullDuplex();
    }

    private boolean supportsUpstreamAudio() {
        // Only feeds the WebRTC audio parameters.
        return isCameraNotNullAndSingleViewMode() && getSelectedCamera().supportsUpstreamAudio();
    }

    private boolean supportsDownstreamAudio() {
        // Used both for WebRTC audio parameters and for the downstream-only speaker path in
        // usingDownstreamAudio.
        return isCameraNotNullAndSingleViewMode() &&
                getSelectedCamera().supportsDownStreamAudio();
    }

    private boolean isNestCamera() {
        // Null-safe variant used by full-duplex, talk-back and stop-request paths that may run
        // after the camera was cleared.
        return mLastCameraSelected != null && mLastCameraSelected.isNestCamera();
    }

    private boolean supportsWebRTC() {
        // The WebRTC flag counts only for cameras whose isNestCamera is true. Other cameras fall
        // through to OESP, RTSP or MJPEG in startVideoStream.
        return mLastCameraSelected != null && mLastCameraSelected.isNestCamera() && mLastCameraSelected.supportsWebRTC();
    }

    private boolean shouldUseOESP() {
        // When true, startVideoStream picks the OESP player ahead of RTSP and MJPEG.
        return mLastCameraSelected != null && mLastCameraSelected.shouldUseOESP();
    }

    private boolean shouldDisplayTimestamp() {
        // Controls whether the on-screen camera name and date/time are shown, updated from stream
        // progress and hidden on stream end.
        return mLastCameraSelected != null && mLastCameraSelected.shouldDisplayTimestamp();
    }

    private boolean supportsRecordNow() {
        // Feeds the record-now slot of TopCameraControlsConfig.
        return isCameraNotNullAndSingleViewMode() && getSelectedCamera().getSupportsRecordNow();
    }

    private boolean supportsPanTilt() {
        // Also part of cameraSupportsPantTiltAndCenter, which decides whether touches on the
        // player are relevant.
        return isCameraNotNullAndSingleViewMode() && getSelectedCamera().getSupportsPanTilt();
    }

    private boolean hasSvrToSdPermission() {
        return mLiveVideoPresenterListener.hasSvrToSdPermission();
    }

    private boolean hasRecordingDevice() {
        // Requires single-view mode, a recording device on the camera and the SVR-to-SD
        // permission. It drives the recorded button and the top controls.
        return isCameraNotNullAndSingleViewMode()
                && getSelectedCamera().hasRecordingDevice()
                && hasSvrToSdPermission();
    }

    private boolean hasCameraSirenPermission() {
        // Checked both before choosing a siren state and again before updating the siren view.
        return mLiveVideoPresenterListener.hasCameraSirenPermission();
    }

    private boolean supportsEnhancedMode() {
        // Same gate as isCameraNotNullAndSingleViewMode, written inline. It decides whether the
        // view creates enhanced-mode support and whether enhance UI and zoom tracking run.
        return getSelectedCamera() != null
                && isSingleViewMode()
                && getSelectedCamera().supportsEnhancedMode();
    }

    /**
     * Initialize and play the stream.
     */
    protected void startVideoStream(final CameraMember camMember,
                                    final StreamSource streamSource,
                                    final boolean isRequestCameFromUser) {
        // Checks run in order: view present, streaming permission, sign-in, then player choice.
        // Playback itself only begins later, when the surface created by createVideoView triggers
        // the matching surface callback.
        LiveVideoView liveVideoView = getView();
        if (liveVideoView == null) {
            return;
        }

        if (!hasStreamingPermission()) {
            liveVideoView.showNoStreamingPermissionsText(camMember);
            return;
        }

        // The camera is stored before the sign-in check, so onGoogleSignInActivitySuccess and
        // microphonePermissionAllowed can restart with it later.
        mLastCameraSelected = camMember;

        // A camera whose isNestCamera is true needs a signed-in Google account. The sign-in
        // activity is started once, and until that flag is reset further calls return without
        // creating a view.
        if (mLastCameraSelected.isNestCamera() && !mAlarmApplication.getGoogleSignInManager().isSignedIntoGoogleAccount()) {
            if (wasGoogleSignInAlreadyShown.get()) {
                return;
            }
            wasGoogleSignInAlreadyShown.set(true);
            mLiveVideoPresenterListener.startGoogleSignInActivity(getSelectedCamera());
            return;
        }

        // The first match wins: WebRTC, then OESP, then RTSP, then MJPEG. For example, a camera
        // that both shouldUseOESP and supportsRtspStreaming gets the OESP player.
        if (supportsWebRTC()) {
            // A non-null source comes from reinitIfHandingOffStream. Loading it into the chosen
            // player lets that player's surface callback see isStreamingDuringHandoff and resume
            // instead of building a new stream.
            if (streamSource != null) {
                mWebRTCStream.init(streamSource);
            }
            mCurrentStream = mWebRTCStream;
            // Only the WebRTC and RTSP paths may divert to a microphone permission request. When
            // they do, no video view is created here, and microphonePermissionAllowed later calls
            // startVideoStream again.
            if (requestMicrophonePermissionIfSupported(isRequestCameFromUser)) {
                return;
            }
        }
        else if (shouldUseOESP()) {
            if (streamSource != null) {
                mOespStream.init(streamSource);
            }
            mCurrentStream = mOespStream;
        }
        else if (mLastCameraSelected.supportsRtspStreaming()) {
            if (streamSource != null) {
                mRtspStream.init(streamSource);
            }
            mCurrentStream = mRtspStream;
            if (requestMicrophonePermissionIfSupported(isRequestCameFromUser)) {
                return;
            }
        }
        else if (mLastCameraSelected.supportsMJpegStreaming()) {
            if (streamSource != null) {
                mMjpegStream.init(streamSource);
            }
            mCurrentStream = mMjpegStream;
        }
        else {
            // With no match, mCurrentStream keeps its previous player, and the view below is still
            // created with the camera's protocol.
            BaseLogger.w("Attempted to start unknown stream type started");
        }

        // Center-crop is used only for a doorbell in a multi-camera grid. For example, a doorbell
        // among four cameras in grid mode gets CENTER_CROP, while single view or a grid of one
        // uses FIT_CENTER.
        final AspectRatioMeasurer.ScaleType scaleType = (
                !isSingleViewMode() && liveVideoView.getNumberOfCamerasInGrid() > 1 && getSelectedCamera().getCameraListItem().isDoorbellCamera()
        ) ? AspectRatioMeasurer.ScaleType.CENTER_CROP : AspectRatioMeasurer.ScaleType.FIT_CENTER;

        // Creating the view for the protocol is what later fires mjpegSurfaceCreated,
        // rtspSurfaceCreated, oespSurfaceCreated or onWebRTCSurfaceCreated.
        liveVideoView.createVideoView(mLastCameraSelected, mLastCameraSelected.getStreamProtocol(), supportsEnhancedMode());
        liveVideoView.setScaleType(camMember, scaleType);
    }

    private boolean requestMicrophonePermissionIfSupported(boolean isRequestCameFromUser) {
        // Returns true, telling the caller to stop, only for non-user requests on cameras with
        // push-to-talk or full duplex. The connecting flag is cleared so that autoplay is not left
        // blocked while the permission dialog is up.
        if (!isRequestCameFromUser && (supportsTwoWayAudio() || supportsFullDuplex())) {
            setVideoStreamerConnecting(false);
            requestMicPermission();
            return true;
        }
        return false;
    }

    /**
     * Performs a state reset of all stream objects reverting the UI to default state.
     */
    private void resetStream() {
        // mCurrentStream is stopped first because it can be the constructor's startingStream,
        // which need not be any of the four player fields. Each helper below also posts the ended
        // UI state.
        mCurrentStream.stop();

        stopMjpegStream();
        stopRtspStream();
        stopWebRTCStream();
        stopOespStream();
    }

    private void startMJpegStream() {
        BaseLogger.d("startMjpegStream");

        MjpegStream mjpegStream;

        // Handoff branch: the existing MJPEG stream is kept. It is rebound to this presenter, the
        // stream type is reported, and controls are shown immediately, with no stream type passed.
        if (mMjpegStream.isStreamingDuringHandoff()) {
            BaseLogger.d("mjpeg stream handoff succeeded " + mLastCameraSelected);

            mMjpegStream.setIsBeingHandedOff(false);

            mMjpegStream.bindListener(this);
            this.onStateConnected(mMjpegStream.getConnectionType());
            updateUiStreamConnected(null, true);

            return;
        }

        BaseLogger.d("initializing mjpeg stream " + mLastCameraSelected);

        // The resolution is chosen by the host for auto mode and only matters for the
        // direct-streaming requester.
        final DirectStreamResolutionEnum newCamResolution = mLiveVideoPresenterListener.determineResolutionForAutoMode();

        mjpegStream = createVideoStreamer(
                mAlarmApplication.getSelectedCustomerId(),
                mLastCameraSelected,
                newCamResolution
        );
        mMjpegStream.init(mjpegStream);
        mMjpegStream.play();
    }

    /**
     * With direct-streaming permission, a DirectStreamRequester is built from an UNKNOWN starting
     * resolution, the session's resolution list and the auto-chosen resolution; otherwise a
     * FrameRequester is used. Both receive this presenter as their adapter.
     */
    private MjpegStream createVideoStreamer(int customerId, CameraMember camera, DirectStreamResolutionEnum currentResolution) {
        if (hasDirectStreamingPermissions()) {
            final String videoResolutions = mAlarmApplication.getSessionInfoAdapter().getVideoResolutions();
            return new DirectStreamRequester(
                    mAlarmApplication,
                    this,
                    new LocalMjpegStreamLogger(),
                    customerId,
                    camera,
                    DirectStreamResolutionEnum.UNKNOWN,
                    videoResolutions,
                    currentResolution
            );
        }
        return new FrameRequester(mAlarmApplication, this, camera, customerId);
    }

    @Override
    public void retryClicked(CameraMember camMember, int columnCount) {
        // Retry is the same as the play button, so it also clears the sign-in flag.
        playVideoButtonClicked(camMember, columnCount);
    }

    @Override
    public BlockingQueue<Bitmap> getVideoFrameStream(CameraMember cameraMember) {
        // The camera argument is ignored; frames always come from the single MJPEG player.
        return mMjpegStream.getVideoFrameStream();
    }

    @Override
    public boolean isLivePlayerTouchEventRelevant(CameraMember member) {
        // Touches are forwarded only while streaming, and only for pan-tilt cameras that also
        // support centering.
        return cameraSupportsPantTiltAndCenter() && isVideoStreamerStreaming();
    }

    private boolean cameraSupportsPantTiltAndCenter() {
        return mLastCameraSelected != null && supportsPanTilt() && mLastCameraSelected.getSupportsCenterCamera();
    }

    /**
     * Starts the live streaming video.
     */

    @Override
    public void playVideoButtonClicked(CameraMember camera, int columnCount) {
        wasGoogleSignInAlreadyShown.set(false);  // reset flag so workflow can be repeated if first attempt at Google login failed
        // The camera argument is ignored; the overload below acts on mLastCameraSelected.
        playVideoButtonClicked(columnCount);
    }

    public void playVideoButtonClicked(int columnCount) {
        BaseLogger.d("playVideoButtonClicked");
        // Without a view or a bound camera, a tap does nothing. restartStream reaches this method
        // with a columnCount of -1.
        if (getView() == null || mLastCameraSelected == null) {
            return;
        }

        mLiveVideoPresenterListener.playButtonClicked(mLastCameraSelected, columnCount);
        // The listener is told about the tap before the stream starts. The true flag skips the
        // microphone-permission diversion.
        startVideoStream(mLastCameraSelected, null, true); // user initiated stream play

        // Grid mode announces the camera for accessibility, because several tiles are visible at
        // once.
        if (!isSingleViewMode()) {
            getView().talkbackAnnounceCamera(mLastCameraSelected);
        }
    }

    @Override
    public void recordedButtonClicked() {
        // Opens the recorded-video modal for the bound camera's MAC.
        startVideoModalActivity(mLastCameraSelected.getMacAddress());
    }

    public void startVideoModalActivity(String macAddress) {
        final Intent intent = new Intent(mAlarmApplication.getContext(), VideoModalActivity.class);
        intent.putExtra("SELECTED_CAMERA_MAC", macAddress);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mAlarmApplication.getContext().startActivity(intent);
    }

    @Override
    public void onGoogleSignInActivitySuccess(CameraMember camera) {
        // When the host autoplays, nothing is started here; otherwise the stream restarts now that
        // sign-in succeeded.
        if (mLiveVideoPresenterListener.shouldAutoplayVideo()) {
            return;
        }
        startVideoStream(mLastCameraSelected, null, true); // User has consented to letting app make stream requests
    }

    @Override
    public void onGoogleSignInActivityFailure(CameraMember camera) {
        // Clearing the flag lets the next startVideoStream show the sign-in activity again.
        wasGoogleSignInAlreadyShown.set(false);
    }

    @Override
    public void onNestConnectivityStatusResponse(CameraMember cameraMember, DeviceTrait.ConnectivityStatusEnum status, boolean streamWorked) {
        // For example, ONLINE with a working stream shows the stopped state. ONLINE with a
        // non-working stream goes to updateUiStreamFailure, which marks the camera disabled and
        // shows not-enabled; OFFLINE shows unable-to-connect.
        if (status == DeviceTrait.ConnectivityStatusEnum.ONLINE && streamWorked) {
            updateUiStreamEndedNoLoadingIcon();
        }
        else {
            updateUiStreamFailure(status);
        }
    }

    @Override
    public void onGenerateWebRTCStreamResponse(CameraMember cameraMember, String answerSdp, String mediaSessionId) {
        // The answer completes the offer sent from onSDPOffer. The session id is kept for later
        // talk-back and stop requests.
        mNestMediaSessionId = mediaSessionId;
        mWebRTCStream.setSDPAnswer(new SessionDescription(SessionDescription.Type.ANSWER, answerSdp));
    }


    @Override
    public void onExtendWebRTCStreamResponse(CameraMember cameraMember, String mediaSessionId) {
        // Extending a session can return a new id, which replaces the stored one.
        mNestMediaSessionId = mediaSessionId;
    }

    @Override
    public void onNestErrorReceived(CameraMember cameraMemberModel, int httpStatusCode) {
        // Runs through the presenter's own post.
        post(() -> {
            if (mWebRTCStream == null) {
                return;
            }
            // A 403 ends the stream with the stopped state. If the stream never started, a
            // connectivity request is sent and its reply arrives in
            // onNestConnectivityStatusResponse; unable-to-connect is cleared so that reply decides
            // the overlay. A failure mid-stream shows a toast. The player is stopped in every
            // case.
            if (httpStatusCode == 403) {
                updateUiStreamEndedNoLoadingIcon();
            }
            else if (!mWebRTCStream.isStreaming()) {
                // Stream never started, check the camera's connectivity
                doNestConnectivityStatusRequest();
                mLastCameraSelected.setUnableToConnect(false);
            }
            else {
                mLiveVideoPresenterListener.showRequestErrorToast();
                updateUiStreamEndedNoLoadingIcon();
            }
            mWebRTCStream.stop();
        });
    }

    @Override
    public void onNestNoConnection(CameraMember memberModel) {
        // Ends the UI in the stopped state and stops the WebRTC player.
        post(() -> {
            BaseLogger.d("onNestNoConnection");
            if (mWebRTCStream == null) {
                return;
            }
            updateUiStreamEndedNoLoadingIcon();
            mWebRTCStream.stop();
        });

    }

    @Override
    public void mjpegSurfaceCreated(CameraMember cameraMember) {
        BaseLogger.d("Presenter: mjpeg surface created");
        // The MJPEG stream starts only once its surface exists, or resumes if it was handed off.
        startMJpegStream();
    }

    @Override
    public void mjpegSurfaceDestroyed(CameraMember cameraMember) {
        BaseLogger.d("Presenter: mjpeg surface destroyed");
        // Also clears both streamer flags directly, unlike the other surface teardowns.
        stopMjpegStream();
    }

    @Override
    public void rtspSurfaceCreated(CameraMember cameraMember) {
        BaseLogger.d("Presenter: rtsp surface created");
        // May instead trigger token refresh; see playRtspStream.
        playRtspStream();
    }

    @Override
    public void onWebRTCSurfaceDestroyed(CameraMember cameraMember, SurfaceViewRenderer surfaceViewRenderer) {
        BaseLogger.d("Presenter: webrtc surface destroyed");
        // The renderer is released before the player is stopped.
        surfaceViewRenderer.release();
        stopWebRTCStream();
    }

    @Override
    public void onWebRTCSurfaceCreated(CameraMember cameraMember) {
        // Resumes a handed-off WebRTC stream or starts a new one.
        playWebRTCStream();
    }

    @Override
    public void oespSurfaceCreated(CameraMember camera) {
        // Resumes, uses cached properties, or requests new OESP properties.
        initOespStream(camera);
    }

    @Override
    public void oespSurfaceDestroyed(CameraMember camera) {
        // Stops only the OESP player and posts the ended state.
        stopOespStream();
    }

    @Override
    public void onWebRTCSurfaceFirstFrameRendered(CameraMember member) {
        // The first rendered frame marks controls as shown. If the speaker is already enabled, the
        // flag is still set but showCameraControlsUi is not called from here.
        if (!mHasShownCameraUi) {
            mHasShownCameraUi = true;
            if (!mWebRTCStream.isSpeakerEnabled()) {
                showCameraControlsUi(false);
            }
        }
    }

    private void playWebRTCStream() {
        // A handed-off stream is resumed. Otherwise a new stream is built, but only for cameras
        // whose isNestCamera is true.
        if (mWebRTCStream != null && mWebRTCStream.isStreamingDuringHandoff()) {
            handleWebRTCStreamHandoff();
            return;
        }

        if (getSelectedCamera().isNestCamera()) {
            initAndPlayWebRTCStream();
        }
    }

    private void handleWebRTCStreamHandoff() {
        // The stream came from another owner, so all four listener roles and the video sink are
        // rebound to this presenter and its current view.
        mWebRTCStream.setIsBeingHandedOff(false);

        mWebRTCStream.setWebRTCStreamListener(this);
        mWebRTCStream.setStreamListener(this);
        mWebRTCStream.setPushToTalkListener(this);
        mWebRTCStream.setMainThreadHandler(this);

        mWebRTCStream.setVideoSink(getWebRTCVideoSink());

        // Controls are shown at once with the handoff flag, which keeps the microphone state and
        // turns the sound off.
        updateUiStreamConnected(mWebRTCStream.getStreamType(), true);
    }

    private void initAndPlayWebRTCStream() {
        BaseLogger.d(String.format("initAndPlayWebRTCStream for Identifier: %s", getSelectedCamera().toIdentifier()));
        // Posts the connecting UI before the stream exists.
        onStateConnecting();

        EglBase eglBase = getWebRTCSurfaceRenderer();
        // Without a renderer from the view, the attempt is reported as an OFFLINE failure, which
        // shows unable-to-connect.
        if (eglBase == null) {
            BaseLogger.e("EglBase is null in initAndPlayWebRTCStream");
            updateUiStreamFailure(DeviceTrait.ConnectivityStatusEnum.OFFLINE);
            return;
        }

        // The downstream, upstream and full-duplex flags are all false outside single-view mode,
        // because their checks are gated.
        WebRTCAudioParameters audioParameters = new WebRTCAudioParameters(
                supportsDownstreamAudio(),
                supportsUpstreamAudio(),
                supportsFullDuplex(),
                true);

        // The presenter fills four listener slots. Its onSDPOffer sends the offer, and the answer
        // returns through onGenerateWebRTCStreamResponse.
        WebRTCStreamParameters params = new WebRTCStreamParameters(
                this,
                this,
                this,
                getWebRTCVideoSink(),
                eglBase,
                this,
                mAlarmApplication.getContext(),
                audioParameters,
                getSelectedCamera().toIdentifier()
                );
        WebRTCStream stream = new WebRTCStream(params);
        mWebRTCStream.init(stream);
        mWebRTCStream.play();
    }

    @Override
    public void rtspSurfaceDestroyed(CameraMember cameraMember) {
        BaseLogger.d("Presenter: rtsp surface destroyed");
        // Stops the RTSP player and posts the ended state.
        stopRtspStream();
    }

    @Override
    public void doorbellSynchronousSurfaceCreated(CameraMember cameraMember) {
        // This presenter is not expected to receive doorbell synchronous surfaces, so the callback
        // only logs.
        BaseLogger.w("Presenter: doorbellSynchronousSurfaceCreated called not on doorbell");
    }

    @Override
    public void doorbellSynchronousSurfaceDestroyed(CameraMember cameraMember) {
        // As above, the callback only logs and does not change any stream.
        BaseLogger.w("Presenter: doorbellSynchronousSurfaceDestroyed called not on doorbell");
    }

    private VideoSink getWebRTCVideoSink() {
        // Returns null when the view is detached; callers pass that null on as the sink.
        LiveVideoView liveVideoView = getView();
        if (liveVideoView == null) {
            BaseLogger.e("LiveVideoView is null for getWebRTCVideoSink");
            return null;
        }
        return liveVideoView.getWebRTCVideoSink(getSelectedCamera());
    }

    private EglBase getWebRTCSurfaceRenderer() {
        // A null return is treated as failure by initAndPlayWebRTCStream.
        LiveVideoView liveVideoView = getView();
        if (liveVideoView == null) {
            BaseLogger.e("LiveVideoView is null for getWebRTCSurfaceRenderer");
            return null;
        }
        return liveVideoView.getWebRTCSurfaceRenderer(getSelectedCamera());
    }

    private void playRtspStream() {
        final CameraListItem cameraListItem = getSelectedCamera().getCameraListItem();
        final boolean isTokenValid = VideoUtils.INSTANCE.isTokenValid(cameraListItem.getCameraSessionTokenExpirationTimeUtc());

        // An expired token triggers onTokenExpired and no stream, unless the host has already
        // refreshed tokens. For example, an expired token after a refresh still plays.
        if (!isTokenValid && !mLiveVideoPresenterListener.hasRefreshedCameraSessionTokens()) {
            mLiveVideoPresenterListener.onTokenExpired();
        }
        else {
            SetCameraResolutionRequest request = CameraListItemExtensionsKt.getRtspResolutionRequestForCamera(
                    cameraListItem,
                    mAlarmApplication.getContext(),
                    mAlarmApplication.getSelectedCustomerId(),
                    mAlarmApplication.getSessionInfoAdapter().getVideoResolutions()
            );
            // A resolution request is sent only when the camera extension builds one; the stream
            // starts either way.
            if (request != null) {
                mLiveVideoPresenterListener.doCameraResolutionRequest(request);
            }
            initAndPlayRtspStream();
        }
    }

    private void initOespStream(CameraMember cameraMember) {
        // Handoff branch: the running OESP stream gets the current view's surface and listener,
        // and controls show immediately with the handoff UI.
        if (mOespStream.isStreamingDuringHandoff()) {
            BaseLogger.d("stream handoff succeeded " + mLastCameraSelected);

            mOespStream.setIsBeingHandedOff(false);

            if (getSurfaceForVideoStream() != null) {
                mOespStream.setOutputSurface(getSurfaceForVideoStream());
            }

            mOespStream.setStreamListener(this);
            updateUiStreamConnected(mOespStream.getStreamType(), true);
            return;
        }
        onStateConnecting();
        // With valid cached properties the stream starts at once. Otherwise a properties request
        // is sent, and its response calls startStreamFromOpenEyeStreamPropertiesResponse.
        if (mLiveVideoPresenterListener.isOESPValidForCamera(cameraMember)) {
            //we already have properties
            startStreamFromOpenEyeStreamPropertiesResponse(
                    cameraMember,
                    mLiveVideoPresenterListener.getOpenEyeStreamProperties(cameraMember)
            );
        }
        else {
            mLiveVideoPresenterListener.doGetOpenEyeStreamPropertiesRequest(
                    cameraMember.getMacAddress(),
                    cameraMember.getDeviceId()
            );
        }
    }

    @Override
    public void startStreamFromOpenEyeStreamPropertiesResponse(CameraMember member, GetOpenEyeStreamPropertiesResponse response) {
        // A null response returns without creating a stream.
        if (response == null) {
            return;
        }
        final OpenEyeStreamProperties properties = response.toOpenEyeStreamProperties(member.getCameraListItem());

        // The properties are converted using the camera's list item, and the presenter fills three
        // roles of the forced-delay proxy.
        final Stream oespStream = StreamProxyVpnForcedDelay.createDirectStreamVpnForcedDelay(
                mAlarmApplication.getContext(),
                properties,
                LiveVideoPresenterImpl.this,
                LiveVideoPresenterImpl.this,
                LiveVideoPresenterImpl.this,
                new ForcedDelayStreamAnalyticsLogger()
        );
        mOespStream.init(oespStream);
        mOespStream.play();
    }

    private void initAndPlayRtspStream() {
        BaseLogger.d("initAndPlayRtspStream");

        boolean isFullDuplexOrTwoWayAudio;

        // Handoff branch: the running stream is pointed at this view's surface and listener. The
        // push-to-talk listener is rebound only when two-way audio is in use.
        if (mRtspStream.isStreamingDuringHandoff()) {
            BaseLogger.d("stream handoff succeeded " + mLastCameraSelected);

            mRtspStream.setIsBeingHandedOff(false);

            if (getSurfaceForVideoStream() != null) {
                mRtspStream.setOutputSurface(getSurfaceForVideoStream());
            }

            mRtspStream.setStreamListener(this);

            if (usingTwoWayAudio()) {
                mRtspStream.setPushToTalkListener(this);
            }
            updateUiStreamConnected(mRtspStream.getStreamType(), true);
            return;
        }

        BaseLogger.d("initializing stream " + mLastCameraSelected);

        isFullDuplexOrTwoWayAudio = supportsFullDuplex() || supportsTwoWayAudio();

        onStateConnecting();
        // Without push-to-talk or full duplex, the plain direct proxy is enough; it takes the
        // presenter in two roles.
        if (!supportsTwoWayAudio() && !supportsFullDuplex()) {
            // Unless full duplex or two way audio is supported, we can use our generic direct stream proxy.
            Stream direct = StreamProxy.createDirectStream(
                    mAlarmApplication.getContext(),
                    getSelectedCamera().toStreamProperties(),
                    LiveVideoPresenterImpl.this,
                    LiveVideoPresenterImpl.this,
                    new StreamAnalyticsLogger());
            mRtspStream.init(direct);
        }
        else {
            // The upstream speaker volume is read from local camera settings for the selected
            // customer and camera.
            float upstreamSpeakerVolume = isFullDuplexOrTwoWayAudio ? mAlarmApplication.getLocalCameraSettingsManager()
                    .getUpstreamCameraSpeakerVolume(
                            mAlarmApplication.getSelectedCustomerId(),
                            getSelectedCamera().getCameraListItem()
                    ) : 0f;

            // Full duplex or two way audio is supported, chose the 2wa stream that will handle audio config
            RtspStreamProperties props = getSelectedCamera().toStreamProperties2wa(
                    upstreamSpeakerVolume,
                    isFullDuplexOrTwoWayAudio,
                    true
            );
            // The two-way proxy takes the presenter in four roles, so push-to-talk and main-thread
            // callbacks also return here.
            Stream direct = StreamProxyVpnForcedDelay2wa.createDirectStreamVpnForcedDelay2wa(
                    mAlarmApplication.getContext(),
                    props,
                    LiveVideoPresenterImpl.this,
                    LiveVideoPresenterImpl.this,
                    LiveVideoPresenterImpl.this,
                    LiveVideoPresenterImpl.this,
                    new ForcedDelayStreamAnalyticsLogger()
            );
            mRtspStream.init(direct);
        }
        mRtspStream.play();
    }

    protected void requestMicPermission() {
        LiveVideoView liveVideoView = getView();
        if (liveVideoView == null) {
            return;
        }

        // Passes the view together with its own two-way-audio request code to the listener's
        // permission request.
        mLiveVideoPresenterListener.requestRecordAudioPermission(liveVideoView, liveVideoView.getTwoWayAudioMicPermissionCode());
    }

    private void stopMjpegStream() {
        // Besides stopping, both streamer flags are cleared immediately instead of waiting for the
        // posted ended state.
        mMjpegStream.stop();
        setVideoStreamerStreaming(false);
        setVideoStreamerConnecting(false);
        updateUiStreamEnded(false);
    }

    /**
     * Stops the stream
     */
    private void stopRtspStream() {
        // Unlike the MJPEG stop, flags are cleared only when the posted ended state runs.
        mRtspStream.stop();
        updateUiStreamEnded(false);
    }

    private void stopWebRTCStream() {
        // The posted ended state also clears the streamer flags.
        mWebRTCStream.stop();
        updateUiStreamEnded(false);
    }

    private void stopOespStream() {
        // Same pattern as the RTSP and WebRTC stops.
        mOespStream.stop();
        updateUiStreamEnded(false);
    }

    private void doNestConnectivityStatusRequest() {
        // The reply comes back through onNestConnectivityStatusResponse.
        if (getSelectedCamera() == null) {
            BaseLogger.e("Invalid state in doNestConnectivityStatusRequest, camera is null");
            return;
        }
        mLiveVideoPresenterListener.doNestConnectivityStatusRequest(getSelectedCamera());
    }

    private void doStopWebRTCStreamRequest() {
        // Needs both a camera and a session id; otherwise it logs an error and sends nothing.
        if (getSelectedCamera() == null || BaseStringUtils.isNullOrEmpty(mNestMediaSessionId)) {
            BaseLogger.e(String.format("Invalid state in doStopWebRTCStreamRequest, camera: %s, mediaSessionId: %s", getSelectedCamera(), mNestMediaSessionId));
            return;
        }
        mLiveVideoPresenterListener.doStopWebRTCStreamRequest(getSelectedCamera(), mNestMediaSessionId);
    }

    private boolean isVideoStreamerStreaming() {
        // These flags are written both directly and inside posted runnables; atomic holders keep
        // each read and write whole.
        return mIsVideoStreamerStreaming.get();
    }

    /**
     * Set the state of whether the stream is streaming.
     */
    private void setVideoStreamerStreaming(boolean value) {
        // Cleared by every stop, end and failure path and set only when updateUiStreamConnected
        // runs.
        mIsVideoStreamerStreaming.set(value);
    }

    private boolean isVideoStreamerConnecting() {
        // Checked together with the streaming flag so that a second autoplay or selection does not
        // start a stream.
        return mIsVideoStreamerConnecting.get();
    }

    /**
     * Set the state of whether the stream is connecting.
     */
    private void setVideoStreamerConnecting(boolean value) {
        // Also set directly by autoplayVideoIfSupported before its start call.
        mIsVideoStreamerConnecting.set(value);
    }

    @Override
    public void onFragmentVisibilityChanged(boolean isVisible) {
        // Only hiding acts; becoming visible is ignored here. A missing view, camera or grid view
        // skips the teardown.
        if (!isVisible) {
            LiveVideoView liveVideoView = getView();
            MultipleLiveVideoView multipleLiveVideoView = mLiveVideoPresenterListener.getMultipleLiveVideoView();
            if (liveVideoView == null || mLastCameraSelected == null || multipleLiveVideoView == null) {
                return;
            }

            // The surface is detached, so the matching surface-destroyed callback stops its
            // player.
            liveVideoView.detachSurfaceView();
            // When the camera is flagged unable-to-connect, the preview is skipped so that overlay
            // stays.
            if (!mLastCameraSelected.isUnableToConnect()) {
                liveVideoView.showCameraDefaultPreviewImage(mLastCameraSelected);
                if (shouldDownloadPreviewImage()) {
                    liveVideoView.showCameraPreviewImage(mLastCameraSelected,
                            mAlarmApplication.getUrlBuilder().getLiveVideoFrameUrl(getLiveFrameThumbnailUrlFromCacheOrCreate()),
                            multipleLiveVideoView
                    );
                }
            }
            liveVideoView.hideControlButtons();
            mLiveVideoPresenterListener.keepScreenOn(false);
            // Hiding the two-way audio UI also unregisters audio focus.
            showTwoWayAudioUiIfSupported(liveVideoView, false, false);
        }
    }

    private boolean shouldDownloadPreviewImage() {
        // A preview is downloaded only with connectivity and a thumbnail URL on the camera.
        return mLiveVideoPresenterListener.hasConnectivity() && mLastCameraSelected.hasLiveVideoFrameThumbnailUrl();
    }

    /**
     * Called when the video stream connecting.
     */
    @Override
    public void onStateConnecting() {
        // Also called directly by the init methods just before a new stream is built.
        updateUiStreamConnecting();
    }

    private void showControlsForCamera(LiveVideoView liveVideoView){
        liveVideoView.showLiveViewPlayer(mLastCameraSelected, isSingleViewMode());
        // The fullscreen-doorbell button appears only for a doorbell in single-view mode.
        liveVideoView.showHideOpenFullScreenDoorbellButton(mLastCameraSelected != null
                && mLastCameraSelected.getCameraListItem().isDoorbellCamera()
                && isSingleViewMode());
        liveVideoView.showFullscreenAndMinimizeButtons(
                new ButtonsVisibilityParams.Builder()
                .setShowOverlayedFullScreenButton(mLiveVideoPresenterListener.showOverlayedFullScreenButton())
                .setIsFullscreen(mLiveVideoPresenterListener.isFullscreen())
                .setShowSeasonalContent(mLiveVideoPresenterListener.shouldShowLordaNix(mLastCameraSelected))
                .build()
        );
        // The screen is kept on while controls are shown; the ended state turns this off again.
        mLiveVideoPresenterListener.keepScreenOn(true);
        final MultipleLiveVideoView multipleLiveVideoView = mLiveVideoPresenterListener.getMultipleLiveVideoView();

        // The auto-hide timer restarts only when the grid spinner is closed and talkback is off.
        // With talkback on, controls stay until hidden some other way.
        if (multipleLiveVideoView != null && !multipleLiveVideoView.getSpinnerIsOpenState()) {
            if (!getAlarmApplication().isTalkbackEnabled()) {
                mControlVisibilityTimer.debounce(this.mLastCameraSelected);
            }
        }
        checkAndShowSiren();
    }

    /**
     * Called when a video stream is playing.
     *
     * @param streamType Descriptive string representing the streaming type retrieved
     *                   from StreamEndpointEnum.toString().
     */
    @Override
    public void onStateConnected(final String streamType) {
        // Posted because stream callbacks can arrive off the handler's thread; a detached view is
        // skipped.
        mUiThreadHandler.post(() -> {
            LiveVideoView liveVideoView = getView();
            if (liveVideoView == null) {
                return;
            }
            liveVideoView.showStreamType(mLastCameraSelected, streamType, true);
        });
    }

    /**
     * Called when the video stream cannot be played.
     */
    @Override
    public void onStateCantConnect() {
        // Reported as OFFLINE, which marks the camera unable to connect.
        updateUiStreamFailure(DeviceTrait.ConnectivityStatusEnum.OFFLINE);
    }

    /**
     * Called when the video stream is stopping.
     */
    @Override
    public void onStateStreamEnded() {
        // Shows the stopped restart state.
        updateUiStreamEndedNoLoadingIcon();
    }

    /**
     * Helper method for detecting when the stream has ended without the loading icon on top of the video view.
     */
    protected void updateUiStreamEndedNoLoadingIcon() {
        // Both pieces are posted, so the tuple becomes (false, true) before the ended runnable
        // runs. A later computeRestartLayoutState then gives NotStarted.
        mUiThreadHandler.post(() -> mShowProgressBarAndRestartButton.setFirstAndSecond(false, true));
        updateUiStreamEnded(true);
    }

    private CameraMember getSelectedCamera() {
        return mLastCameraSelected;
    }

    @Override
    public CameraGroupModel getSelectedCameraGroup() {
        // No null check; a camera must already be bound.
        return mLastCameraSelected.toCameraGroup();
    }

    /**
     * Called when the user clicks on the speaker button and a 2 way audio video stream is playing.
     */
    @Override
    public void speakerButtonClicked() {
        if (usingTwoWayAudio() || usingDownstreamAudio()) {
            // The current state is read and its negation is debounced. For example, an enabled
            // speaker logs "Mute" and schedules false. The hide timer restarts whether or not
            // audio is in use.
            final boolean isEnabled = mCurrentStream.isSpeakerEnabled();
            ADCAnalyticsUtilsActions.feature("Two Way Audio", "Video Stream", isEnabled ? "Mute" : "Unmute");
            mSpeakerButtonDebouncer.debounce(!isEnabled);
        }
        if (!getAlarmApplication().isTalkbackEnabled()) {
            mControlVisibilityTimer.debounce(mLastCameraSelected);
        }
    }

    /**
     * Called when then user presses on the push to talk button.
     */
    @Override
    public void pttButtonPushed(boolean isPushed) {
        // The listener is told first. Then the stream records while the button is held and plays
        // back on release.
        mLiveVideoPresenterListener.pttButtonPushed(isPushed);
        if (isPushed) {
            ADCAnalyticsUtilsActions.feature("Two Way Audio", "Video Stream", "Hold To Talk Pressed");
            mCurrentStream.record();
        }
        else {
            ADCAnalyticsUtilsActions.feature("Two Way Audio", "Video Stream", "Hold To Talk Released");
            mCurrentStream.playBack();
        }
        // Assumes a view is attached.
        getView().showMicrophoneEnabled(isPushed, false);
    }

    /**
     * Called when the user presses the Full Duplex button.
     */
    @Override
    public void fullDuplexButtonClicked() {
        // Ignored unless full duplex is supported in single view. The toggled value drives the
        // talk-back request and the logged event.
        if (!supportsFullDuplex()) {
            return;
        }
        mIsFullDuplexOn = !mIsFullDuplexOn;
        if (isNestCamera()) {
            doNestTalkBackRequest(mIsFullDuplexOn);
        }
        logFullDuplexEvent();

        // start full duplex audio if necessary
        if (!mCurrentStream.hasFullDuplexStarted()) {
            mLiveVideoPresenterListener.setFullDuplexAudio();

            if (!isNestCamera()) {
                mLiveVideoPresenterListener.sendStartFullDuplexRequest(getSelectedCamera().getDeviceId());
            }
        }

        mCurrentStream.setMicrophoneEnabled(mIsFullDuplexOn);

        // Enabling full duplex forces the speaker on so the user can hear the other side.
        if (mIsFullDuplexOn && !mCurrentStream.isSpeakerEnabled()) {
            // Automatically enable the speaker if full duplex was enabled and the speaker was disabled.
            mCurrentStream.setSpeakerEnabled(true);
        }
        // The view's microphone indicator is updated here only when turning on.
        if (mIsFullDuplexOn) {
            getView().showMicrophoneEnabled(mIsFullDuplexOn, mIsFullDuplexOn);
        }
    }

    private void doNestTalkBackRequest(boolean enabled) {
        // Needs both a camera and a session id; otherwise it logs at debug level and sends
        // nothing.
        if (getSelectedCamera() == null || BaseStringUtils.isNullOrEmpty(mNestMediaSessionId)) {
            BaseLogger.d(String.format("Error in doNestTalkBackRequest Camera: %s, Nest mediaSessionId: %s", getSelectedCamera(), mNestMediaSessionId));
            return;
        }
        mLiveVideoPresenterListener.doNestTalkBackRequest(enabled, getSelectedCamera(), mNestMediaSessionId);
    }

    private void logFullDuplexEvent() {
        // Uses the RTSP player's state, not mCurrentStream's. Turning on before RTSP full duplex
        // has started logs TALK_BUTTON_PRESSED, any other turn-on logs UNMUTE_BUTTON_PRESSED, and
        // turning off logs MUTE_BUTTON_PRESSED.
        if (mRtspStream != null && !mRtspStream.hasFullDuplexStarted() && mIsFullDuplexOn) {
            mTwoWayAudioLogger.trackMicButtonPressed(FullDuplexActionEnum.TALK_BUTTON_PRESSED);
        }
        else if (mIsFullDuplexOn) {
            mTwoWayAudioLogger.trackMicButtonPressed(FullDuplexActionEnum.UNMUTE_BUTTON_PRESSED);
        }
        else {
            mTwoWayAudioLogger.trackMicButtonPressed(FullDuplexActionEnum.MUTE_BUTTON_PRESSED);
        }
    }

    /**
     * Called when the user clicks on Allow.
     */
    @Override
    public void microphonePermissionAllowed(boolean focusGained) {
        // The focusGained argument is ignored. The restart passes true, so it does not ask for
        // permission again, and it is skipped when the host autoplays.
        if (mLiveVideoPresenterListener.shouldAutoplayVideo()) {
            return;
        }
        startVideoStream(mLastCameraSelected, null, true);
    }

    @Override
    public void audioFocusChangedAudioFocusLoss() {
        // Losing audio focus turns the speaker off, through the same audio-in-use check as
        // setSpeakerEnabled.
        muteSpeakerIfUsingTwoWayAudio();
    }

    @Override
    public void onFirstMjpegFrameConsumed(CameraMember cameraMember) {
        // MJPEG has no stream type, so null is passed and the controls show immediately.
        updateUiStreamConnected(null, true);
    }

    @Override
    public void setSpeakerEnabled(boolean enableSpeaker) {
        // Does nothing unless two-way or downstream audio is in use. It is also the debounced
        // target of the speaker button.
        if (usingTwoWayAudio() || usingDownstreamAudio()) {
            mCurrentStream.setSpeakerEnabled(enableSpeaker);
        }
    }

    private void muteSpeakerIfUsingTwoWayAudio() {
        setSpeakerEnabled(false);
    }

    /**
     * Get the video surface for displaying the video stream.
     */
    @Override
    public Surface getSurfaceForVideoStream() {
        // Used for both RTSP and OESP output. It assumes a view is attached.
        return getView().getRtspSurface(mLastCameraSelected);
    }

    /**
     * onStreamStart is called when the stream has been initiated.
     */
    @Override
    public void onStreamStart(StreamSource mediaStream) {
        // showMediaIndicator is false, so controls wait for onStreamProgress.
        updateUiStreamConnected(mediaStream.getStreamType(), false);
    }

    /**
     * onStreamStop is called when the stream has been stopped entirely.
     */
    @Override
    public void onStreamStop(StreamSource mediaStream) {
        // The end and stop requests go out before resetFullDuplexState clears the local
        // full-duplex state.
        sendEndFullDuplexRequest();
        sendNestStopRequests();
        resetFullDuplexState();
        setVideoStreamerStreaming(false);
    }

    private void resetFullDuplexState() {
        // Only for full-duplex cameras in single view. Audio is reset only if full-duplex audio
        // had actually started.
        if (supportsFullDuplex()) {
            LiveVideoView liveVideoView = getView();
            if (liveVideoView != null) {
                liveVideoView.resetFullDuplexUIState();
            }
            mIsFullDuplexOn = false;
            if (mCurrentStream.hasFullDuplexStarted()) {
                mLiveVideoPresenterListener.resetAudio();
            }
        }
    }

    private void sendEndFullDuplexRequest() {
        // Only for cameras whose isNestCamera is false, and only when the RTSP player reports full
        // duplex started; isNestCamera cameras use talk-back and stop requests instead.
        if (supportsFullDuplex() && mRtspStream.hasFullDuplexStarted() && !isNestCamera()) {
            mLiveVideoPresenterListener.sendEndFullDuplexRequest(getSelectedCamera().getDeviceId());
        }
    }

    private void sendNestStopRequests() {
        // For isNestCamera cameras, talk-back is turned off first when two-way audio was in use,
        // then the media session is stopped.
        if (isNestCamera()) {
            if (usingTwoWayAudio()) {
                doNestTalkBackRequest(false);
            }
            doStopWebRTCStreamRequest();
        }
    }

    @Override
    public void onStreamFailedToConnect(StreamSource mediaStream) {
        // Reported as OFFLINE, so the unable-to-connect overlay is shown.
        updateUiStreamFailure(DeviceTrait.ConnectivityStatusEnum.OFFLINE);
    }

    /**
     * onStreamError is called when a stream error of some variety has occurred.
     */
    @Override
    public void onStreamError(StreamSource mediaStream, GStreamerError throwable) {
        // Errors are only logged; UI state changes come from the other stream callbacks.
        BaseLogger.w(String.format(Locale.US, "onStreamError Identifier: %s Error: %s", mediaStream.getIdentifier(),
                throwable.toString()));
    }

    /**
     * onStreamEnd is called when a stream has ended without error.
     */
    @Override
    public void onStreamEnd(StreamSource mediaStream) {
        // Same stopped state as onStateStreamEnded.
        updateUiStreamEndedNoLoadingIcon();
    }

    /**
     * Lets the presenter know the stream stability
     *
     * @param stable      is true if stream is stable otherwise is false
     */
    @Override
    public void onStreamStabilityChanged(StreamSource mediaStream, boolean stable) {
        // An unstable stream shows the slow-connection message; a stable one hides it.
        mUiThreadHandler.post(() -> {
            if (!isViewAttached()) {
                return;
            }
            getView().showSlowConnectionMessage(mLastCameraSelected, !stable);
        });
    }

    @Override
    public void onStreamProgress(StreamSource streamSource, long progress) {
        mUiThreadHandler.post(() -> {
            // For streams started without an immediate indicator, the first progress report shows
            // the controls, without the handoff flag.
            if (!mHasShownCameraUi) {
                mHasShownCameraUi = true;
                showCameraControlsUi(false);
            }
            if (getView() != null && shouldDisplayTimestamp()) {
                // Progress is scaled by 1000 before it is shown; for example, 42 becomes 42000.
                getView().updateOnScreenDateTime(mLastCameraSelected, progress * 1000);
            }
        });
    }

    @Override
    public void onException(StreamSource mediaStream, Exception e) {
        // Only logged.
        BaseLogger.w(e, "Exception caught when attempting to stop stream decoder");
    }

    @Override
    public void onDidReceiveInvalidNalu(int nalu) {
        // Only logged, with the value received.
        BaseLogger.w("Received invalid Nalu value: " + nalu);
    }

    @Override
    public void onStreamAspectRatioChanged(StreamSource streamSource, float aspectRatio) {
        // Kept so it can travel with the stream on handoff or doorbell fullscreen.
        mAspectRatio = aspectRatio;
    }

    /**
     * Updates the UI to show that the stream is currently in the process of connecting.
     * Generally shown as a spinner.
     */
    private void updateUiStreamConnecting() {
        BaseLogger.d("updateUiStreamConnecting");
        // The flags change inside the runnable even when no view is attached; the view updates
        // only when one is.
        mUiThreadHandler.post(() -> {
            setVideoStreamerStreaming(false);
            setVideoStreamerConnecting(true);

            if (isViewAttached()) {
                getView().setRestartLayoutState(mLastCameraSelected, RestartLayoutState.Loading.INSTANCE);
                getView().hideControlButtons();
                getView().updateCameraNameOverlay(mLiveVideoPresenterListener.shouldDisplayCameraNameOverlay(), mLastCameraSelected.getCameraDescription());
            }
        });
    }

    /**
     * @param showMediaIndicator if true, the camera controls are shown right away if they have not been shown yet.
     */
    public void updateUiStreamConnected(final StreamEndpointEnum streamType, final boolean showMediaIndicator) {
        BaseLogger.d("updateUiStreamConnected");
        // With no view attached, nothing changes, not even the flags. When it runs,
        // unable-to-connect is cleared so later selections can autoplay.
        mUiThreadHandler.post(() -> {
            if (!isViewAttached()) {
                return;
            }

            setVideoStreamerStreaming(true);
            setVideoStreamerConnecting(false);

            mLastCameraSelected.setUnableToConnect(false);
            mLiveVideoPresenterListener.streamConnected(mLastCameraSelected);

            // Otherwise, showing UI elements is deferred until the first frame is rendered.
            if (showMediaIndicator && !mHasShownCameraUi) {
                mHasShownCameraUi = true;
                showCameraControlsUi(true);
            }
            if (streamType != null) {
                showStreamType(mLastCameraSelected, streamType.toString(), true);
            }
        });
    }

    public void showCameraControlsUi(boolean isStreamBeingHandedOff) {
        // The handoff flag is passed on to the two-way audio UI. There it decides between keeping
        // the stream's microphone state and applying the default sound.
        LiveVideoView liveVideoView = getView();
        if (liveVideoView == null) {
            BaseLogger.i(String.format("LiveVideoView became detached before showing camera controls %s", isStreamBeingHandedOff ? "during stream hand-off" : ""));
            return;
        }
        showControlsForCamera(liveVideoView);
        showTwoWayAudioUiIfSupported(liveVideoView, true, isStreamBeingHandedOff);
        showEnhancedModeUiIfSupported(liveVideoView);
        // Name and date/time are shown only for cameras that display a timestamp.
        if (shouldDisplayTimestamp()) {
            liveVideoView.setOnScreenCameraName(mLastCameraSelected, mLastCameraSelected.getCameraDescription());
            liveVideoView.setOnScreenDateTimeVisibility(mLastCameraSelected, View.VISIBLE);
        }
    }

    /**
     * Updates the UI to show that an error has occurred with the stream.
     */
    private void updateUiStreamFailure(DeviceTrait.ConnectivityStatusEnum connectivityStatusEnum) {
        // The flags are cleared before the view check, so a detached view still leaves the
        // presenter idle.
        mUiThreadHandler.post(() -> {
            setVideoStreamerStreaming(false);
            setVideoStreamerConnecting(false);

            LiveVideoView liveVideoView = getView();
            MultipleLiveVideoView multipleLiveVideoView = mLiveVideoPresenterListener.getMultipleLiveVideoView();
            if (liveVideoView == null || multipleLiveVideoView == null) {
                return;
            }

            liveVideoView.showCameraDefaultPreviewImage(mLastCameraSelected);
            // The thumbnail is shown whenever the camera has a URL, without the connectivity check
            // used by shouldDownloadPreviewImage.
            if (mLastCameraSelected.hasLiveVideoFrameThumbnailUrl()) {
                liveVideoView.showCameraPreviewImage(mLastCameraSelected,
                        mAlarmApplication.getUrlBuilder().getLiveVideoFrameUrl(getLiveFrameThumbnailUrlFromCacheOrCreate()),
                        multipleLiveVideoView
                );
            }
            // ONLINE is read as the camera being disabled, which shows not-enabled. Any other
            // status marks it unable to connect, which makes onCameraSelected skip autoplay.
            if (connectivityStatusEnum == DeviceTrait.ConnectivityStatusEnum.ONLINE) {
                mLastCameraSelected.setEnabled(false);
                liveVideoView.showNotEnabled(mLastCameraSelected);
            }
            else {
                mLastCameraSelected.setUnableToConnect(true);
                liveVideoView.showUnableToConnect(mLastCameraSelected);
            }
            liveVideoView.hideControlButtons();
        });
    }

    private boolean shouldShowPlayAllButton() {
        // The play-all button applies only in grid mode, and only when the host allows it.
        return !isSingleViewMode() && mLiveVideoPresenterListener.shouldShowPlayAllButton();
    }

    /**
     * Updates the UI to show that the stream has ended.
     */
    protected void updateUiStreamEnded(final boolean streamWasStopped) {
        mUiThreadHandler.post(() -> {
            setVideoStreamerStreaming(false);
            setVideoStreamerConnecting(false);
            // Clearing this lets the next stream show its controls again.
            mHasShownCameraUi = false;

            LiveVideoView liveVideoView = getView();

            if (liveVideoView == null) {
                return;
            }

            // Without streaming permission, only the no-permission text is shown and the timestamp
            // step is skipped.
            if (!hasStreamingPermission()) {
                liveVideoView.showNoStreamingPermissionsText(mLastCameraSelected);
                return;
            }
            else {
                // For a camera marked unable to connect, this block is skipped so the failure
                // overlay stays.
                if (!mLastCameraSelected.isUnableToConnect()) {
                    final RestartLayoutState newState;
                    if (shouldShowPlayAllButton()) {
                        liveVideoView.showPlayAllButton(true);
                        newState = RestartLayoutState.Hidden.INSTANCE;
                    }
                    else {
                        liveVideoView.showPlayAllButton(false);
                        // For example, play-all gives Hidden, a stopped stream gives Stopped, and
                        // any other end gives NotStarted.
                        newState = streamWasStopped ? RestartLayoutState.Stopped.INSTANCE : RestartLayoutState.NotStarted.INSTANCE;
                    }

                    liveVideoView.setRestartLayoutState(mLastCameraSelected, newState);

                    liveVideoView.hideControlButtons();
                    liveVideoView.showGridViewToggle();
                    liveVideoView.showRecorded();
                    liveVideoView.updateCameraNameOverlay(mLiveVideoPresenterListener.shouldDisplayCameraNameOverlay(), mLastCameraSelected.getCameraDescription());
                    mLiveVideoPresenterListener.keepScreenOn(false);
                    showTwoWayAudioUiIfSupported(liveVideoView, false, false);
                    liveVideoView.showHideOpenFullScreenDoorbellButton(false);
                    showStreamType(mLastCameraSelected, "", false);
                }
            }
            // The date/time overlay is hidden whenever the view is present and permitted, even
            // when the camera is unable to connect.
            if (shouldDisplayTimestamp()) {
                liveVideoView.setOnScreenDateTimeVisibility(mLastCameraSelected, View.GONE);
            }
        });
    }

    private void showTwoWayAudioUiIfSupported(final LiveVideoView videoView, final boolean isShown, final boolean isStreamBeingHandedOff) {
        // Hiding also unregisters audio focus.
        if (!isShown) {
            videoView.showTwoWayAudioUi(false);
            mLiveVideoPresenterListener.unregisterAudioFocus();
            return;
        }

        // Recomputed on every show; the bottom controls read it.
        mHasSpeaker = usingTwoWayAudio() || usingDownstreamAudio();

        if (usingTwoWayAudio()) {
            updateTWAType();

            // A fresh stream gets the default sound with the microphone off. A handed-off stream
            // gets sound off and keeps its previous microphone state; for example, a handoff with
            // the microphone on sets mIsFullDuplexOn to true and the speaker to false.
            final boolean isSoundOn = !isStreamBeingHandedOff && mShouldPlaySoundByDefault;
            final boolean isMicrophoneOn = isStreamBeingHandedOff && mCurrentStream.isMicrophoneEnabled();

            // request audio focus if full duplex
            if (isStreamBeingHandedOff && mCurrentStream.hasFullDuplexStarted()) {
                mLiveVideoPresenterListener.setFullDuplexAudio();
            }

            // set state of 2 way audio
            mIsFullDuplexOn = isMicrophoneOn;
            mCurrentStream.setSpeakerEnabled(isSoundOn);
            mCurrentStream.setMicrophoneEnabled(isMicrophoneOn);

            // After a handoff only the speaker and microphone views are shown; a fresh stream
            // shows the full two-way audio UI.
            if (isStreamBeingHandedOff) {
                videoView.showSpeakerView(mHasSpeaker, false);
                videoView.showMicrophoneView(mCurrentStream.supportsUpstreamAudio());
            }
            else {
                videoView.showTwoWayAudioUi(true);
            }
        }
        else if (usingDownstreamAudio()) {
            // Downstream-only audio keeps the current speaker state after a handoff and applies
            // the default otherwise.
            final boolean isSoundOn = isStreamBeingHandedOff ? mCurrentStream.isSpeakerEnabled() : mShouldPlaySoundByDefault;
            mCurrentStream.setSpeakerEnabled(isSoundOn);
            videoView.showSpeakerView(mCurrentStream.supportsDownstreamAudio(), false);
        }
    }

    private void showEnhancedModeUiIfSupported(LiveVideoView liveVideoView) {
        // The enhance progress bar is hidden. The button shows as active, with the host's
        // animation color, while the camera is in enhanced mode, and otherwise in black.
        if (!supportsEnhancedMode()) {
            return;
        }
        liveVideoView.showEnhanceProgressBar(mLastCameraSelected, false, false);
        if (mLastCameraSelected.isIsInEnhancedMode()) {
            liveVideoView.showEnhanceButton(null, true, true, mLiveVideoPresenterListener.getEnhancedModeAnimColor());
        }
        else {
            liveVideoView.showEnhanceButton(null, false, false, Color.BLACK);
        }
    }

    private boolean usingTwoWayAudio() {
        // Needs a push-to-talk or full-duplex capability and a player for which isNull is false:
        // the WebRTC or RTSP player, or any current stream for a doorbell.
        return getSelectedCamera() != null && (supportsTwoWayAudio() || supportsFullDuplex()) &&
                (
                        !mWebRTCStream.isNull() ||
                        !mRtspStream.isNull() ||
                        getSelectedCamera().getCameraListItem().isDoorbellCamera() && !mCurrentStream.isNull()
                );
    }

    private boolean usingDownstreamAudio() {
        // Downstream audio counts only when two-way audio does not, so at most one of the two is
        // ever true.
        return getSelectedCamera() != null && supportsDownstreamAudio() && !usingTwoWayAudio() &&
                (
                        !mWebRTCStream.isNull() ||
                        !mRtspStream.isNull()
                );
    }

    private TwoWayAudioType getTwoWayAudioType() {
        // Full duplex takes precedence; for example, a camera supporting both gets FULL_DUPLEX,
        // and in grid mode both checks fail, giving NONE.
        if (supportsFullDuplex()) {
            return TwoWayAudioType.FULL_DUPLEX;
        }
        else if (supportsTwoWayAudio()) {
            return TwoWayAudioType.PUSH_TO_TALK;
        }
        return TwoWayAudioType.NONE;
    }

    public void updateTWAType() {
        LiveVideoView lv = getView();
        if (lv == null) {
            return;
        }

        // Does nothing without a view.
        lv.updateTwoWayAudioType(getTwoWayAudioType());
    }

    @Override
    public void onSpeakerEnabled(boolean enabled) {
        // Posted, unlike onMicrophoneEnabled, which updates the view on the calling thread.
        mUiThreadHandler.post(() -> {
            final LiveVideoView lv = getView();
            if (lv == null) {
                return;
            }

            lv.showSpeakerEnabled(enabled);
            mLiveVideoPresenterListener.onSpeakerEnabled(enabled, getSelectedCamera());
        });
    }

    @Override
    public void onMicrophoneEnabled(boolean enabled) {
        BaseLogger.d("Microphone enabled: " + enabled);

        LiveVideoView lv = getView();
        if (lv == null) {
            return;
        }

        // The indicator also reflects whether full duplex has started on the current stream.
        lv.showMicrophoneEnabled(enabled, mCurrentStream.hasFullDuplexStarted());
    }

    private String getLiveFrameThumbnailUrlFromCacheOrCreate() {
        // Only create new thumbnail URL if it's not already cached.
        if (!mMacThumbnailUrlPair.getFirst().equals(mLastCameraSelected.getMacAddress())) {
            mMacThumbnailUrlPair.setFirstAndSecond(mLastCameraSelected.getMacAddress(), mLastCameraSelected.getLiveVideoFrameThumbnailUrl());
        }
        return mMacThumbnailUrlPair.getSecond();
    }

    @Override
    public void updateRestartLayoutState(CameraMember cam, boolean showProgressBar, boolean showRestartButton) {
        // The camera argument is ignored. The values feed computeRestartLayoutState in
        // displayPreviewFrame.
        mShowProgressBarAndRestartButton.setFirstAndSecond(showProgressBar, showRestartButton);
    }

    @Override
    public void onCameraSelected(CameraMember cam, boolean isVideoAudioEnabled) {
        BaseLogger.d("onCameraSelected " + cam.toString());

        // The no-permission check happens before anything else, but only when a view is attached.
        if (!hasStreamingPermission() && getView() != null) {
            getView().showNoStreamingPermissionsText(cam);
            return;
        }

        // If our last selected camera is now null or does not match the camera passed in, then return.
        if (mLastCameraSelected == null) {
            return;
        }
        else if (!mLastCameraSelected.equals(cam)) {
            return;
        }

        // if this stream is being handed off, just reinit it, so we don't get a "stream already populated"
        // exception when calling startVideoStream
        if (reinitIfHandingOffStream(cam)) {
            // A resumed handoff returns before the audio and video check, so it proceeds even when
            // that flag is false.
            return;
        }

        if (!isVideoAudioEnabled) {
            return;
        }

        // If the camera is unable to connect then update the overlay to let the user know
        if (mLastCameraSelected.isUnableToConnect()) {
            mLastCameraSelected.setUnableToConnect(true);
            getView().showUnableToConnect(mLastCameraSelected);
        }

        if (!mLastCameraSelected.isEnabled()) {
            mLastCameraSelected.setEnabled(false);
            getView().showNotEnabled(mLastCameraSelected);
        }

        // If the camera is unable to connect or if the stream is already playing then return. Otherwise start autoplaying the stream.
        if (mLastCameraSelected.isUnableToConnect() || isVideoStreamerConnecting() || isVideoStreamerStreaming()) {
            return;
        }

        // Reached only for an enabled, idle camera that has not failed to connect.
        autoplayVideo();
    }

    private boolean reinitIfHandingOffStream(CameraMember cam) {
        // Unregistering removes the stream from the host, so a second call for the same camera
        // returns null and false.
        PersistedStream persistedStream = mLiveVideoPresenterListener.unregisterActiveStream(cam);

        if (persistedStream == null) {
            return false;
        }

        PersistentStreamPlayer stream = persistedStream.getPersistentStreamPlayer();
        // The aspect ratio is restored even when the stream is no longer streaming.
        mAspectRatio = persistedStream.getAspectRatio();

        // Only a still-streaming player is taken over, together with its session id.
        // startVideoStream then loads its source into the chosen player, and the surface callback
        // resumes it.
        if (stream.isStreaming()) {
            mNestMediaSessionId = mLiveVideoPresenterListener.unregisterNestMediaSessionId(stream.getIdentifier());
            startVideoStream(mLastCameraSelected, stream.getStreamSource(), true);
            return true;
        }
        return false;
    }

    @Override
    public void onCameraGroupSelected(CameraGroupModel cameraGroup, boolean isVideoEnabled) {
        // Groups are only logged as unsupported.
        AlarmLogger.r("this class does not support camera groups");
    }

    @Override
    public void onBindViewHolder(final LiveVideoView liveVideoView, final CameraMember camera) {
        // Attaching the view and binding the camera must come first, because every check below
        // reads them.
        attachView(liveVideoView);
        mLastCameraSelected = camera;

        liveVideoView.enableRecordedButton(hasRecordingDevice());

        // When the handoff helper reports this camera as streaming, only the name overlay is
        // updated. The stream is then resumed by onCameraSelected or
        // onPageSnappedFromStreamHandoff, not autoplayed.
        if (hasActiveStreamForCamera(camera)) {
            liveVideoView.updateCameraNameOverlay(mLiveVideoPresenterListener.shouldDisplayCameraNameOverlay(), mLastCameraSelected.getCameraDescription());
        }
        else {
            displayPreviewFrame();
            autoplayVideoIfSupported();
        }
    }

    private boolean hasActiveStreamForCamera(CameraMember camera) {
        // Asks the host's handoff helper whether this camera already has a live stream.
        return mLiveVideoPresenterListener.getStreamHandoffHelper().isCameraStreaming(camera);
    }

    @Override
    public void onBindViewHolder(LiveVideoView videoing, CameraGroupModel cameraGroup) {
        // Groups are only logged as unsupported.
        AlarmLogger.r("this class does not support camera groups");
    }

    @Override
    public boolean isSpeakerEnabled() {
        // False whenever no audio path is in use, whatever the stream reports.
        return (usingTwoWayAudio() || usingDownstreamAudio()) && mCurrentStream.isSpeakerEnabled();
    }

    /**
     * Update the current visibility state of the camera controls.
     * It determines the correct inputs for showing two-way audio, PTZ and Instant Capture
     * based on the current state of the view and the state of the streamer.
     */
    @Override
    public void updateCameraControlsVisibility(CameraMember cam) {
        LiveVideoView videoView = getView();
        if (videoView != null) {
            // The camera argument is ignored. Streaming while not swiping enables the top and
            // bottom control sets.
            final boolean isVideoStreamerStreaming = isVideoStreamerStreaming(null);
            mLiveVideoPresenterListener.showGeneralOverlay(true);
            videoView.updateCameraNameOverlay(mLiveVideoPresenterListener.shouldDisplayCameraNameOverlay(), mLastCameraSelected.getCameraDescription());

            videoView.showCameraControlsContainer(
                    new TopCameraControlsConfig(
                            isVideoStreamerStreaming && !mIsVideoSwiping,
                            supportsRecordNow(),
                            supportsPanTilt(),
                            hasRecordingDevice()
                    ),
                    new BottomCameraControlsConfig(isVideoStreamerStreaming && !mIsVideoSwiping, mHasSpeaker)
            );
            mLiveVideoPresenterListener.showItemDecoration(true);
        }
    }

    /**
     * Hide the camera overlay controls.
     */
    @Override
    public void hideCameraOverlayControls(CameraMember cam) {
        if (getView() != null) {
            final boolean isVideoStreamerStreaming = isVideoStreamerStreaming(null);
            getView().hideControlButtons();
            getView().updateCameraNameOverlay(false, null);
            mLiveVideoPresenterListener.showGeneralOverlay(false);
            // The grid toggle and recorded button come back only when nothing is streaming.
            if (!isVideoStreamerStreaming) {
                getView().showGridViewToggle();
                getView().showRecorded();
            }

            // The item decoration shows when idle or mid-swipe, and is hidden over a live stream.
            final boolean showItemDecoration = !isVideoStreamerStreaming || mIsVideoSwiping;
            mLiveVideoPresenterListener.showItemDecoration(showItemDecoration);
        }
    }

    /**
     * Returns true if the selected video stream is playing.
     */
    @Override
    public boolean isVideoStreamerStreaming(CameraMember cam) {
        // The argument is ignored; there is one stream state per presenter.
        return isVideoStreamerStreaming();
    }

    @Override
    public void playAllButtonClicked() {
        // Not handled here; only logged.
        AlarmLogger.r("this class does not handle this event: playAllButtonClicked");
    }

    @Override
    public void restartStream() {
        // Uses the int overload with -1 as columnCount, which does not clear the sign-in flag.
        playVideoButtonClicked(-1);
    }

    @Override
    public void registerActiveStream(StreamRegistry helper) {
        FullDuplexStreamListener stopStreamCallback = null;

        // For full-duplex cameras, audio is released before persisting. For cameras whose
        // isNestCamera is false, an EndFullDuplexRequest is built and passed to persist as its
        // stop callback; otherwise the callback stays null.
        if (supportsFullDuplex()) {
            if (mCurrentStream.hasFullDuplexStarted()) {
                mLiveVideoPresenterListener.resetAudio();
            }

            if (!isNestCamera()) {
                final EndFullDuplexRequest request = new EndFullDuplexRequest(mAlarmApplication.getSelectedCustomerId(),
                        getSelectedCamera().getDeviceId());
                request.setListener(new BaseModelRequestListener<>(request, mAlarmApplication));
                stopStreamCallback = new FullDuplexStreamListener(mAlarmApplication, request);
            }
        }

        // The persisted player is registered, with its session id when one exists, for another
        // screen to take over.
        PersistentStreamPlayer persistedStream = mCurrentStream.persist(mAlarmApplication.getContext(), stopStreamCallback);
        registerMediaSessionIdForNestCamera(helper, persistedStream);
        helper.registerPlayer(persistedStream);
    }

    private void registerMediaSessionIdForNestCamera(StreamRegistry helper, PersistentStreamPlayer persistedStream) {
        // Only isNestCamera cameras with a non-empty session id register one, so
        // reinitIfHandingOffStream can recover it.
        if (isNestCamera() && !BaseStringUtils.isNullOrEmpty(mNestMediaSessionId)) {
            helper.registerNestMediaSessionId(persistedStream, mNestMediaSessionId);
        }
    }

    @Override
    public void onPageSnappedFromStreamHandoff() {
        // A page snap resumes any stream waiting in the handoff registry for the bound camera.
        if (mLastCameraSelected != null) {
            reinitIfHandingOffStream(mLastCameraSelected);
        }
    }

    @Override
    public boolean hasMicrophonePermission() {
        // Delegated to the host.
        return mLiveVideoPresenterListener.hasRecordAudioPermission();
    }

    @Override
    public void requestMicrophonePermissionWithRationale() {
        // Uses the same request path as the autoplay diversion.
        requestMicPermission();
    }

    @Override
    public void onScaleChanged(CameraMember cameraMember, boolean zooming) {
        // A zoom change re-shows the controls and restarts the hide timer unless talkback is on.
        mIsVideoZooming = zooming;
        updateCameraControlsVisibility(mLastCameraSelected);
        if (!getAlarmApplication().isTalkbackEnabled()) {
            mControlVisibilityTimer.debounce(mLastCameraSelected);
        }
    }

    @Override
    public boolean isZooming() {
        return mIsVideoZooming;
    }

    @Override
    public void onVideoPageSwipe(boolean isSwiping) {
        mIsVideoSwiping = isSwiping;
    }

    @Override
    public void readTalkbackText(int currentPage, int totalPages) {
        if (mLiveVideoPresenterListener != null) {
            // Announces the page only when there is more than one page.
            if (totalPages > 1) {
                getView().talkbackAnnouncePageNumberAndCamera(currentPage, totalPages);
            }
        }
    }

    @Override
    public void displayPreviewFrame() {
        final LiveVideoView liveVideoView = getView();
        final MultipleLiveVideoView multipleLiveVideoView = mLiveVideoPresenterListener.getMultipleLiveVideoView();

        // Needs a view, a grid view and a bound camera.
        if (liveVideoView == null || multipleLiveVideoView == null || mLastCameraSelected == null) {
            return;
        }

        if (!hasStreamingPermission()) {
            liveVideoView.showNoStreamingPermissionsText(mLastCameraSelected);
            return;
        }

        liveVideoView.showCameraDefaultPreviewImage(mLastCameraSelected);

        // The default image is always shown first; the live thumbnail is downloaded only when
        // shouldDownloadPreviewImage allows.
        if (shouldDownloadPreviewImage()) {
            liveVideoView.showCameraPreviewImage(mLastCameraSelected, mAlarmApplication.getUrlBuilder().getLiveVideoFrameUrl(getLiveFrameThumbnailUrlFromCacheOrCreate()), multipleLiveVideoView);
        }
        final RestartLayoutState newState;

        if (shouldShowPlayAllButton()) {
            liveVideoView.showPlayAllButton(true);
            newState = RestartLayoutState.Hidden.INSTANCE;
        }
        else {
            liveVideoView.showPlayAllButton(false);
            // Outside play-all, the state comes from the tuple set by hasAttemptedToStream and
            // updateRestartLayoutState.
            newState = computeRestartLayoutState();
        }
        liveVideoView.setRestartLayoutState(mLastCameraSelected, newState);
        liveVideoView.hideControlButtons();
        liveVideoView.showGridViewToggle();
        liveVideoView.showRecorded();
        liveVideoView.updateCameraNameOverlay(mLiveVideoPresenterListener.shouldDisplayCameraNameOverlay(), mLastCameraSelected.getCameraDescription());
        showStreamType(mLastCameraSelected, "", false);
    }

    private RestartLayoutState computeRestartLayoutState() {
        // For example, (true, any) gives Loading, (false, true) gives NotStarted, and (false,
        // false) gives Hidden.
        return (mShowProgressBarAndRestartButton.getFirst()) ?
                RestartLayoutState.Loading.INSTANCE : (
                        mShowProgressBarAndRestartButton.getSecond()) ? RestartLayoutState.NotStarted.INSTANCE :
                                RestartLayoutState.Hidden.INSTANCE;
    }

    @Override
    public void autoplayVideoIfSupported() {
        // Doorbell tiles autoplay only when Utils.shouldSupportDoorbellsInVideoCard allows it.
        if (
                // If doorbell, only autoplay if supported by feature Toggle.
                mLastCameraSelected.getViewType() == VideoViewHolderTypeEnum.DOORBELL && !Utils.shouldSupportDoorbellsInVideoCard()
        ) {
            return;
        }

        // Streamer is not streaming or connecting and autoplay is allowed
        if (!isVideoStreamerConnecting() && !isVideoStreamerStreaming() && mLiveVideoPresenterListener.shouldAutoplayVideo()) {
            // Connecting is set before the start, so a repeated call sees it and does not start
            // twice.
            setVideoStreamerConnecting(true);
            startVideoStream(mLastCameraSelected, null, true);
        }
    }

    /**
     * Starts playing the video after a delay when more than two cameras are shown.
     */
    private void autoplayVideo() {
        // Any pending start is removed first. The delay is 500 with more than two cameras and 0
        // otherwise; for example, three cameras wait 500 and two start at once.
        mUiThreadHandler.removeCallbacks(mStartAutomaticallyRunnable);
        final int postDelayedTime = mLiveVideoPresenterListener.getNumberOfCameras() > 2 ? 500 : 0;
        mUiThreadHandler.postDelayed(mStartAutomaticallyRunnable, postDelayedTime);
    }

    @Override
    public void cancelHideControls() {
        // Stops the pending auto-hide without re-showing the controls.
        mControlVisibilityTimer.cancel();
    }

    @Override
    public void showControlsAndCancelHiding() {
        // Shows the controls first, then cancels the timer so they stay visible.
        updateCameraControlsVisibility(mLastCameraSelected);
        mControlVisibilityTimer.cancel();
    }

    @Override
    public void hideCameraControlsAfterTimeout() {
        // Restarts the auto-hide countdown.
        mControlVisibilityTimer.debounce(mLastCameraSelected);
    }

    @Override
    public void onLongPressed(CameraMember cameraMember, int previewHeight, int previewWidth) {
        // Passes the bound camera rather than the argument.
        mLiveVideoPresenterListener.onLongPressed(mLastCameraSelected, previewHeight, previewWidth);
    }

    @Override
    public void onSingleTap(final LiveVideoView liveVideoView, final CameraMember liveVideoCamera) {
        // Toggles the grid only with the permission reported by hasMobileBriteVioPermission.
        if (mLiveVideoPresenterListener.hasMobileBriteVioPermission()) {
            gridViewToggleButtonClicked(liveVideoCamera);
        }
    }

    @Override
    public void enhanceButtonClicked(final LiveVideoView liveVideoView) {
        final CameraMember camera = getSelectedCamera();
        final String deviceMac = camera.getMacAddress();
        // The progress bar is shown at once. An enhanced camera gets an unenhance request;
        // otherwise an enhanced-mode surface is created before the enhance request is sent with
        // the last stored zoom parameters.
        liveVideoView.showEnhanceProgressBar(camera, true, true);
        if (camera.isIsInEnhancedMode()) {
            mLiveVideoPresenterListener.doUnenhanceCameraRequest(deviceMac, camera.getDeviceId());
        }
        else {
            liveVideoView.createEnhancedModeSurface(camera);
            mLiveVideoPresenterListener.doEnhanceCameraRequest(deviceMac, camera.getDeviceId(), getEnhancedModeParams());
        }
    }

    @Override
    public void onSynchronizedScaleOrPositionChanged(final LiveVideoView liveVideoView, final CameraMember cameraMember, final float x, final float y, final float scale) {
        // Tracking stops while the camera is enhanced, so the stored parameters keep the zoom from
        // when enhancement was requested.
        if (!supportsEnhancedMode()) {
            return;
        }
        if (mLastCameraSelected.isIsInEnhancedMode()) {
            return;
        }
        setEnhancedModeParams(x, y, scale);

        // The check is scale squared over 25, plus 1, compared with the camera's threshold. For
        // example, scale 5 gives 2 and scale 0 gives 1.
        final boolean thresholdReached = ((float) (Math.pow(scale, 2) / Math.pow(5, 2)) + 1) > mLastCameraSelected.getEnhancedModeZoomThreshold();
        liveVideoView.showEnhanceButton(mLastCameraSelected, thresholdReached, false, Color.BLACK);
    }

    private void setEnhancedModeParams(float x, float y, float scale) {
        mEnhancedModeParams.setValues(x, y, scale);
    }

    private FloatTriplet getEnhancedModeParams() {
        return mEnhancedModeParams;
    }

    @Override
    public void onTroubleshootClicked(CameraMember cam) {
        mLiveVideoPresenterListener.onTroubleshootClicked(mLastCameraSelected);
    }

    @Override
    public void enhancedModeSurfaceCreated(final LiveVideoView liveVideoView, CameraMember cameraMember) {
        // The RTSP output moves to the enhanced surface only while RTSP is streaming.
        if (mRtspStream.isStreaming()) {
            mRtspStream.setOutputSurface(liveVideoView.getEnhancedModeSurface(mLastCameraSelected));
        }
    }

    @Override
    public void fullscreenButtonClicked() {
        // The current stream is registered with the handoff helper before the host is told, so the
        // fullscreen screen can take it over.
        registerActiveStream(mLiveVideoPresenterListener.getStreamHandoffHelper());
        mLiveVideoPresenterListener.fullscreenButtonClicked(mLastCameraSelected);
    }

    @Override
    public void fullscreenDoorbellButtonClicked() {
        // Only the aspect ratio is registered, keyed by the current stream's identifier; the
        // player itself is not persisted here.
        mLiveVideoPresenterListener.getStreamHandoffHelper().registerAspectRatio(
                mCurrentStream.getIdentifier(),
                mAspectRatio
        );

        mLiveVideoPresenterListener.fullscreenDoorbellButtonClicked(mLastCameraSelected);
    }

    @Override
    public void recordNowButtonClicked() {
        // Passes the bound camera to the host.
        mLiveVideoPresenterListener.recordNowButtonClicked(mLastCameraSelected);
    }

    @Override
    public void presetsButtonClicked() {
        // Passes the bound camera to the host.
        mLiveVideoPresenterListener.presetsButtonClicked(mLastCameraSelected);
    }

    @Override
    public void gridViewToggleButtonClicked(CameraMember cam) {
        // Passes on the given camera as is.
        mLiveVideoPresenterListener.gridViewToggleButtonClicked(cam);
    }

    @Override
    public void seasonalButtonClicked() {
        final LiveVideoView liveVideoView = getView();
        // Shows the loading state before sending the LordaNix data request for the bound camera.
        if (liveVideoView != null) {
            final CameraMember camera = getSelectedCamera();
            final String deviceMac = camera.getMacAddress();

            liveVideoView.updateSeasonalDataLoading(true);
            mLiveVideoPresenterListener.doLordaNixDataRequest(deviceMac, camera.getDeviceId());
        }
    }

    private void checkAndShowSiren() {
        if (!hasCameraSirenPermission()) {
            return;
        }

        // Grid mode always shows Disabled. Single view shows Enabled when either the camera or the
        // host reports a siren status, and Disabled otherwise. An active status on the camera is
        // also passed to the host.
        boolean isSirenActive = mLastCameraSelected != null && mLastCameraSelected.getSirenStatus() != null;

        if (!isSingleViewMode()) {
            updateCameraSirenView(SirenUiState.Disabled.INSTANCE);
        }
        else {
            if (isSirenActive) {
                updateCameraSirenView(SirenUiState.Enabled.INSTANCE);
            }
            else if (mLiveVideoPresenterListener.getCameraSirenStatus(mLastCameraSelected.getDeviceId()) != null) {
                updateCameraSirenView(SirenUiState.Enabled.INSTANCE);
            }
            else {
                updateCameraSirenView(SirenUiState.Disabled.INSTANCE);
            }
        }

        if (isSirenActive) {
            mLiveVideoPresenterListener.checkAndHandleActiveSiren(mLastCameraSelected, mLastCameraSelected.getSirenStatus());
        }
    }

    @Override
    public void onCameraSirenClicked(final SirenUiState sirenUiState) {
        // Inactive asks for activation confirmation and any Active state sends a stop request;
        // other states do nothing.
        if (sirenUiState == SirenUiState.Inactive.INSTANCE) {
            triggerSiren();
        }

        if (sirenUiState instanceof SirenUiState.Active) {
            stopSiren();
        }
    }

    private void triggerSiren() {
        // Only asks for confirmation; the siren is not triggered directly.
        mLiveVideoPresenterListener.confirmCameraSirenActivation(mLastCameraSelected);
    }

    private void stopSiren() {
        // Sends the stop request for the bound camera.
        mLiveVideoPresenterListener.doStopSirenRequest(mLastCameraSelected);
    }

    private void updateCameraSirenView(SirenUiState state) {
        // Uses the attached view field directly and repeats the permission check.
        if (mLiveVideoView != null && hasCameraSirenPermission() && mLastCameraSelected != null) {
            mLiveVideoView.updateCameraSytaTor(mLastCameraSelected, state);
        }
    }

    @Override
    public boolean viewSupportsTwoWayAudio() {
        // Delegated to the host.
        return mLiveVideoPresenterListener.viewSupportsTwoWayAudio();
    }

    @Override
    public boolean hasExternalTalkButton() {
        // Delegated to the host.
        return mLiveVideoPresenterListener.hasExternalTalkButton();
    }

    @Override
    public void showExternalTalkButton(LiveVideoView lv, boolean isShowing, TwoWayAudioType twoWayAudioType) {
        // Delegated to the host, which owns the external talk button.
        mLiveVideoPresenterListener.showExternalTalkButton(lv, isShowing, twoWayAudioType);
    }

    @Override
    public void onTalkButtonPushed(boolean isPushed) {
        // Push-to-talk forwards both press and release. Full duplex toggles on press only, and
        // NONE is ignored.
        TwoWayAudioType twoWayAudioType = getTwoWayAudioType();
        switch (twoWayAudioType) {
            case PUSH_TO_TALK:
                pttButtonPushed(isPushed);
                break;
            case FULL_DUPLEX:
                if (isPushed) {
                    fullDuplexButtonClicked();
                }
                break;
        }
    }

    @Override
    public void attachView(LiveVideoView liveVideoView) {
        // Set from onBindViewHolder; getView returns this field.
        mLiveVideoView = liveVideoView;
    }

    @Override
    public void detachView() {
        // Posted UI runnables that run after this return early.
        mLiveVideoView = null;
    }

    private boolean isViewAttached() {
        // Checked inside posted runnables, because the view can go away before they run.
        return mLiveVideoView != null;
    }

    @Override
    public LiveVideoView getView() {
        // May be null; callers check it.
        return mLiveVideoView;
    }

    protected boolean hasStreamingPermission() {
        // Delegated to the host.
        return mLiveVideoPresenterListener.hasStreamingPermission();
    }

    private boolean hasDirectStreamingPermissions() {
        // Chooses between DirectStreamRequester and FrameRequester.
        return mLiveVideoPresenterListener.hasDirectStreamingPermissions();
    }

    @Override
    public void onSDPOffer(SessionDescription description) {
        // Sends the offer text for the bound camera; the answer returns through
        // onGenerateWebRTCStreamResponse.
        mLiveVideoPresenterListener.doGenerateWebRTCStreamRequest(
                getSelectedCamera(),
                description.description
                );
    }

    @Override
    public void postDelayed(Runnable runnable, int delayInMillis) {
        // Lets streams schedule work on the presenter's handler.
        mUiThreadHandler.postDelayed(runnable, delayInMillis);
    }

    @Override
    public void post(Runnable runnable) {
        // Also used by the error callbacks above.
        mUiThreadHandler.post(runnable);
    }

    private void showStreamType(CameraMember cameraMember, String streamType, boolean isVisible) {
    }

    @Override
    public void onAppBackground() {
        // Every player's handoff flag is cleared before all players are stopped, so none is left
        // marked as handed off when the app goes to the background.
        clearHandoff();
        resetStream();
    }

    private void clearHandoff() {
        mCurrentStream.setIsBeingHandedOff(false);
        mMjpegStream.setIsBeingHandedOff(false);
        mOespStream.setIsBeingHandedOff(false);
        mRtspStream.setIsBeingHandedOff(false);
        mWebRTCStream.setIsBeingHandedOff(false);
    }
}
