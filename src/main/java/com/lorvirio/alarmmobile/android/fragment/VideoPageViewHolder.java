/*
 * Drives one page of a RecyclerView-based live video pager. The holder wraps the page's view
 * bindings, a player group that hosts one or more camera surfaces, a two-way audio view and a
 * single-camera controls view. It also creates a LiveVideoGroupPresenter in its constructor and
 * attaches itself to it. Control runs both ways: taps, gestures, surface lifecycle events and
 * permission results come into this holder and are forwarded to the presenter, often with this
 * holder or a CameraMember as context. The presenter in turn calls the LiveVideoView methods to
 * update the player, overlays, enhanced mode, siren overlay and TalkBack text. Per-camera calls
 * are routed through the player group by CameraMember, so one holder serves both a single camera
 * and a grid.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Surface;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.CameraButtonsBinding;
import com.lorvirio.alarmmobile.android.databinding.VideoItemBinding;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.TwoWayAudioType;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoViewHolderTypeEnum;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView;
import com.lorvirio.alarmmobile.android.feature.video.live.model.BottomCameraControlsConfig;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupModel;
import app.camera2.CameraMember;
import com.lorvirio.alarmmobile.android.feature.video.live.model.RestartLayoutState;
import com.lorvirio.alarmmobile.android.feature.video.live.model.TopCameraControlsConfig;
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.LiveVideoGroupPresenter;
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.LiveVideoGroupPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter;
import com.lorvirio.alarmmobile.android.feature.video.live.siren.SirenUiState;
import com.lorvirio.alarmmobile.android.feature.video.live.view.ButtonsVisibilityParams;
import com.lorvirio.alarmmobile.android.feature.video.live.view.CameraOverlayBindingExtensionsKt;
import com.lorvirio.alarmmobile.android.feature.video.live.view.CameraStatus;
import com.lorvirio.alarmmobile.android.feature.video.live.view.CompositeVideoPlayerView;
import com.lorvirio.alarmmobile.android.feature.video.live.view.CompositeVideoPlayerViewImpl;
import com.lorvirio.alarmmobile.android.feature.video.live.view.SingleCameraControlsView;
import com.lorvirio.alarmmobile.android.feature.video.live.view.SingleCameraControlsViewImpl;
import com.lorvirio.alarmmobile.android.feature.video.live.view.VideoCameraOverlayEnhanceBindingExtensionsKt;
import com.lorvirio.alarmmobile.android.feature.video.live.view.VideoPlayerGroupView;
import com.lorvirio.alarmmobile.android.listener.PermissionsDelegate;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import app.image.ImageUrl;
import com.lorvirio.alarmmobile.android.util.MVPHandler;
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer;
import com.lorvirio.alarmmobile.android.view.TwoWayAudioView;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.androidpermission.AndroidPermissionsUtils;

import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

/**
 * The RecyclerView ViewHolder, which is the view itself that holds the presenter that manages this cameras video and image displays.
 */
public class VideoPageViewHolder extends RecyclerView.ViewHolder implements LiveVideoView, CompositeVideoPlayerView.LivePlayerViewEventListener,
        TwoWayAudioView.TwoWayAudioViewEventListener, SingleCameraControlsView.SingleCameraControlsViewListener {
    /**
     * Request code for the microphone permission. onRequestPermissionsResult returns early for any
     * other code, and getTwoWayAudioMicPermissionCode hands out this same value so a request
     * started with it is routed back here.
     */
    private static final int ALARM_CAMERA_MIC_PERMISSION_REQUEST_CODE = 7000;

    /**
     * Picks a transparent rather than black video background in initVideoPlayer. It is also passed
     * to the player when the no-streaming-permissions message is shown.
     */
    private final boolean mComingFromHomeADT;
    /**
     * Read from the parent presenter once, at construction. isInFullscreenMode keeps reporting
     * this value even if the parent's fullscreen state changes later.
     */
    private final boolean mIsInFullScreenMode;
    private final VideoItemBinding mVideoItemBinding;
    /**
     * Player group that owns the per-camera surfaces, preview images and status overlays. Almost
     * every per-camera call from the presenter is routed through it by CameraMember.
     */
    private final VideoPlayerGroupView mVideoPlayer;
    /**
     * Built by initTWA only after the presenter exists, because whether the in-frame talk button
     * gets wired depends on the presenter's answer.
     */
    private final TwoWayAudioView mTwoWayAudioView;
    private final CameraButtonsBinding mCameraButtonsBinding;
    private final SingleCameraControlsView mSingleCameraControlsView;
    /**
     * Created and attached once in the constructor. Most callbacks below hold no logic of their
     * own and simply forward to it.
     */
    private final LiveVideoGroupPresenter mVideoPresenter;
    /**
     * Answers hasPermission queries for arbitrary permissions. The microphone check goes through
     * the presenter instead, via hasMicrophonePermission.
     */
    private final PermissionsDelegate mPermissionsDelegate;

    /**
     * custom constructor of the view holder for initiating/supplying custom data to our View.
     *
     * @param itemView           video page layout
     * @param multipleLiveVideoPresenter video page presenter
     * @param alarmApplication   current app context
     * @param asSingleCamera     if the video page is single camera or all cameras
     */
    VideoPageViewHolder(View itemView, MultipleLiveVideoPresenter multipleLiveVideoPresenter,
            AlarmApplication alarmApplication, boolean asSingleCamera, VideoViewHolderTypeEnum videoPageType,
            boolean comingFromHomeADT,
            PermissionsDelegate permissionsDelegate
    ) {
        super(itemView);
        mIsInFullScreenMode = multipleLiveVideoPresenter.isFullscreen();
        mPermissionsDelegate = permissionsDelegate;
        // Binds to the already inflated itemView. The camera buttons binding is a child of this
        // binding, so it can only be read after this line.
        mVideoItemBinding = VideoItemBinding.bind(itemView);
        mCameraButtonsBinding = mVideoItemBinding.cameraButtons;
        mComingFromHomeADT = comingFromHomeADT;

        //********** VIDEO PLAYER ***********//
        mVideoPlayer = mVideoItemBinding.videoLivePlayer;
        // Must run after mVideoPlayer is assigned, since it registers this holder as the player's
        // event listener and sets the player's background.
        initVideoPlayer(comingFromHomeADT);

        // The AlarmApplication is passed twice: once as the application and once as the MVPHandler
        // argument. createLiveVideoPresenter is an overridable hook called from inside the
        // constructor, so an override runs before any subclass field initializers.
        mVideoPresenter = createLiveVideoPresenter(
                multipleLiveVideoPresenter,
                alarmApplication,
                asSingleCamera,
                alarmApplication,
                videoPageType
        );
        // Attaching before the two-way audio view is built lets the next statement call
        // getPresenter().hasExternalTalkButton(). When an external talk button is reported, null
        // is passed so the horizontal in-frame talk button is not wired.
        mVideoPresenter.attachView(this);

        //************** TWA ****************//
        mTwoWayAudioView = CameraOverlayBindingExtensionsKt.initTWA(
                mCameraButtonsBinding,
                this,
                getPresenter().hasExternalTalkButton() ? null : mVideoItemBinding.twaButtonHorizontal.talkButton
        );

        //********** VIEWS ***********//
        mSingleCameraControlsView = new SingleCameraControlsViewImpl(itemView, this,
                multipleLiveVideoPresenter.initFullscreenButtonInsideVideoFrame());

        // The three click listeners are set last. Their lambdas look up the presenter only when a
        // tap arrives, not when they are registered.
        initRestartAllButton();
        setDoorbellButtonListeners();
        initEnhancedModeView();
    }

    /**
     * Registers this holder for player events such as taps, scaling and surface lifecycle. The
     * background is transparent when comingFromHomeADT is true and black otherwise.
     */
    protected void initVideoPlayer(boolean comingFromHomeADT) {
        mVideoPlayer.setLivePlayerViewEventListener(this);
        if (comingFromHomeADT) {
            mVideoPlayer.setVideoBackgroundColor(R.color.transparent);
        } else {
            mVideoPlayer.setVideoBackgroundColor(R.color.black);
        }
    }

    /**
     * Factory for the presenter, which a subclass can override to supply a different
     * LiveVideoGroupPresenter. It is invoked during construction, before attachView.
     */
    protected LiveVideoGroupPresenter createLiveVideoPresenter(
            MultipleLiveVideoPresenter multipleLiveVideoPresenter, AlarmApplication alarmApplication,
            boolean isSingleCamera, MVPHandler MVPHandler, VideoViewHolderTypeEnum videoPageType) {
        return new LiveVideoGroupPresenterImpl(multipleLiveVideoPresenter, alarmApplication, isSingleCamera, MVPHandler, videoPageType);
    }

    @Override
    public void stopVideoPage(CameraMember model) {
        // Stopping a page only hides the two-way audio UI in this view; the model argument is not
        // used here.
        showTwoWayAudioUi(false);
    }

    public void detachViewVideo() {
        // Counterpart of the attachView call made in the constructor.
        getPresenter().detachView();
    }

    public void clearVideoSurface() {
        mVideoPlayer.clearVideoSurface();
    }

    public void destroyVideo() {
        getPresenter().onDestroy();
    }

    /**
     * Used to update the video pages state when the users swipe to the next page.
     *
     * @param isSwiping Is the video page being dragged(swiped)
     */
    @Override
    public void onVideoPageSwipe(boolean isSwiping) {
        getPresenter().onVideoPageSwipe(isSwiping);
    }

    public boolean isZooming() {
        return getPresenter().isZooming();
    }

    @Override
    public void displayPreviewFrame() {
        getPresenter().displayPreviewFrame();
    }

    @Override
    public void autoplayVideoIfSupported() {
        getPresenter().autoplayVideoIfSupported();
    }

    public void onFragmentVisibilityChanged(boolean isVisible) {
        getPresenter().onFragmentVisibilityChanged(isVisible);
    }

    @Override
    public void showSpeakerView(boolean show, boolean swapSpeaker) {
        // The bottom overlay follows the speaker view, so hiding the speaker also hides the whole
        // bottom overlay.
        CameraOverlayBindingExtensionsKt.showHideBottomOverlay(mCameraButtonsBinding, show);
        mTwoWayAudioView.showSpeakerView(show, swapSpeaker);
    }

    @Override
    public void showCameraControlsContainer(TopCameraControlsConfig topCameraConfig, BottomCameraControlsConfig bottomCameraConfig) {
        // Top and bottom containers are configured from their own configs, top first.
        mSingleCameraControlsView.showTopCameraControlsContainer(topCameraConfig);
        mSingleCameraControlsView.showBottomCameraControlsContainer(bottomCameraConfig);
    }

    @Override
    public LiveVideoGroupPresenter getPresenter() {
        // Most forwarding goes through this getter. A few places, such as the doorbell listener
        // and onAppBackground, read mVideoPresenter directly; both reach the same object.
        return mVideoPresenter;
    }

    @Override
    public void switchToGridView(boolean switchToGridView, CameraGroupModel cameraGroup) {
        // The player calls back on each camera status change. In grid mode the matching cell's
        // description is updated; otherwise the page's itemView description is. The lambda
        // captures switchToGridView, so it keeps the mode that was current when this call was
        // made.
        mVideoPlayer.switchToGridView(switchToGridView, cameraGroup, (cameraMemberModel, cameraStatus) -> {
            if (switchToGridView) {
                updateIndividualGridCameraContentDescriptionWithNewStatus(cameraMemberModel, cameraStatus);
            } else {
                updateSingleCameraContentDescriptionWithNewStatus(cameraStatus);
            }
        });
    }

    private void updateSingleCameraContentDescriptionWithNewStatus(CameraStatus cameraStatus) {
        // Does nothing while the itemView has no content description, so a status change never
        // creates one. In this class, the talkback announce methods below are what set it first.
        if (itemView.getContentDescription() != null) {
            String updatedContentDescription = getContentDescriptionWithUpdatedStatus(cameraStatus, itemView.getContentDescription().toString());
            itemView.setContentDescription(updatedContentDescription);
        }
    }

    private void updateIndividualGridCameraContentDescriptionWithNewStatus(CameraMember cameraMemberModel, CameraStatus cameraStatus) {
        CompositeVideoPlayerView singleVideoPlayer = mVideoPlayer.getSingleVideoPlayer(cameraMemberModel);
        // Only CompositeVideoPlayerViewImpl cells are updated; a null cell or another player type
        // is skipped. A cell without a description starts from the camera's description, so its
        // first status change also gives it a label.
        if (singleVideoPlayer != null && singleVideoPlayer instanceof CompositeVideoPlayerViewImpl) {
            CompositeVideoPlayerViewImpl compositeVideoPlayerView = (CompositeVideoPlayerViewImpl) singleVideoPlayer;
            String contentDescription = compositeVideoPlayerView.getContentDescription() != null ? compositeVideoPlayerView.getContentDescription().toString() :
                    cameraMemberModel.getCameraDescription();
            String updatedContentDescription = getContentDescriptionWithUpdatedStatus(cameraStatus, contentDescription);
            compositeVideoPlayerView.setContentDescription(updatedContentDescription);
        }
    }

    private String getContentDescriptionWithUpdatedStatus(CameraStatus cameraStatus, String originalContentDescription) {
        // Everything from the first "Camera status:" marker onward is replaced by the new status
        // text. Without a marker, the text is simply appended. For example, "Porch Camera status:
        // loading" with PLAYING becomes "Porch " followed by the playing status string. An
        // unmapped status leaves only the prefix.
        if (originalContentDescription.contains("Camera status:")) {
            originalContentDescription = originalContentDescription.substring(0, originalContentDescription.indexOf("Camera status:"));
            originalContentDescription += getCameraStatusText(cameraStatus);
        } else {
            originalContentDescription += getCameraStatusText(cameraStatus);
        }
        return originalContentDescription;
    }

    @Override
    public void onPause() {
        getPresenter().onPause();
    }

    @Override
    public void onViewDetachedFromWindow() {
        getPresenter().onViewDetachedFromWindow();
    }

    @Override
    public void hasAttemptedToStream(List<LiveVideoView> cameraViewQueue, boolean hasResumed) {
        getPresenter().hasAttemptedToStream(this, cameraViewQueue, hasResumed);
    }

    @Override
    public void detachSurfaceView() {
        getPresenter().detachSurfaceView(this);
    }

    @Override
    public void showEnhanceButton(CameraMember cameraMemberModel, boolean showEnhancedModeOverlay, boolean enabled, int overlayColor) {
        // The bottom overlay is always made visible first, even when the enhance button is
        // disabled.
        CameraOverlayBindingExtensionsKt.showHideBottomOverlay(mCameraButtonsBinding, true);
        VideoCameraOverlayEnhanceBindingExtensionsKt.updateEnhancedButton(mCameraButtonsBinding.videoCameraOverlayEnhance, enabled, overlayColor, showEnhancedModeOverlay);
    }

    @Override
    public void showEnhanceProgressBar(CameraMember cameraMemberModel, boolean showProgress, boolean animateEnhanceButton) {
        VideoCameraOverlayEnhanceBindingExtensionsKt.showEnhancedProgressBar(mCameraButtonsBinding.videoCameraOverlayEnhance, showProgress, animateEnhanceButton);
        // Gestures on this camera's player stay blocked while animateEnhanceButton is true. A
        // later call with false unblocks them.
        mVideoPlayer.blockGesturesOnVideoPlayer(cameraMemberModel, animateEnhanceButton);
    }

    private void showEnhancedModeView(CameraMember cameraMemberModel, boolean showEnhancedGroupView, int overlayColor) {
        VideoCameraOverlayEnhanceBindingExtensionsKt.updateEnhancedButton(mCameraButtonsBinding.videoCameraOverlayEnhance, showEnhancedGroupView, overlayColor, null);
        // The player's enhanced view is shown only for true. For false, just the button is
        // updated, with a null last argument, and the player's enhanced view is left untouched.
        if (showEnhancedGroupView) {
            mVideoPlayer.showEnhancedModeView(cameraMemberModel, overlayColor);
        }
    }

    @Override
    public void createEnhancedModeSurface(CameraMember cameraMemberModel) {
        // The enhancedModeSurfaceCreated callback below forwards the surface's readiness to the
        // presenter.
        mVideoPlayer.createEnhancedModeSurface(cameraMemberModel);
    }

    @Override
    public Surface getEnhancedModeSurface(CameraMember cameraMemberModel) {
        return mVideoPlayer.getEnhancedModeSurface(cameraMemberModel);
    }

    @Override
    public void updateEnhancedModeView(CameraMember cameraMemberModel, boolean showEnhancedGroupView, int overlayColor) {
        // The steps run in order. First the progress bar is hidden, with gestures kept blocked
        // only if an animation will run. Then the button is enabled exactly when enhanced mode is
        // on. Finally the enhanced view starts only if enhanced mode is on and the player says to
        // animate. Example: show=true with animate=false updates the button but skips the enhanced
        // view.
        boolean animate = mVideoPlayer.shouldPerformEnhanceAnimation(cameraMemberModel);
        showEnhanceProgressBar(cameraMemberModel, false, animate);
        showEnhanceButton(cameraMemberModel, showEnhancedGroupView, showEnhancedGroupView, overlayColor);
        if (showEnhancedGroupView && animate) {
            showEnhancedModeView(cameraMemberModel, true, overlayColor);
        }
    }

    @Override
    public void updateUnenhancedModeView(CameraMember cameraMemberModel, boolean animate) {
        // The progress bar is always hidden and gestures unblocked. The button and view are reset
        // with black only when animating, so a non-animated exit leaves the button as it was.
        showEnhanceProgressBar(cameraMemberModel, false, false);
        if (animate) {
            showEnhanceButton(cameraMemberModel, false, false, Color.BLACK);
            showEnhancedModeView(cameraMemberModel, false, Color.BLACK);
        }
    }

    private void setDoorbellButtonListeners() {
        // Reads the final presenter field directly; it is assigned before this listener is set.
        mCameraButtonsBinding.doorbellButton.setOnClickListener(v -> mVideoPresenter.fullscreenDoorbellButtonClicked());
    }

    private void initEnhancedModeView() {
        mCameraButtonsBinding.videoCameraOverlayEnhance.enhanceToggle.setOnClickListener(view -> {
            // Taps arriving while the toggle is disabled are dropped. onEnhanceAnimationEnd turns
            // the toggle back on.
            if (view.isEnabled()) {
                getPresenter().enhanceButtonClicked(this);
            }
        });
    }

    private void initRestartAllButton() {
        // Visibility of this glyph is controlled separately, by showPlayAllButton.
        mVideoItemBinding.liveVideoPlayAllGlyph.setOnClickListener(v -> getPresenter().playAllButtonClicked());
    }

    @Override
    public void onBindViewHolder(CameraGroupModel cameraGroup) {
        getPresenter().onBindViewHolder(this, cameraGroup);
    }

    /**
     * viewHolder setCameraItem - set the cameras properties when it gets bound to the view pager
     *
     * @param cameraGroup   The current cam in view
     * @param isPictureMode Are there more than one cam in the group or not
     */
    public void setCameraItem(CameraGroupModel cameraGroup, boolean isPictureMode) {
        getPresenter().onCameraGroupSelected(cameraGroup, isPictureMode);
    }

    @Override
    public void showLiveViewPlayer(CameraMember cameraMemberModel, boolean show) {
        mVideoPlayer.showLiveVideoPlayer(cameraMemberModel, show);
    }

    @Override
    public void showFullscreenAndMinimizeButtons(ButtonsVisibilityParams buttonsVisibilityParams) {
        mSingleCameraControlsView.showFullscreenAndMinimizeButtons(buttonsVisibilityParams);
    }

    @Override
    public void updateCameraNameOverlay(Boolean show, String cameraName) {
        mSingleCameraControlsView.updateCameraName(show, cameraName);
    }

    @Override
    public void showUnableToConnect(CameraMember cameraMemberModel) {
        mVideoPlayer.showUnableToConnect(cameraMemberModel);
    }

    @Override
    public void showNotEnabled(CameraMember cameraMemberModel) {
        mVideoPlayer.showNotEnabled(cameraMemberModel);
    }

    public void setShouldAutoStart(CameraMember cameraMemberModel, boolean shouldAutoStart) {
        // shouldAutoStart is passed together with its negation, so the two flags are always
        // opposite: true gives (true, false) and false gives (false, true).
        getPresenter().updateRestartLayoutState(cameraMemberModel, shouldAutoStart, !shouldAutoStart);
    }

    @Override
    public void setRestartLayoutState(CameraMember cameraMemberModel, RestartLayoutState restartLayoutState) {
        // The player is updated first, then the TalkBack action on the whole page.
        mVideoPlayer.updateRestartLayoutState(cameraMemberModel, restartLayoutState);

        Context context = itemView.getContext();
        // Only the Stopped and NotStarted singletons expose the "play video" action description.
        // Every other state removes it, so TalkBack offers play only when nothing is streaming.
        boolean isLiveViewShowing = restartLayoutState.equals(RestartLayoutState.Stopped.INSTANCE)
                || restartLayoutState.equals(RestartLayoutState.NotStarted.INSTANCE);

        if (isLiveViewShowing) {
            AccessibilityExtensionsKt.setTalkBackActionDescription(
                    itemView,
                    context.getString(R.string.accessibility_play_video)
            );
        } else {
            AccessibilityExtensionsKt.removeTalkBackActionDescription(itemView);
        }
    }

    @Override
    public void enableGridViewToggle(boolean enable) {
        mSingleCameraControlsView.enableGridViewToggle(enable);
    }

    @Override
    public void showGridViewToggle() {
        mSingleCameraControlsView.showGridViewToggle();
    }

    @Override
    public void enableRecordedButton(boolean enable) {
        mSingleCameraControlsView.enableRecordedButton(enable);
    }

    @Override
    public void showRecorded() {
        mSingleCameraControlsView.showRecorded();
    }

    @Override
    public void showTwoWayAudioUi(boolean show) {
        // Showing reveals the bottom overlay first. Hiding leaves the overlay as it is and only
        // hides the two-way audio controls.
        if (show) {
            CameraOverlayBindingExtensionsKt.showHideBottomOverlay(mCameraButtonsBinding, true);
        }
        mTwoWayAudioView.showTwoWayAudioUi(show);
    }

    @Override
    public void showMicrophoneView(boolean show) {
        mTwoWayAudioView.showMicrophoneView(show);
    }

    @Override
    public void createVideoView(CameraMember cameraMemberModel, StreamProtocolEnum streamProtocolType, boolean isPlayingLiveContent) {
        // isStandardStream is true only for a non-WebRTC protocol on a camera that is not a
        // doorbell. Any WebRTC stream, or any doorbell camera, gives false.
        boolean isStandardStream = streamProtocolType != StreamProtocolEnum.WEBRTC && !cameraMemberModel.getCameraListItem().isDoorbellCamera();
        mVideoPlayer.createVideoView(cameraMemberModel, streamProtocolType, isStandardStream, isPlayingLiveContent);
    }

    @Override
    public void setScaleType(CameraMember cameraMemberModel, AspectRatioMeasurer.ScaleType scaleType) {
        mVideoPlayer.setScaleType(cameraMemberModel, scaleType);
    }

    /**
     * The cast requires the player group to be a View. Posting defers the aspect-ratio change to
     * that view's UI message queue instead of applying it inside this call.
     */
    @Override
    public void updateAspectRatio(CameraMember cameraMemberModel, float aspectRatio) {
        ((View) mVideoPlayer).post(() -> mVideoPlayer.updateAspectRatio(cameraMemberModel, aspectRatio));
    }

    @Override
    public Surface getRtspSurface(CameraMember cameraMemberModel) {
        return mVideoPlayer.getRtspSurface(cameraMemberModel);
    }

    @Override
    public VideoSink getWebRTCVideoSink(CameraMember cameraMemberModel) {
        // WebRTC output goes to a VideoSink plus an EglBase context from the player. RTSP output
        // uses the plain Surface from getRtspSurface.
        return mVideoPlayer.getWebRTCVideoSink(cameraMemberModel);
    }

    @Override
    public EglBase getWebRTCSurfaceRenderer(CameraMember cameraMemberModel) {
        return mVideoPlayer.getWebRTCSurfaceRenderer(cameraMemberModel);
    }

    @Override
    public void showSlowConnectionMessage(CameraMember cameraMemberModel, boolean shouldShow) {
        mVideoPlayer.showSlowConnectionMessage(cameraMemberModel, shouldShow);
    }

    @Override
    public void showNoStreamingPermissionsText(CameraMember cameraMemberModel) {
        // Reuses the player's not-supported overlay with the insufficient-permissions string, and
        // passes mComingFromHomeADT on to it.
        mVideoPlayer.showNotSupported(cameraMemberModel, R.string.streaming_insufficient_permissions, mComingFromHomeADT);
    }

    @Override
    public void hideControlButtons() {
        mSingleCameraControlsView.hideCameraOverlayControls();
    }

    @Override
    public void showCameraPreviewImage(CameraMember cameraMemberEntity, ImageUrl previewUrl, MultipleLiveVideoView delegate) {
        // Returns without loading anything when the player has no preview ImageView for this
        // camera.
        ImageView previewImageView = mVideoPlayer.getPreviewImageView(cameraMemberEntity);
        if (previewImageView == null) {
            return;
        }

        // The delegate is cast to Fragment for the download, so a delegate that is not a Fragment
        // throws ClassCastException. The darkened default preview is shown as a placeholder until
        // the image arrives; the image then cross-fades in, darkened.
        previewUrl
                .downloadDrawableWith((Fragment) delegate)
                .placeholder(R.drawable.video_card_default_camera_preview_darken)
                .crossFade()
                .darken()
                .into(previewImageView);
    }

    @Override
    public void showCameraDefaultPreviewImage(CameraMember cameraMemberEntity) {
        // Clears the current preview image; no download is started.
        mVideoPlayer.clearPreviewImage(cameraMemberEntity);
    }

    @Override
    public boolean isLivePlayerTouchEventRelevant(CameraMember cameraMemberModel) {
        // A touch counts as relevant only when the presenter agrees and both the top and bottom
        // control sets are visible. If either set is hidden, the event is not relevant.
        return getPresenter().isLivePlayerTouchEventRelevant(cameraMemberModel) && areCameraControlsVisible();
    }

    private boolean areCameraControlsVisible() {
        // Both control sets must be visible; one visible set is not enough.
        return mSingleCameraControlsView.areTopCameraControlsVisible() && mSingleCameraControlsView.areBottomCameraControlsVisible();
    }

    @Override
    public void onLongPressed(CameraMember cameraMemberModel, int mode1, int mode2) {
        getPresenter().onLongPressed(cameraMemberModel, mode1, mode2);
    }

    @Override
    public void onLivePlayerSingleTap(CameraMember cameraMemberModel) {
        getPresenter().onLivePlayerSingleTap(cameraMemberModel);
    }

    @Override
    public void onScaleChanged(CameraMember cameraMemberModel, float scale) {
        // The presenter gets a zoomed flag instead of the raw scale. Exactly 1.0 gives false, and
        // any other value, such as 0.9 or 2.5, gives true. The comparison is exact, so 1.0001
        // counts as zoomed.
        getPresenter().onScaleChanged(cameraMemberModel, scale != 1.0f);
    }

    @Override
    public void onSynchronizedScaleOrPositionChanged(CameraMember cameraMemberModel, float scale, float x, float y) {
        // Unlike onScaleChanged, the raw scale and position are passed on, together with this
        // holder.
        getPresenter().onSynchronizedScaleOrPositionChanged(this, cameraMemberModel, scale, x, y);
    }

    @Override
    public void enhancedModeSurfaceCreated(CameraMember cameraMemberModel) {
        getPresenter().enhancedModeSurfaceCreated(this, cameraMemberModel);
    }

    @Override
    public void onEnhanceAnimationEnd(CameraMember cameraMemberModel) {
        // Re-enables the enhance toggle so that the click handler set in initEnhancedModeView
        // accepts taps again.
        mCameraButtonsBinding.videoCameraOverlayEnhance.enhanceToggle.setEnabled(true);
    }

    @Override
    public void onSingleTap(CameraMember cameraMemberEntity) {
        getPresenter().onSingleTap(this, cameraMemberEntity);
    }

    @Override
    public boolean isInFullscreenMode() {
        return mIsInFullScreenMode;
    }

    @Override
    public void onRestartButtonClicked(CameraMember cameraMemberModel) {
        // Logs an analytics feature event before asking the presenter to play. getLayoutPosition
        // is the holder's position in the latest layout pass, read at tap time.
        ADCAnalyticsUtilsActions.feature("Video", "Dashboard", "View Live Video");
        getPresenter().playVideoButtonClicked(cameraMemberModel, getLayoutPosition()); //position
    }

    @Override
    public void onMjpegSurfaceCreated(CameraMember cameraMemberModel) {
        // This callback and those through onOespSurfaceDestroyed each forward one player surface
        // or frame event, keyed by camera, to the matching presenter method. The
        // synchronous-surface pair maps to the presenter's doorbell methods.
        getPresenter().mjpegSurfaceCreated(cameraMemberModel);
    }

    @Override
    public void onMjpegSurfaceDestroyed(CameraMember cameraMemberModel) {
        getPresenter().mjpegSurfaceDestroyed(cameraMemberModel);
    }

    @Override
    public BlockingQueue<Bitmap> getVideoFrameStream(CameraMember memberEntity) {
        // The frame queue comes from the presenter; this holder only passes it to the caller.
        return getPresenter().getVideoFrameStream(memberEntity);
    }

    @Override
    public void onRtspSurfaceCreated(CameraMember cameraMemberModel) {
        getPresenter().rtspSurfaceCreated(cameraMemberModel);
    }

    @Override
    public void onRtspSurfaceDestroyed(CameraMember cameraMemberModel) {
        getPresenter().rtspSurfaceDestroyed(cameraMemberModel);
    }

    @Override
    public void onSynchronousSurfaceCreated(CameraMember cameraMemberModel) {
        getPresenter().doorbellSynchronousSurfaceCreated(cameraMemberModel);
    }

    @Override
    public void onSynchronousSurfaceDestroyed(CameraMember cameraMemberModel) {
        getPresenter().doorbellSynchronousSurfaceDestroyed(cameraMemberModel);
    }

    @Override
    public void onWebRTCSurfaceDestroyed(CameraMember cameraMemberModel, SurfaceViewRenderer surfaceViewRenderer) {
        getPresenter().onWebRTCSurfaceDestroyed(cameraMemberModel, surfaceViewRenderer);
    }

    @Override
    public void onWebRTCSurfaceCreated(CameraMember cameraMemberModel) {
        getPresenter().onWebRTCSurfaceCreated(cameraMemberModel);
    }

    @Override
    public void onWebRTCSurfaceFirstFrameRendered(CameraMember cameraMemberModel) {
        getPresenter().onWebRTCSurfaceFirstFrameRendered(cameraMemberModel);
    }

    @Override
    public void onFirstMjpegFrameConsumed(CameraMember cameraMemberModel) {
        getPresenter().onFirstMjpegFrameConsumed(cameraMemberModel);
    }

    @Override
    public void onOespSurfaceCreated(CameraMember cameraMemberModel) {
        getPresenter().oespSurfaceCreated(cameraMemberModel);
    }

    @Override
    public void onOespSurfaceDestroyed(CameraMember cameraMemberModel) {
        getPresenter().oespSurfaceDestroyed(cameraMemberModel);
    }

    @Override
    public void onTroubleshootClicked(CameraMember cameraMemberModel) {
        getPresenter().onTroubleshootClicked(cameraMemberModel);
    }

    @Override
    public void onRetryClicked(CameraMember cameraMemberModel) {
        // Passes the current layout position like onRestartButtonClicked, but logs no analytics
        // event.
        getPresenter().retryClicked(cameraMemberModel, getLayoutPosition());
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        // Results for any other request code are ignored.
        if (code != ALARM_CAMERA_MIC_PERMISSION_REQUEST_CODE) {
            return;
        }

        // Checks only RECORD_AUDIO in the returned arrays. The outcome, granted or not, is logged
        // and then passed to the presenter.
        boolean hasPermission = AndroidPermissionsUtils.Companion.didGrantPermission(permissions, results, "android.permission.RECORD_AUDIO");
        BaseLogger.d(hasPermission ? "Permission granted" : "Permission not granted");
        getPresenter().microphonePermissionAllowed(hasPermission);
    }

    @Override
    public void showExternalTalkButton(boolean show, TwoWayAudioType twoWayAudioType) {
        getPresenter().showExternalTalkButton(this, show, twoWayAudioType);
    }

    public void onExternalTalkButtonPushed(boolean pushButton, View view) {
        // With permission, the two-way audio view updates the button and the presenter receives
        // the press state, where pushButton true means pressed.
        if (hasMicrophonePermission()) {
            mTwoWayAudioView.showExternalTalkButtonClicked(pushButton, view);
            getPresenter().onTalkButtonPushed(pushButton);
        } else {
            // Without the microphone permission, a press requests the permission and a release is ignored.
            if (pushButton) {
                requestMicrophonePermissionWithRationale();
            }
        }
    }

    @Override
    public void onPushToTalkButtonPushed(boolean isPressed) {
        // The mic indicator tracks the push-to-talk press: shown while pressed and hidden on
        // release. It is updated before the presenter is told.
        CameraOverlayBindingExtensionsKt.showHideMicIndicator(mCameraButtonsBinding, isPressed);
        getPresenter().pttButtonPushed(isPressed);
    }

    @Override
    public void onFullDuplexButtonClicked() {
        getPresenter().fullDuplexButtonClicked();
    }

    @Override
    public boolean hasMicrophonePermission() {
        // The microphone permission is answered by the presenter, whereas hasPermission for any
        // other permission goes to the PermissionsDelegate.
        return getPresenter().hasMicrophonePermission();
    }

    @Override
    public void requestMicrophonePermissionWithRationale() {
        getPresenter().requestMicrophonePermissionWithRationale();
    }

    @Override
    public void resetFullDuplexUIState() {
        mTwoWayAudioView.resetFullDuplexUIState();
    }

    @Override
    public void speakerButtonClicked() {
        getPresenter().speakerButtonClicked();
    }

    @Override
    public void updateTwoWayAudioType(TwoWayAudioType twoWayAudioType) {
        mTwoWayAudioView.updateTWAType(twoWayAudioType);
    }

    @Override
    public boolean viewSupportsTwoWayAudio() {
        return getPresenter().viewSupportsTwoWayAudio();
    }

    @Override
    public void showSpeakerEnabled(boolean swapSpeaker) {
        mTwoWayAudioView.showSpeakerEnabled(swapSpeaker);
    }

    @Override
    public void showMicrophoneEnabled(boolean enabled, boolean animate) {
        // The mic indicator follows enabled directly. animate is passed only to the two-way audio
        // view.
        CameraOverlayBindingExtensionsKt.showHideMicIndicator(mCameraButtonsBinding, enabled);
        mTwoWayAudioView.showMicrophoneEnabled(enabled, animate);
    }

    @Override
    public void cancelHideControls() {
        getPresenter().cancelHideControls();
    }

    @Override
    public void showPlayAllButton(boolean shouldShow) {
        // The visibility change is posted to the glyph's UI queue. Hiding uses GONE, so the glyph
        // takes no layout space.
        mVideoItemBinding.liveVideoPlayAllGlyph.post(() -> mVideoItemBinding.liveVideoPlayAllGlyph
                .setVisibility(shouldShow ? View.VISIBLE : View.GONE));
    }

    @Override
    public void restartStream() {
        getPresenter().restartStream();
    }

    @Override
    public void showStreamType(CameraMember cameraMemberModel, String streamType, boolean isSingleCamera) {
        mVideoPlayer.showStreamType(cameraMemberModel, streamType, isSingleCamera);
    }

    @Override
    public void fullscreenButtonClicked() {
        getPresenter().fullscreenButtonClicked();
    }

    @Override
    public void recordNowButtonClicked() {
        getPresenter().recordNowButtonClicked();
    }

    @Override
    public void presetsButtonClicked() {
        getPresenter().presetsButtonClicked();
    }

    @Override
    public void gridViewToggleButtonClicked(CameraMember cameraMemberModel) {
        getPresenter().gridViewToggleButtonClicked(cameraMemberModel);
    }

    @Override
    public void recordedButtonClicked() {
        getPresenter().recordedButtonClicked();
    }

    @Override
    public void seasonalButtonClicked() {
        getPresenter().seasonalButtonClicked();
    }

    @Override
    public void updateSeasonalDataLoading(boolean enabled) {
        mSingleCameraControlsView.updateSeasonalLoading(enabled);
    }

    @Override
    public void updateOnScreenDateTime(CameraMember cameraMember, Long epochTimeInMillis) {
        mVideoPlayer.updateOnScreenDateTime(cameraMember, epochTimeInMillis);
    }

    @Override
    public void setOnScreenDateTimeVisibility(CameraMember cameraMember, int observedVisibility) {
        mVideoPlayer.setOnScreenDateTimeVisibility(cameraMember, observedVisibility);
    }

    @Override
    public void setOnScreenCameraName(CameraMember cameraMember, String displayText) {
        mVideoPlayer.setOnScreenCameraName(cameraMember, displayText);
    }

    @Override
    public boolean hasPermission(String permission) {
        return mPermissionsDelegate.hasPermission(permission);
    }

    @Override
    public void showHideOpenFullScreenDoorbellButton(boolean show) {
        // Acts only when visibility actually changes. Showing also reveals the bottom overlay,
        // while hiding removes only the doorbell button and leaves the overlay alone.
        if (show && mCameraButtonsBinding.doorbellButton.getVisibility() != View.VISIBLE) {
            CameraOverlayBindingExtensionsKt.showHideBottomOverlay(mCameraButtonsBinding, true);
            mCameraButtonsBinding.doorbellButton.setVisibility(View.VISIBLE);
        } else if (!show && mCameraButtonsBinding.doorbellButton.getVisibility() == View.VISIBLE) {
            mCameraButtonsBinding.doorbellButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAppBackground() {
        mVideoPresenter.onAppBackground();
    }

    @Override
    public void updateCameraSytaTor(CameraMember cameraMemberModel, SirenUiState sirenUiState) {
        // Enabled and Disabled skip the overlay call, so the overlay keeps its previous state. Any
        // other state sets it: the emergency frame only for Active, the badge only for Active with
        // getShowIcon true, and both hidden otherwise.
        if (sirenUiState instanceof SirenUiState.Enabled || sirenUiState instanceof SirenUiState.Disabled) {
            // There is no overlay to show
        } else {
            boolean isEmergencyFrameVisible = sirenUiState instanceof SirenUiState.Active;
            boolean isEmergencyAlertBadgeVisible = isEmergencyFrameVisible && ((SirenUiState.Active) sirenUiState).getShowIcon();
            mVideoPlayer.showHideSirenOverlay(cameraMemberModel, isEmergencyFrameVisible, isEmergencyAlertBadgeVisible);
        }
        // The controls view is updated for every siren state, including the ones that skip the
        // overlay.
        mSingleCameraControlsView.updateCameraSytaTor(cameraMemberModel, sirenUiState);
    }

    @Override
    public void onCameraSirenClicked(SirenUiState currentSytaTor) {
        getPresenter().onCameraSirenClicked(currentSytaTor);
    }

    @Override
    public void talkbackAnnounceCamera(CameraMember selectedCameraMember) {
        // Builds the camera name string followed by ", " and the status text. An unmapped status
        // leaves the text ending in ", ".
        itemView.setContentDescription(itemView.getContext().getString(R.string.accessibility_card_camera_name, selectedCameraMember.getCameraDescription())
                + ", " + getCameraStatusText(mVideoPlayer.getCameraStatus(selectedCameraMember)));
        // Requesting accessibility focus on the page makes TalkBack read the description just set.
        itemView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    @Override
    public void talkbackAnnouncePageNumberAndCamera(int currentPosition, int lastPosition) {
        // The camera comes from the selected group's getSingleMember.
        CameraMember selectedCamera = getPresenter().getSelectedCameraGroup().getSingleMember();
        // currentPosition is zero-based and shown as currentPosition + 1, while lastPosition is
        // used as is. For example, 0 and 3 become format arguments 1 and 3.
        String accessibilityAnnouncement = itemView.getContext().getString(R.string.accessibility_video_card_swipe_to_switch, currentPosition + 1, lastPosition)
                + " " + itemView.getContext().getString(R.string.accessibility_card_camera_name, selectedCamera.getCameraDescription())
                + ", " + getCameraStatusText(mVideoPlayer.getCameraStatus(selectedCamera));
        itemView.setContentDescription(accessibilityAnnouncement);
        itemView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    @Override
    public void talkbackAnnouncePageNumberAndAllCameras(int currentPosition, int lastPosition, List<CameraMember> currentGroupCameras) {
        String firstPartOfAccessibilityAnnouncement = itemView.getContext().getString(R.string.accessibility_video_card_swipe_to_switch,
                currentPosition + 1, lastPosition);
        // Each camera name is followed by a comma, so the text ends with a trailing comma, and no
        // status text is added. An empty list leaves only the page part plus a space.
        StringBuilder groupCameraNamesStringBuilder = new StringBuilder();
        for (CameraMember camera : currentGroupCameras) {
            groupCameraNamesStringBuilder.append(itemView.getContext().getString(R.string.accessibility_card_camera_name, camera.getCameraDescription()));
            groupCameraNamesStringBuilder.append(",");
        }

        String accessibilityAnnouncement = firstPartOfAccessibilityAnnouncement + " " + groupCameraNamesStringBuilder;
        itemView.setContentDescription(accessibilityAnnouncement);
        itemView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    @Override
    public int getNumberOfCamerasInGrid() {
        return mVideoPlayer.getNumberOfCamerasInGrid();
    }

    private String getCameraStatusText(CameraStatus cameraStatus) {
        int cameraStatusStringInt;
        // Maps the four known statuses to accessibility strings. Any other status gets -1, and the
        // > 0 check below turns that into an empty string instead of a resource lookup.
        switch (cameraStatus) {
            case LOADING:
                cameraStatusStringInt = R.string.accessibility_camera_status_loading;
                break;
            case PLAYING:
                cameraStatusStringInt = R.string.accessibility_camera_status_playing;
                break;
            case TIMED_OUT:
                cameraStatusStringInt = R.string.accessibility_camera_status_timed_out;
                break;
            case OFFLINE:
                cameraStatusStringInt = R.string.accessibility_camera_status_offline;
                break;
            default:
                cameraStatusStringInt = -1;
        }

        return cameraStatusStringInt > 0 ? itemView.getContext().getString(cameraStatusStringInt) : "";
    }

    @Override
    public Point getGridCellSize() {
        return null;
    }

    @Override
    public int getTwoWayAudioMicPermissionCode() {
        // This is the same code onRequestPermissionsResult checks, so a microphone request started
        // with it reaches the presenter.
        return ALARM_CAMERA_MIC_PERMISSION_REQUEST_CODE;
    }
}
