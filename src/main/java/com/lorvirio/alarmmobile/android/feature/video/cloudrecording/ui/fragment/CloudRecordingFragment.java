/*
 * Shows recorded cloud video for a chosen camera and turns every touch, button and timeline event
 * into a call on a CloudRecordingPresenter, which answers through the CloudRecordingView methods
 * below. A CloudRecorderState, either handed over through a presenter mailbox or freshly made, is
 * passed into the presenter at creation and carries the playback state. The presenter pushes state
 * back through updateView, updatePlaybackProgress and the timeline setters, which only change
 * visibility and forward values to the TimelineScrubberControlsView. The playback surface view is
 * built in initCloudRecording and removed by the empty-state methods and detachSurfaceView. Two
 * bottom sheets, the timeline scrubber and the calendar, are collapsed, expanded or hidden
 * together or one at a time.
 */
package com.lorvirio.alarmmobile.android.feature.video.cloudrecording.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.LocalBroadcastManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.LandscapeFullscreenActivity;
import com.lorvirio.alarmmobile.android.feature.common.view.SynchronousSurfaceView;
import com.lorvirio.alarmmobile.android.feature.trouble.businessobject.TroubleConditionTypeEnum;
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.model.CloudRecorderState;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.model.TimelineScaleEnum;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.presenter.CloudRecordingClient;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.presenter.CloudRecordingPresenter;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.presenter.CloudRecordingPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.view.CCRCalendarLayout;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.view.TimelineScrubberControlsView;
import video.playback.ContinuousRecordingEvent;
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoDoubleTapListener;
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoGestureListener;
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoScaleListener;
import com.lorvirio.alarmmobile.android.webservice.response.SupportedPlaybackSpeed;
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.lorvirio.alarmmobile.android.fragment.BaseVideoFragmentMvp;
import com.lorvirio.alarmmobile.android.fragment.VideoFragmentMvp;
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsFragment;
import com.lorvirio.alarmmobile.android.listener.FireOnceOnItemSelectedListener;
import com.lorvirio.alarmmobile.android.util.PresenterCache;
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate;
import com.lorvirio.alarmmobile.android.view.FixedAspectRatioFrameLayout;

import java.util.Date;
import java.util.List;

public class CloudRecordingFragment extends BaseVideoFragmentMvp<CloudRecordingClient, CloudRecordingView, CloudRecordingPresenter> implements SynchronousSurfaceView.SurfaceListener,
        CloudRecordingView, TimelineScrubberControlsView.TimelineScrubberControlsListener {
    private VideoPlayerContainer mSvrVideoContainer;

    private FixedAspectRatioFrameLayout mFixedAspectRatioLayout;
    private FrameLayout mSvrFrameLayout;

    protected View mMaximizeMinimizeScreenButton;
    private View mTimelineScrubberBottomSheet;
    private View mCalendarBottomSheet;

    private View mViewLiveButton;
    private ImageView mStartButton;
    private ProgressBar mSVRFrameProgressBar;
    private View mSVRPlayerShadow;
    private ImageView mSVRPreview;
    private ProgressBar mProgressBar;
    private View mEndOfLatestRecordingView;
    private View mRestartStreamButton;
    protected TextView mSVRMessageText;
    protected Button mTroubleshootButton;
    /**
     * Null until initCloudRecording runs, so getSurfaceForVideoStream needs that call first; it
     * keeps pointing at the last view even after the frame layout is emptied.
     */
    private SynchronousSurfaceView mVideoView;
    /**
     * Posted on mUiThreadHandler to fade the fullscreen button out a few seconds after it is
     * shown.
     */
    private Runnable mFullScreenButtonVisibilityTask;
    /**
     * Each behavior's hideable flag is true only while its sheet was last set to STATE_HIDDEN,
     * which bottomSheetsAreHidden relies on.
     */
    private BottomSheetBehavior mBottomSheetBehaviorTimeScrubber;
    private BottomSheetBehavior mBottomSheetBehaviorCalendar;
    private TimelineScrubberControlsView mCloudRecordingControlsView;

    protected FireOnceOnItemSelectedListener mSpinnerCallback;

    /**
     * Never null after onCreate; the same object is handed to the presenter in createPresenter.
     */
    private CloudRecorderState mCloudRecorderState;

    /**
     * Built in onCreateView and shared by the container and by both gesture listeners made in
     * setGestureDetectors.
     */
    private VideoDoubleTapListener mOnDoubleTapListener;
    /**
     * Stays null when the options menu branch for non-fullscreen is skipped.
     */
    private MenuItem mSettingsButton;

    /**
     * The empty arguments bundle makes getArguments non-null in onCreate, so the mailbox lookup
     * there is attempted; nothing is put in it here, so a fresh CloudRecorderState results unless
     * the lookup finds an item.
     */
    public static CloudRecordingFragment newInstance() {
        CloudRecordingFragment fragment = new CloudRecordingFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        // Called on each new instance before it is returned.
        fragment.removePresenterFromCacheIfPresent();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {

            // Take the CloudRecorderState handed over through the mailbox, if there is one.
            PresenterMailboxDelegate<CloudRecorderState> mailboxDelegate = super.getMailboxDelegate(arguments);
            if (mailboxDelegate != null) {
                // This key pairs with the delegate that startFullscreenView passes to the
                // landscape fullscreen activity, so the fullscreen copy of this screen can pick up
                // the state object of the screen that launched it.
                mCloudRecorderState = mailboxDelegate.takeMailboxItem(PresenterCache.getInstance(), "CCR_FEATURE_SCREEN_TO_CCR_FULLSCREEN");
            }
        }

        // Covers missing arguments, no mailbox delegate, or an empty mailbox, so
        // mCloudRecorderState is non-null before super.onCreate and anything that follows it.
        if (mCloudRecorderState == null) {
            mCloudRecorderState = new CloudRecorderState();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Every view lookup below must finish before initButtonListeners and the bottom sheet
        // setup, which dereference these fields straight away.
        View view = inflater.inflate(R.layout.fragment_cloud_recording, container, false);

        mSvrVideoContainer = (VideoPlayerContainer) view.findViewById(R.id.svr_video_container);
        mFixedAspectRatioLayout = (FixedAspectRatioFrameLayout) view.findViewById(R.id.svr_002_aspect_ratio_layout);
        mSvrFrameLayout = (FrameLayout) view.findViewById(R.id.svr_frame_layout);

        mMaximizeMinimizeScreenButton = view.findViewById(R.id.maximize_minimize_screen_button);
        mStartButton = (ImageView) view.findViewById(R.id.svr_play_start_button);
        mProgressBar = (ProgressBar) view.findViewById(R.id.svr_progress_bar);

        mCloudRecordingControlsView = (TimelineScrubberControlsView) view.findViewById(R.id.cc_recording_controls);

        CCRCalendarLayout ccrCalendarLayout = (CCRCalendarLayout) view.findViewById(R.id.calendar_picker);
        // The controls view is given the separate calendar picker so that calendar choices can
        // come back through the same listener (onDateSelected).
        mCloudRecordingControlsView.setCalendarLayout(ccrCalendarLayout);

        mSVRFrameProgressBar = (ProgressBar) view.findViewById(R.id.svr_frame_progress_bar);

        mSVRPlayerShadow = view.findViewById(R.id.svr_play_shadow);
        mSVRPreview = (ImageView) view.findViewById(R.id.svr_preview);
        mSVRMessageText = (TextView) view.findViewById(R.id.grid_message);
        mTroubleshootButton = (Button) view.findViewById(R.id.grid_troubleshoot_button);

        mEndOfLatestRecordingView = view.findViewById(R.id.end_of_recording_overlay);
        mRestartStreamButton = view.findViewById(R.id.restart_stream_button);
        mViewLiveButton = view.findViewById(R.id.view_live_button);
        initButtonListeners();
        mCloudRecordingControlsView.setListener(this);

        mOnDoubleTapListener = new VideoDoubleTapListener(mFixedAspectRatioLayout);
        // A confirmed single tap first collapses any open bottom sheet, unless both sheets are
        // hidden for an empty state, then tells the presenter; returning false leaves the event
        // unconsumed.
        mOnDoubleTapListener.setOnSingleTapConfirmedListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!bottomSheetsAreHidden()) {
                    setBottomSheetStates(BottomSheetBehavior.STATE_COLLAPSED);
                }
                getPresenter().videoFrameTouched(CloudRecordingFragment.this);
                return false;
            }
        });
        mSvrVideoContainer.setDoubleTapListener(mOnDoubleTapListener);

        // The task takes the fade-out path, so an automatic hide animates for 300 ms instead of
        // vanishing at once.
        mFullScreenButtonVisibilityTask = new Runnable() {
            @Override
            public void run() {
                setFullscreenButtonVisibility(false, true);
            }
        };

        // A camera change resets the zoom and pan of the video frame, so a new camera never opens
        // zoomed in on the last one's position.
        mSpinnerCallback = new FireOnceOnItemSelectedListener() {
            @Override
            public void onNewItemSelected(View view, int position) {
                getPresenter().cameraSelected(CloudRecordingFragment.this, position);
                resetScaleAndPosition();
            }
        };

        mTimelineScrubberBottomSheet = view.findViewById(R.id.timeline_scrubber);
        mBottomSheetBehaviorTimeScrubber = BottomSheetBehavior.from(mTimelineScrubberBottomSheet);

        mCalendarBottomSheet = view.findViewById(R.id.calendar_layout);
        mBottomSheetBehaviorCalendar = BottomSheetBehavior.from(mCalendarBottomSheet);
        // Both sheets start collapsed and non-hideable; the empty-state methods later switch them
        // to hidden.
        setBottomSheetStates(BottomSheetBehavior.STATE_COLLAPSED);

        return view;
    }

    private void initButtonListeners() {
        mMaximizeMinimizeScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().maximizeMinimizeScreenButtonClicked(CloudRecordingFragment.this);
            }
        });

        // Play goes through the controls view rather than the presenter directly, so the same path
        // runs as for the controls' own play button, which ends in onPlayPauseButtonClicked.
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloudRecordingControlsView != null) {
                    mCloudRecordingControlsView.playButtonClicked();
                }
            }
        });

        mRestartStreamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().restartStreamButtonClicked(CloudRecordingFragment.this);
            }
        });

        mViewLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().goLiveButtonClicked(CloudRecordingFragment.this);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // isLandscapeFullscreen returns false in this class, so the settings button is added
        // unless a subclass overrides it.
        if (!isLandscapeFullscreen()) {
            mSettingsButton = initializeMenuGlyphButton(menu,
                    1,
                    R.string.video_overflow_menu_settings_title,
                    R.string.video_overflow_menu_settings_cont_desc,
                    R.drawable.ic_action_settings,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().settingsMenuItemClicked(CloudRecordingFragment.this);
                        }
                    });
            // Runs after the settings button exists, so the activity and presenter see the
            // finished menu; disableSettingsButton relies on mSettingsButton set here.
            getAlarmActivity().updateForFragmentProperties(this);
            getPresenter().onCreateOptionsMenu(this);
        }
    }

    @Override
    public boolean isLandscapeFullscreen() {
        return false;
    }

    @Override
    public void goToLiveLandscapeFullscreen() {
    }

    @Override
    public void setLastLiveCameraSelected(String liveCameraMac) {
        // The three camera selection methods key the stored MAC by the selected customer id, so
        // each customer keeps its own last live and cloud camera.
        getAlarmActivity().setSelectedLiveCameraMac(getSelectedCustomerId(), liveCameraMac);
    }


    @Override
    public String getLastSelectedCloudCameraMac(String defaultCameraMac) {
        return getAlarmActivity().getSelectedCloudCameraMac(getSelectedCustomerId(), defaultCameraMac);
    }

    @Override
    public void setLastCloudCameraSelected(String cloudCameraMacToSelect) {
        getAlarmActivity().setSelectedCloudCameraMac(getSelectedCustomerId(), cloudCameraMacToSelect);
    }

    @Override
    public void setFullscreenButtonVisibility(boolean isVisible, boolean fadeOut) {
        Context context = getContext();
        if (mMaximizeMinimizeScreenButton != null && context != null && mUiThreadHandler != null) {
            if (isVisible) {
                // Removing the pending task before posting restarts the timer rather than stacking
                // tasks: shown at 0 ms and again at 2000 ms, the button hides at 5000 ms, not 3000
                // ms.
                mUiThreadHandler.removeCallbacks(mFullScreenButtonVisibilityTask);
                mUiThreadHandler.postDelayed(mFullScreenButtonVisibilityTask, 3000);
                mMaximizeMinimizeScreenButton.setVisibility(View.VISIBLE);
            } else {
                if(!fadeOut) {
                    // An immediate hide also cancels the pending fade so it cannot run on an
                    // already gone button.
                    mUiThreadHandler.removeCallbacks(mFullScreenButtonVisibilityTask);
                    mMaximizeMinimizeScreenButton.setVisibility(View.GONE);
                }
                else {
                    Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
                    outAnimation.setDuration(300);
                    outAnimation.setAnimationListener(new Animation.AnimationListener(){
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // GONE is set only when the fade ends, and clearAnimation drops the
                            // finished animation so a later VISIBLE is not affected by it.
                            mMaximizeMinimizeScreenButton.setVisibility(View.GONE);
                            mMaximizeMinimizeScreenButton.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mMaximizeMinimizeScreenButton.startAnimation(outAnimation);
                }
            }
        }
    }

    @Override
    public void minimizeView() {

    }

    @Override
    public void startCameraSettingsView() {
        startNewFragment(new VideoSettingsFragment(), true);
    }

    @Override
    public void disableSettingsButton() {
        super.setMenuItemEnabled(mSettingsButton, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStartCalled(this);
    }

    @Override
    public AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return mSpinnerCallback;
    }

    private void resetScaleAndPosition() {
        mFixedAspectRatioLayout.resetScaleAndPosition();
    }

    public static String getTitle() {
        return AlarmMobile.getApplicationInstance().getString(R.string.cloud_recording_fragment_title);
    }

    @Override
    public CloudRecordingPresenter createPresenter() {
        // Gets the UI handler and the shared state object from onCreate, so presenter and fragment
        // work on one CloudRecorderState.
        return new CloudRecordingPresenterImpl(getApplicationInstance(), mUiThreadHandler, mCloudRecorderState);
    }

    @Override
    public void onPlayPauseButtonClicked() {
        getPresenter().playButtonClicked(this);
    }

    @Override
    public void onTabClicked() {
        // Toggles the scrubber sheet: expanded goes to collapsed, and any other state (collapsed,
        // hidden, dragging or settling) goes to expanded.
        setTimeScrubberBottomSheetState(mBottomSheetBehaviorTimeScrubber.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCalendarButtonClicked() {
        // Same toggle for the calendar sheet; the two sheets are toggled independently.
        setCalendarBottomSheetState(mBottomSheetBehaviorCalendar.getState() == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onPlaybackSpeedButtonClicked() {
        getPresenter().playbackSpeedButtonClicked(this);
    }

    /**
     * The value passed may be any BottomSheetBehavior state, such as STATE_HIDDEN from the
     * empty-state methods, not only the collapsed state.
     */
    private void setBottomSheetStates(int stateCollapsed) {
        setTimeScrubberBottomSheetState(stateCollapsed);
        setCalendarBottomSheetState(stateCollapsed);
    }

    private void setTimeScrubberBottomSheetState(int stateCollapsed) {
        // BottomSheetBehavior only lets a sheet reach STATE_HIDDEN when it is hideable, so
        // hideable is switched on for that request and off for every other, which also stops the
        // user swiping a visible sheet away.
        mBottomSheetBehaviorTimeScrubber.setHideable(stateCollapsed == BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehaviorTimeScrubber.setState(stateCollapsed);
    }

    private void setCalendarBottomSheetState(int stateCollapsed) {
        mBottomSheetBehaviorCalendar.setHideable(stateCollapsed == BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehaviorCalendar.setState(stateCollapsed);
    }

    private boolean bottomSheetsAreHidden() {
        // Both flags are true only when both sheets were last set to STATE_HIDDEN through the
        // setters above, which the empty-state views do together.
        return mBottomSheetBehaviorTimeScrubber.isHideable() && mBottomSheetBehaviorCalendar.isHideable();
    }

    @Override
    public void onDateSelected(Date selectedDate) {
        getPresenter().dateSelected(this, selectedDate);
    }

    @Override
    public void onTimelineScrubberDateSelected(Date selectedDate) {
        getPresenter().timelineScrubberDateSelected(this, selectedDate);
    }

    @Override
    public void onJumpBackwardClicked() {
        getPresenter().jumpBackwardClicked(this);
    }

    @Override
    public void onJumpForwardClicked() {
        getPresenter().jumpForwardClicked(this);
    }

    @Override
    public void onPreviousVideoClipButtonClicked() {
        getPresenter().previousVideoClipButtonClicked(this);
    }

    @Override
    public void onNextVideoClipButtonClicked() {
        getPresenter().nextVideoClipButtonClicked(this);
    }

    @Override
    public void onGapFound(ContinuousRecordingEvent gapEvent) {
        getPresenter().gapFound(this, gapEvent);
    }

    @Override
    public void onGoLiveButtonClicked() {
        getPresenter().goLiveButtonClicked(this);
    }

    @Override
    public void onTimelineScaleSelected(TimelineScaleEnum timelineScaleEnum) {
        getPresenter().timelineScaleSelected(timelineScaleEnum);
    }

    @Override
    public void onTimelineScrubberStartTrackingTouch() {
        getPresenter().timelineScrubberStartTrackingTouch();
    }

    @Override
    public void surfaceCreated() {
        // The presenter is told first, then the zoom is reset so a new surface starts unscaled and
        // centred.
        getPresenter().surfaceCreated();
        resetScaleAndPosition();
    }

    @Override
    public void surfaceDestroyed() {
        getPresenter().surfaceDestroyed();
    }

    @Override
    public Surface getSurfaceForVideoStream() {
        // Requires initCloudRecording to have run; before that mVideoView is null.
        return mVideoView.getSurface();
    }

    @Override
    public void setCameraList(List<String> cameraList, int selectedCamera) {
        super.setCameraItems(cameraList, selectedCamera);
    }

    @Override
    public void showNoCamerasView() {
        showEmptyViewWithMessage(R.string.no_cameras_message_cloud_recording);
        // Hiding the sheets together makes bottomSheetsAreHidden true, so taps no longer collapse
        // them until collapseBottomSheetsIfHidden restores them.
        setBottomSheetStates(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void showNoStreamPermissionsView() {
        showEmptyViewWithMessage(R.string.no_permissions_message_cloud_recording);
        setBottomSheetStates(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void initCloudRecording() {
        // A new surface view replaces whatever the frame held, and registering this fragment as
        // its listener routes its lifecycle to surfaceCreated and surfaceDestroyed.
        mVideoView = new SynchronousSurfaceView(getContext());
        mVideoView.setSurfaceListener(this);

        mSvrFrameLayout.removeAllViews();
        mSvrFrameLayout.addView(mVideoView);

        // Detectors are rebuilt each time with the current context, since the container's gesture
        // handling is set up again with the new surface.
        setGestureDetectors();
    }

    @Override
    public void updateView(CloudRecorderState cloudRecorderState) {
        // Clears the loading, message, troubleshoot and end-of-recording views first, so each
        // state below starts from the same base.
        mProgressBar.setVisibility(View.GONE);
        mSVRMessageText.setVisibility(View.GONE);
        mTroubleshootButton.setVisibility(View.GONE);
        showEndOfRecordingViews(false);

        mTimelineScrubberBottomSheet.setVisibility(View.VISIBLE);
        mCalendarBottomSheet.setVisibility(View.VISIBLE);

        // Sets the default control enablement from the state's clip and jump checks; the
        // CONNECTING case overrides it with all false.
        mCloudRecordingControlsView.setEnabled(true, true, cloudRecorderState.hasPreviousVideoClip(), cloudRecorderState.hasNextVideoClip(), true, cloudRecorderState.canJumpBackward(), cloudRecorderState.canJumpForward(), true, !cloudRecorderState.hasNextVideoClip());

        // States not listed leave the preview, shadow, start button and frame spinner as they
        // were; REACHED_END_OF_LATEST_RECORDING only adds the end-of-recording views.
        switch (cloudRecorderState.getState()) {
            case READY:
                mSVRPlayerShadow.setVisibility(View.VISIBLE);
                mStartButton.setVisibility(View.VISIBLE);
                mSVRPreview.setVisibility(View.VISIBLE);
                mSVRFrameProgressBar.setVisibility(View.GONE);

                // READY alone shows the fullscreen button, which then fades after 3000 ms.
                setFullscreenButtonVisibility(true, false);
                break;
            case  PLAYING:
                mSVRPreview.setVisibility(View.GONE);
                mSVRPlayerShadow.setVisibility(View.GONE);
                mStartButton.setVisibility(View.GONE);
                mSVRFrameProgressBar.setVisibility(View.GONE);
                break;
            case STOPPED:
                mSVRPlayerShadow.setVisibility(View.VISIBLE);
                mStartButton.setVisibility(View.VISIBLE);
                mSVRPreview.setVisibility(View.VISIBLE);
                mSVRFrameProgressBar.setVisibility(View.GONE);
                break;
            case DISCONNECTING:
                mSVRPreview.setVisibility(View.GONE);
                mSVRPlayerShadow.setVisibility(View.GONE);
                mStartButton.setVisibility(View.VISIBLE);
                mSVRFrameProgressBar.setVisibility(View.GONE);
                break;
            case CONNECTING:
                mSVRPreview.setVisibility(View.GONE);
                mSVRPlayerShadow.setVisibility(View.GONE);
                mStartButton.setVisibility(View.GONE);
                mSVRFrameProgressBar.setVisibility(View.VISIBLE);
                mCloudRecordingControlsView.setEnabled(false, false, false, false, false, false, false, false, false);
                break;
            case REACHED_END_OF_LATEST_RECORDING:
                showEndOfRecordingViews(true);
                break;
        }

        // Runs for every state, after the visibility changes.
        mCloudRecordingControlsView.update(cloudRecorderState);
    }

    @Override
    public void showLoadingView() {
        // Set everything to view GONE
        // Show the Loading progress bar
        mSVRPreview.setVisibility(View.GONE);
        mSVRPlayerShadow.setVisibility(View.GONE);
        mStartButton.setVisibility(View.GONE);
        mSVRFrameProgressBar.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mSVRMessageText.setVisibility(View.GONE);
        mTroubleshootButton.setVisibility(View.GONE);
        showEndOfRecordingViews(false);
    }

    @Override
    public void showCameraNotRespondingView(final CloudRecorderState cloudRecorderState) {
        // The troubleshoot button is shown after showEmptyViewWithMessage, which does not touch
        // it.
        showEmptyViewWithMessage(R.string.svr_message_camera_not_responding);
        setBottomSheetStates(BottomSheetBehavior.STATE_HIDDEN);
        mTroubleshootButton.setVisibility(View.VISIBLE);

        // The listener is replaced on each call; the device id is read when tapped from the
        // captured state object, so it reflects the device selected at that moment.
        mTroubleshootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewFragment(
                        TroubleshootWebViewFragment.newInstance(
                                cloudRecorderState.getSelectedCloudRecordingDevice().getDeviceId(),
                                TroubleConditionTypeEnum.CAMERA_NOT_COMMUNICATING),
                        true);
            }
        });
    }

    @Override
    public void collapseBottomSheetsIfHidden() {
        // Restores sheets hidden by an empty state to collapsed, and leaves them alone if they are
        // visible.
        if(bottomSheetsAreHidden()) {
            setBottomSheetStates(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void showErrorFromBackend(String toastErrorMessage) {
        showToastFromBackground(toastErrorMessage);
    }

    @Override
    public void showRtspError() {
        showToastFromBackground(R.string.error_display_feed);
    }

    @Override
    public void detachSurfaceView() {
        // Only if the frame layout has been initialized
        if (mSvrFrameLayout != null) {
            mSvrFrameLayout.removeAllViews();
        }
    }

    @Override
    public void updateTimelineScrubberInitialState(CloudRecorderState cloudRecorderState) {
        mCloudRecordingControlsView.setInitialState(cloudRecorderState);
    }

    @Override
    public void updateTimelineEvents(CloudRecorderState cloudRecorderState) {
        mCloudRecordingControlsView.setTimelineEvents(cloudRecorderState);
    }

    @Override
    public void seekScrubberOutsideOfGap(CloudRecorderState cloudRecorderState) {
        mCloudRecordingControlsView.seekScrubberOutsideOfGap(cloudRecorderState);
    }

    @Override
    public void updatePlaybackProgress(CloudRecorderState cloudRecorderState) {
        // The scrubber position is worked out from the current progress date and the clip start
        // date, and the shown date tracks the progress date.
        mCloudRecordingControlsView.updatePlaybackProgress(cloudRecorderState.getCurrentProgressDate(),
                cloudRecorderState.getClipStartDate());
        mCloudRecordingControlsView.updatePlaybackDate(cloudRecorderState.getCurrentProgressDate());
    }

    @Override
    public void setSelectedCalendarDate(CloudRecorderState cloudRecorderState) {
        // Passes the clip start date with the device's earliest recording date, so the calendar
        // gets the selected day and the earliest day with recordings.
        mCloudRecordingControlsView.setSelectedCalendarDate(cloudRecorderState.getClipStartDate(), cloudRecorderState.getSelectedCloudRecordingDevice().getParsedEarliestRecordingDateUtc());
    }

    @Override
    public void showTimelineLoadingView() {
        // Disable everything in the bottom sheets
        mCloudRecordingControlsView.setEnabled(false);
    }

    private void showEndOfRecordingViews(boolean shouldShow) {
        if (shouldShow) {
            // Zoom is reset when the overlay appears so it covers an unscaled frame; hiding leaves
            // the zoom untouched.
            resetScaleAndPosition();

            mCloudRecordingControlsView.showGoLiveView(true);
            mEndOfLatestRecordingView.setVisibility(View.VISIBLE);
        } else {
            mCloudRecordingControlsView.showGoLiveView(false);
            mEndOfLatestRecordingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void goToLiveTab() {
        Intent intent = new Intent("CLOUD_TO_LIVE").putExtra("PLAY_SELECTED_CLOUD_CAMERA_IN_LIVE", true);
        // sendBroadcastSync runs the local receivers before it returns, so they see the request to
        // play the selected cloud camera in live before the parent switches tabs.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(intent);
        ((VideoFragmentMvp) getParentFragment()).goToLiveTab();
    }

    @Override
    public void setSpeedButtonState(SupportedPlaybackSpeed speedEnum) {
        mCloudRecordingControlsView.setSpeedButtonState(speedEnum);
    }

    @Override
    public void startFullscreenView(PresenterMailboxDelegate mailboxDelegate) {
        // The delegate goes into the activity's arguments so its fragment's onCreate can take the
        // shared state from the mailbox.
        Bundle arguments = AlarmMvpFragment.initMailboxDelegateBundle(mailboxDelegate);
        startActivity(LandscapeFullscreenActivity.getLandscapeFullscreenActivityIntent(getContext(), new LandscapeFullscreenActivity.CloudLazyFragmentInitializer(), arguments, false));
    }

    private void setGestureDetectors() {
        // The scale and gesture listeners share the aspect ratio layout, the container and the
        // double tap listener, so zoom, pan and taps act on the same frame.
        mSvrVideoContainer.setDoubleTapListener(mOnDoubleTapListener);

        mSvrVideoContainer.setScaleGestureDetector(new ScaleGestureDetector(getContext(), new VideoScaleListener(mFixedAspectRatioLayout, mSvrVideoContainer, mOnDoubleTapListener)));
        mSvrVideoContainer.setGestureDetector(new GestureDetector(getContext(), new VideoGestureListener(mFixedAspectRatioLayout, mSvrVideoContainer, mOnDoubleTapListener)));
    }

    @Override
    public void showNotSupportedView() {
        showEmptyViewWithMessage(R.string.cloud_recording_not_supported);
        setBottomSheetStates(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Shared by the no-camera, no-permission, not-supported and camera-not-responding states; it
     * empties the frame layout, dropping the surface view, and leaves the troubleshoot button and
     * sheets to the caller.
     */
    private void showEmptyViewWithMessage(int messageStringResource) {
        mSVRPreview.setVisibility(View.GONE);
        mSVRPlayerShadow.setVisibility(View.GONE);
        mStartButton.setVisibility(View.GONE);
        mSVRFrameProgressBar.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mSVRMessageText.setVisibility(View.VISIBLE);
        mSVRMessageText.setText(messageStringResource);
        mSvrFrameLayout.removeAllViews();
        showEndOfRecordingViews(false);
    }

    @Override
    public boolean hasSpinner() {
        // hasSpinner and hasTitle always give opposite answers from the same presenter call, so
        // the toolbar shows either the camera spinner or the title.
        return getPresenter().shouldShowSpinner();
    }

    @Override
    public boolean hasTitle() {
        return !getPresenter().shouldShowSpinner();
    }

    @Override
    protected void onFragmentVisibilityChanged(boolean isVisibleToUser) {
        super.onFragmentVisibilityChanged(isVisibleToUser);

        // The presenter hears of visibility changes only after the base class has handled them.
        getPresenter().fragmentVisibilityChanged(this, isVisibleToUser);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter is told after the base class has written its state to outState.
        getPresenter().onSavedInstanceState();
    }

}
