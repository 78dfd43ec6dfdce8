/*
 * Runs the continuous-recording playback screen as the view side of an MVP pair. It inflates the
 * binding and wires up the timeline scrubber, the calendar sheet, the overlay buttons and the
 * pinch and double-tap gestures. Each user action goes to the presenter with this fragment passed
 * as the view. The presenter calls back through the ContinuousRecordingView methods to switch the
 * visible state, feed the scrubber and move the two bottom sheets. The UI-thread handler inherited
 * from the base class runs both the delayed overlay-hide task and the deferred first sheet state.
 * onDestroyView nulls the binding and the sheet behaviors, and most view methods dereference these
 * without a null check.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.LandscapeFullscreenActivity;
import com.lorvirio.alarmmobile.android.databinding.ContinuousStreamingFragmentBinding;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.ContinuousVideoDeviceEnum;
import com.lorvirio.alarmmobile.android.feature.video.common.listener.OnScaleChangedListener;
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoDoubleTapListener;
import com.lorvirio.alarmmobile.android.feature.video.common.listener.VideoScaleListener;
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecorderState;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecordingPlaybackType;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.PersistentContinuousStreamPlayer;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.TimelineScaleEnum;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.presenter.ContinuousRecordingClient;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.presenter.ContinuousRecordingPresenter;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.presenter.ContinuousRecordingPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view.TimelineScrubberControlsView;
import video.playback.ContinuousRecordingEvent;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.lorvirio.alarmmobile.android.fragment.BaseVideoFragmentMvp;
import com.lorvirio.alarmmobile.android.fragment.VideoFragmentMvp;
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsFragment;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.util.AlarmAnimationUtils;
import app.util2.BundleUtils;
import com.lorvirio.alarmmobile.android.util.PresenterCache;
import com.lorvirio.alarmmobile.android.util.PresenterMailboxDelegate;
import com.lorvirio.alarmmobile.android.webservice.response.SupportedPlaybackSpeed;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * Implements two listener interfaces: surface lifecycle callbacks from the video view and scrubber
 * callbacks from the timeline controls. Nearly every callback is forwarded to the presenter.
 */
public class ContinuousRecordingFragment
    extends BaseVideoFragmentMvp<ContinuousRecordingClient, ContinuousRecordingView, ContinuousRecordingPresenter>
    implements ContinuousRecordingView, SynchronousSurfaceView.SurfaceListener,
    TimelineScrubberControlsView.TimelineScrubberControlsListener {

    /**
     * Drives the calendar sheet. The calendar button toggles it between expanded and collapsed.
     * setCalendarBottomSheetState makes it hideable only when asked for STATE_HIDDEN.
     */
    private BottomSheetBehavior<LinearLayout> mBottomSheetBehaviorCalendar;
    /**
     * Drives the timeline scrubber sheet. Its peek height is changed as the playback-type options
     * are shown or hidden.
     */
    private BottomSheetBehavior<LinearLayout> mBottomSheetBehaviorTimelineScrubber;
    /**
     * Shares one OnScaleChangedListener with mVideoScaleListener. Both are later handed to the
     * binding in initContinuousRecording.
     */
    private VideoDoubleTapListener mOnDoubleTapListener;
    /**
     * Tracks the current zoom; getVideoZoomScaleFactor reads it.
     */
    private VideoScaleListener mVideoScaleListener;
    /**
     * Held in a field so onDestroyView can remove exactly this callback from the scrubber
     * behavior.
     */
    private BottomSheetBehavior.BottomSheetCallback mScrubberBottomSheetBehaviorCallback;
    /**
     * Created only in initContinuousRecording. getSurfaceForVideoStream dereferences it, so the
     * presenter must trigger that init first.
     */
    private SynchronousSurfaceView mVideoView;

    /**
     * Stays unset when the menu is built in landscape fullscreen, because onCreateOptionsMenu
     * returns before creating it.
     */
    private MenuItem mSettingsButton;
    /**
     * Held so onDestroyView can detach the one-shot layout listener if it never got to remove
     * itself.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * Last settled state reported by the scrubber callback. timelineBottomSheetIsExpanded ORs it
     * with the live state, so a sheet dragged down from expanded still counts as expanded until it
     * settles collapsed.
     */
    private boolean mIsTimelineSheetExpanded;

    /**
     * A single Runnable instance lets removeCallbacks cancel a pending auto-hide before a new one
     * is scheduled.
     */
    private Runnable mVideoOverlayButtonsVisibilityTask;
    // Height of the bottom spacer shown with the timeline bottom sheet.
    private int mSpacerViewHeight;
    /**
     * Peek height in pixels. getDimension returns a float, and the int cast drops the fraction, so
     * 56.7 becomes 56.
     */
    private int mTimelineScrubberBottomSheetPeekHeight;
    /**
     * Full sheet height in pixels. onPlaybackTypeListHidden shrinks the sheet to this minus the
     * peek height.
     */
    private int mTimelineScrubberBottomSheetHeight;

    /**
     * Null after onDestroyView.
     */
    protected ContinuousStreamingFragmentBinding mBinding;

    /**
     * Default constructor for the ContinuousRecordingFragment.
     */
    public ContinuousRecordingFragment() {
    }

    /**
     * Continuous recording fragment which takes a selectedPlayDate.
     *
     * @param selectedPlayDate the date to start playing from, may be null
     * @return a ContinuousRecordingFragment which plays the recording from the passed in video stream type
     * starting from the passed in selectedPlayDate.
     */
    public static ContinuousRecordingFragment newInstance(Date selectedPlayDate,
                                                          ContinuousVideoDeviceEnum videoStreamType,
                                                          boolean showBackArrow) {
        // Arguments written here are read back and removed in onCreateView.
        ContinuousRecordingFragment fragment = new ContinuousRecordingFragment();
        Bundle bundle = new Bundle();

        // A null date is simply not stored, so onCreateView reads its default of null.
        if (selectedPlayDate != null) {
            bundle.putSerializable("SELECTED_PLAY_DATE", selectedPlayDate);
        }
        // NONE is also left out, so it reaches the presenter as null rather than as NONE.
        if (videoStreamType != ContinuousVideoDeviceEnum.NONE) {
            bundle.putSerializable("VIDEO_STREAM_TYPE", videoStreamType);
        }
        bundle.putBoolean("EXTRA_SHOW_BACK_ARROW", showBackArrow);
        fragment.setArguments(bundle);
        // Runs before the fragment is returned, so the new instance does not start from a
        // presenter cached under this fragment.
        fragment.removePresenterFromCacheIfPresent();
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class runs first; the binding is inflated only after that.
        super.onCreateView(inflater, container, savedInstanceState);

        mBinding = ContinuousStreamingFragmentBinding.inflate(inflater, container, false);

        // All three dimensions are read before any sheet is set up, because later height changes
        // depend on them.
        mSpacerViewHeight = (int) getResources().getDimension(R.dimen.timeline_scrubber_bottomsheet_spacer_height);
        mTimelineScrubberBottomSheetPeekHeight = (int) getResources().getDimension(R.dimen
            .timeline_scrubber_bottom_sheet_peek_height);
        mTimelineScrubberBottomSheetHeight = (int) getResources()
            .getDimension(R.dimen.timeline_scrubber_bottom_sheet_height);

        // Hands the calendar layout to the scrubber controls view before its listener is set.
        initScrubberControls();

        initButtonListeners();
        getScrubberControlsView().setListener(this);

        initGestureListeners();
        // Hides with animation. showVideoOverlayButtons schedules it and several paths cancel it.
        mVideoOverlayButtonsVisibilityTask = () -> hideVideoOverlayButtons(true);

        mBottomSheetBehaviorCalendar = BottomSheetBehavior.from(getCalendarBottomSheet());

        // Registers the layout listener and the state callback; the first expand or collapse
        // happens later.
        initScrubberBottomSheet();

        // Fade out the bottom sheets by default
        fadeBottomSheetsInOrOut(false, false);

        // Next, we check to see if were creating a new instance or rising from the dead.
        // (If savedInstanceState isn't null, then this has risen from the dead)
        if (savedInstanceState == null && (getArguments() != null)) {
            // getAndRemove consumes the arguments. A later view creation with no saved state
            // therefore passes null for both values.
            Date selectedPlayDate = BundleUtils.getAndRemoveSerializable(getArguments(), "SELECTED_PLAY_DATE", null);
            ContinuousVideoDeviceEnum videoDevice = BundleUtils
                .getAndRemoveSerializable(getArguments(), "VIDEO_STREAM_TYPE", null);

            // Starts the presenter only for a fresh fragment; a restored one relies on the
            // presenter's own state.
            getPresenter().startWithArguments(selectedPlayDate, videoDevice);
        }
        // Return the main view of our Window
        return mBinding.getRoot();
    }

    private void initScrubberControls() {
        mBinding.continuousScrubberLayout.continuousRecordingControlsContainer
                .setCalendarLayout(mBinding.continuousCalendarLayout.calendarLayout);
    }

    /**
     * Cannot set the sheet state yet, because the sheet has not been measured.
     */
    private void initScrubberBottomSheet() {
        // Set up the callback for changes in the Scrubber bottom sheet behavior
        // initial sheet expanded state will be set when the global layout listener for
        // the scrubber bottomSheet finishes.
        final LinearLayout scrubberBottomSheet = getScrubberBottomSheet();
        mBottomSheetBehaviorTimelineScrubber = BottomSheetBehavior.from(scrubberBottomSheet);

        // Set the initial sheet state once the bottom sheet has been laid out.
        ViewTreeObserver viewTreeObserver = scrubberBottomSheet.getViewTreeObserver();
        // A dead observer would throw on addOnGlobalLayoutListener, so registration is skipped and
        // the sheet keeps its default state.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver
                .addOnGlobalLayoutListener(mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Posting defers the state change out of the layout pass. The getView
                        // check skips the work if the view was destroyed in between.
                        mUiThreadHandler.post(() -> {
                            if (getView() != null) {
                                // Landscape starts with the scrubber collapsed; portrait starts
                                // with it expanded.
                                if (isLandscape()) {
                                    collapseTimelineScrubberBottomSheet();
                                } else {
                                    expandTimelineScrubberBottomSheet();
                                }
                                // Removed only after a run with a live view. If getView was null,
                                // the listener stays and tries again on the next layout.
                                scrubberBottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                });
        }

        mScrubberBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // Only the start of a user drag is reported. Settling states fall through
                        // to default and are ignored.
                        getPresenter().userSwipedOnTimelineScrubberBottomSheet(ContinuousRecordingFragment.this);
                        break;

                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Updated only on settled states, so the flag keeps its old value while
                        // the sheet is dragging or settling.
                        mIsTimelineSheetExpanded = true;
                        break;

                    case BottomSheetBehavior.STATE_COLLAPSED:
                        mIsTimelineSheetExpanded = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // No-Op
            }
        };
        mBottomSheetBehaviorTimelineScrubber.addBottomSheetCallback(mScrubberBottomSheetBehaviorCallback);
    }

    /**
     * Create gesture listeners for this video screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initGestureListeners() {
        // Every zoom change is reported to the presenter, together with whether the scrubber sheet
        // is currently collapsed.
        OnScaleChangedListener scaleChangedListener = new OnScaleChangedListener() {
            @Override
            public void onScaleChanged(float scaleFactor) {
                getPresenter()
                    .onScaleChanged(ContinuousRecordingFragment.this,
                        mBottomSheetBehaviorTimelineScrubber.getState() == BottomSheetBehavior.STATE_COLLAPSED,
                        scaleFactor);
            }

            @Override
            public void onSynchronizedScaleChanged(float scale) {
                // Not used
            }
        };

        // Double taps are measured against the fixed-aspect-ratio layout and report scale through
        // the same listener as pinches.
        mOnDoubleTapListener = new VideoDoubleTapListener(mBinding.svrFixedAspectRatioLayout, scaleChangedListener);
        // A confirmed single tap, distinct from the first half of a double tap, is the signal for
        // the presenter to toggle or refresh the overlay.
        mOnDoubleTapListener.setOnSingleTapConfirmedListener((view, event) -> {
            ((ContinuousRecordingPresenter)getPresenter()).videoFrameTouched(ContinuousRecordingFragment.this);
            return false;
        });

        mBinding.svrVideoPlayerContainer
            .setDoubleTapListener(mOnDoubleTapListener);

        mVideoScaleListener = new VideoScaleListener(
            mBinding.svrFixedAspectRatioLayout,
            mBinding.svrVideoPlayerContainer,
            mOnDoubleTapListener,
            scaleChangedListener
        );

        // Registered with both the layout and the double-tap listener, so zoom from either gesture
        // reaches mVideoScaleListener.
        mBinding.svrFixedAspectRatioLayout.addOnScaleChangedListener(mVideoScaleListener);
        mOnDoubleTapListener.addOnScaleChangedListener(mVideoScaleListener);
    }

    private void initButtonListeners() {
        getFullscreenButton()
                .setOnClickListener(v -> getPresenter().maximizeMinimizeScreenButtonClicked
                        (ContinuousRecordingFragment.this));

        // The start glyph goes through the scrubber controls view's own play handling instead of
        // calling the presenter directly.
        mBinding.svrCameraStartGlyph
                .setOnClickListener(view -> getScrubberControlsView().playButtonClicked());

        mBinding.ccrRestartStreamButton
                .setOnClickListener(view -> getPresenter().restartStreamButtonClicked
                        (ContinuousRecordingFragment.this));

        mBinding.ccrViewLiveButton
                .setOnClickListener(view -> getPresenter().goLiveButtonClicked(ContinuousRecordingFragment.this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // Don't initalize the menu buttons when in fullscreen
        if (isLandscapeFullscreen()) {
            return;
        }

        // Kept in mSettingsButton so disableSettingsButton can grey it out later.
        mSettingsButton = initializeMenuGlyphButton(menu, 1, R.string.settings, R.string.video_settings, R.drawable.icn_cog,
                view -> getPresenter().settingsMenuItemClicked(ContinuousRecordingFragment.this));

        // Runs after the menu is built, then lets the presenter adjust it.
        getAlarmActivity().updateForFragmentProperties(this);
        getPresenter().onCreateOptionsMenu(this);
    }

    @Override
    public boolean isLandscape() {
        // getResources throws when the fragment is not attached to a context, so the context check
        // must come first.
        return getContext() != null && getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_LANDSCAPE;
    }

    @Override
    public void setLastLiveCameraSelected(String cameraMac, String groupId, boolean isGetGroupCall) {
        // We also want to remember the last selected camera, and return it when we switch
        // back to Live Videos. So we store its Mac address in the activity.
        getAlarmActivity().setSelectedLiveCameraMac(getSelectedCustomerId(), cameraMac);
        // We also want to remember the last selected camera group, if it exists.
        // So we store its groupId in the activity.
        getAlarmActivity().setSelectedLiveCameraGroupId(getSelectedCustomerId(), groupId, isGetGroupCall);
    }

    @Override
    public String getLastSelectedContinuousCameraMac(String defaultCameraMac) {
        // The last selected continuous camera's Mac address is stored in the activity.
        String cameraMac = getAlarmActivity().getSelectedContinuousCameraMac(getSelectedCustomerId(), defaultCameraMac);
        return cameraMac;
    }

    @Override
    public void setLastContinuousCameraSelected(String cameraMac) {
        // Remember the last selected continuous camera by storing its Mac address in the activity.
        getAlarmActivity().setSelectedContinuousCameraMac(getSelectedCustomerId(), cameraMac);
    }

    @Override
    public void showVideoOverlayButtons(boolean shouldFade, boolean isFullscreenLoading) {
        // Does nothing while detached or before the base class has supplied the handler.
        if (uiThreadHandlerIsAvailable(getContext())) {
            // Cancels any pending auto-hide, so showing again restarts the three-second timer.
            mUiThreadHandler.removeCallbacks(mVideoOverlayButtonsVisibilityTask);
            // In landscape fullscreen the fullscreen button stays gone while the other overlay
            // buttons are shown.
            getFullscreenButton().setVisibility(isLandscapeFullscreen() ? View.GONE : View.VISIBLE);
            showFullscreenButtons(isFullscreenLoading);

            // With shouldFade true, as passed by the DISCONNECTING, READY and STOPPED branches of
            // updateView, no auto-hide is scheduled and the buttons stay up.
            if (!shouldFade) {
                mUiThreadHandler.postDelayed(mVideoOverlayButtonsVisibilityTask, 3000L);
            }
        }
    }

    @Override
    public void hideVideoOverlayButtons(boolean animate) {
        Context context = getContext();
        if (uiThreadHandlerIsAvailable(context)) {
            // The non-animated path also cancels the pending task, so a queued animated hide
            // cannot replay later.
            if (!animate) {
                mUiThreadHandler.removeCallbacks(mVideoOverlayButtonsVisibilityTask);
                getFullscreenButton().setVisibility(View.GONE);
                hideFullscreenButtons();
                return;
            }

            // The fade lasts 300 ms. Visibility is set to GONE only when it ends, so the button
            // stays tappable while fading.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
            animation.setDuration(300L);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getFullscreenButton().setVisibility(View.GONE);
                    getFullscreenButton().clearAnimation();
                    hideFullscreenButtons();
                    clearFullscreenAnimations();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // Skipped in fullscreen because the fullscreen button is already hidden there.
            if (!isLandscapeFullscreen()) {
                getFullscreenButton().startAnimation(animation);
            }
            startFullscreenAnimationsIfVisible(animation);
        }
    }

    private boolean uiThreadHandlerIsAvailable(Context context) {
        return context != null && mUiThreadHandler != null;
    }

    @Override
    public void startCameraSettingsView() {
        startNewFragment(new VideoSettingsFragment(), true);
    }

    @Override
    public void disableSettingsButton() {
        setMenuItemEnabled(mSettingsButton, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStartCalled(this);
    }

    @Override
    public float getVideoZoomScaleFactor() {
        return mVideoScaleListener.getScaleFactor();
    }

    @Override
    public void fadeBottomSheetsInOrOut(final boolean fadeIn, boolean doAnimate) {
        // Visibility changes only in the end callbacks. A fade-in makes the sheet visible when its
        // animation ends; a fade-out removes it from layout at that point.
        Animation.AnimationListener scrubberBottomSheetListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final View scrubberBs = getScrubberBottomSheet();
                // Guards against the binding lookup returning null when the animation ends.
                if (scrubberBs != null) {
                    scrubberBs.setVisibility(fadeIn ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        Animation.AnimationListener calendarBottomSheetListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final View calendarBs = getCalendarBottomSheet();
                if (calendarBs != null) {
                    calendarBs.setVisibility(fadeIn ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        // A zero duration applies the fade at once; onCreateView uses this to start with both
        // sheets faded out.
        AlarmAnimationUtils.fadeInOrFadeOut(getScrubberBottomSheet(), doAnimate ? 300L : 0L, fadeIn,
            scrubberBottomSheetListener);
        AlarmAnimationUtils.fadeInOrFadeOut(getCalendarBottomSheet(), doAnimate ? 300L : 0L, fadeIn,
            calendarBottomSheetListener);

        // The presenter stores the inverse, so fadeIn false records the sheets as faded out.
        getPresenter().setBottomSheetsAreFadedOut(!fadeIn);
    }

    @Override
    public void showBottomSpacer() {
        // Uses the spacer height read in onCreateView.
        ContinuousStreamingFragmentBindingExtensionsKt.showBottomSpacer(mBinding, mSpacerViewHeight);
    }

    public void hideBottomSpacer() {
        ContinuousStreamingFragmentBindingExtensionsKt.hideBottomSpacer(mBinding);
    }

    @Override
    public boolean timelineBottomSheetIsExpanded() {
        // True if the behavior is expanded now or was last settled expanded. For example, after an
        // expand followed by a drag, the state is DRAGGING and the flag is still true, so this
        // returns true.
        return mBottomSheetBehaviorTimelineScrubber.getState() == BottomSheetBehavior.STATE_EXPANDED ||
            mIsTimelineSheetExpanded;
    }

    @Override
    public void onItemSelected(int position, boolean isGroup, boolean isAutoSelect) {
        // Only the position reaches the presenter. isGroup and isAutoSelect are not passed on, and
        // false is always sent.
        getPresenter().cameraSelected(this, position, false);
        // After a camera switch the zoom is reset and pinch zoom is turned off, until the
        // presenter calls setScaleGestureDetectorEnabled(true).
        resetScaleAndPosition();
        setScaleGestureDetectorEnabled(false);
    }

    private void resetScaleAndPosition() {
        // Leaves the reset to the presenter instead of touching the layout here. The presenter can
        // then call resetFixedAspectRatioScaleAndPosition.
        getPresenter().onResetScaleAndPositionCalled();
    }

    @Override
    public void resetFixedAspectRatioScaleAndPosition() {
        mBinding.svrFixedAspectRatioLayout.resetScaleAndPosition();
    }

    public static String getTitle(Context context) {
        return context.getString(R.string.continuous_recording);
    }

    @Override
    public ContinuousRecordingPresenter createPresenter() {
        // The player may be null when no handoff was supplied in the arguments.
        return new ContinuousRecordingPresenterImpl(getAlarmApplication(), mUiThreadHandler,
                new MultiSystemAccessManager(), new RequestProcessor(), getPersistentContinuousPlayer());
    }

    /**
     * Takes the persistent player handed off through the arguments' mailbox delegate, if there is one.
     *
     * @return an already created persistent player to be used by the fragment, or null
     */
    @SuppressWarnings("unchecked")
    protected PersistentContinuousStreamPlayer getPersistentContinuousPlayer() {
        // Stays null when the arguments or the mailbox entry under the handoff key are absent.
        PersistentContinuousStreamPlayer persistentContinuousStreamPlayer = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            PresenterMailboxDelegate<PersistentContinuousStreamPlayer> mailboxDelegate =
                    (PresenterMailboxDelegate<PersistentContinuousStreamPlayer>) getMailboxDelegate(bundle,
                    "CONTINUOUS_STREAM_HANDOFF");
            if (mailboxDelegate != null) {
                // Reads the item out of the mailbox through the shared PresenterCache instance.
                persistentContinuousStreamPlayer = mailboxDelegate.takeMailboxItem(PresenterCache.getInstance());
            }
        }
        return persistentContinuousStreamPlayer;
    }

    /**
     * This method and the scrubber callbacks after it each forward directly to the presenter with
     * this fragment as the view.
     */
    @Override
    public void onPlayPauseButtonClicked() {
        getPresenter().playButtonClicked(this);
    }

    @Override
    public void onCalendarButtonClicked() {
        // Any state other than expanded, including dragging or settling, toggles to expanded.
        setCalendarBottomSheetState(mBottomSheetBehaviorCalendar.getState() == BottomSheetBehavior.STATE_EXPANDED
            ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onPlaybackSpeedButtonClicked() {
        getPresenter().playbackSpeedButtonClicked(this);
    }

    @Override
    public ImmutablePair<Date, Date> findAnyRecordingGapIntersection(Date date) {
        return getPresenter().findAnyRecordingGapIntersection(date);
    }

    @Override
    public void onDateSelected(Date selectedDate) {
        getPresenter().dateDoneClicked(ContinuousRecordingFragment.this, selectedDate);
    }

    @Override
    public void onTimelineScrubberDateSelected(Date selectedDate) {
        getPresenter().timelineScrubberDateSelected(ContinuousRecordingFragment.this, selectedDate);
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
    public void onGapFound(ContinuousRecordingEvent prevGap) {
        getPresenter().gapFound(this, prevGap);
    }

    @Override
    public void onGoLiveButtonClicked() {
        getPresenter().goLiveButtonClicked(this);
    }

    @Override
    public void onTimelineScaleSelected(TimelineScaleEnum selectedScale) {
        getPresenter().timelineScaleSelected(selectedScale);
    }

    @Override
    public void onTimelineScrubberStartTrackingTouch() {
        getPresenter().timelineScrubberStartTrackingTouch();
    }

    /**
     * Called when the SurfaceView is created.
     */
    @Override
    public void surfaceCreated() {
        // Resets zoom so a new surface does not start with the old scale.
        getPresenter().surfaceCreated();
        resetScaleAndPosition();
    }

    /**
     * Called when the SurfaceView is destoyed.
     */
    @Override
    public void surfaceDestroyed() {
        getPresenter().surfaceDestroyed();
    }

    /**
     * Gets the surface to be used for the video stream.
     *
     * @return the surface of the video view
     */
    @Override
    public Surface getSurfaceForVideoStream() {
        // Throws if initContinuousRecording has not created mVideoView yet.
        return mVideoView.getSurface();
    }

    /**
     * Sets the cameras shown in the camera selector.
     *
     * @param cameras       those cameras
     * @param currentSelection The index of the selected camera
     */
    @Override
    public void setCameraList(List<String> cameras, int currentSelection) {
        // Passes the list straight to the base class's camera selector.
        super.setCameraItems(cameras, currentSelection);
    }

    @Override
    public void showNoCamerasView() {
        // The empty view disables the timeline, and the sheets fade out with no animation.
        showEmptyViewWithMessage(R.string.continuous_no_cameras_message);
        fadeBottomSheetsInOrOut(false, false);
    }

    @Override
    public void collapseTimelineScrubberBottomSheet() {
        // The spacer is changed only when isLandscapeFullscreen is true, which is never the case
        // in this class as written.
        if (isLandscapeFullscreen()) {
            hideBottomSpacer();
        }
        // Playback-type options are hidden before collapsing, so the collapsed sheet does not show
        // them.
        hidePlaybackTypeOptions();
        setTimelineScrubberBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void expandTimelineScrubberBottomSheet() {
        if (isLandscapeFullscreen()) {
            showBottomSpacer();
        }
        // The options appear only when the presenter reports more than one playback type.
        showPlaybackTypeOptionsIfMoreThanOneExists();
        setTimelineScrubberBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * STATE_HIDDEN is the only value that makes the sheet hideable. Collapse and expand pass other
     * states, so the sheet cannot be swiped away.
     */
    private void setTimelineScrubberBottomSheetState(int expanded) {
        mBottomSheetBehaviorTimelineScrubber.setHideable(expanded == BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehaviorTimelineScrubber.setState(expanded);
    }

    @Override
    public void collapseCalendarBottomSheet() {
        setCalendarBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Follows the same hideable rule as the scrubber sheet.
     */
    private void setCalendarBottomSheetState(int expanded) {
        mBottomSheetBehaviorCalendar.setHideable(expanded == BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehaviorCalendar.setState(expanded);
    }

    @Override
    public void showNoStreamPermissionsView() {
        showEmptyViewWithMessage(R.string.continuous_insufficient_permissions);
        // The sheets fade out immediately, as in the no-cameras view.
        fadeBottomSheetsInOrOut(false, false);
    }

    @Override
    public void initContinuousRecording() {
        // requireContext throws when the fragment is detached, so the presenter must call this
        // while the fragment is attached.
        mVideoView = new SynchronousSurfaceView(requireContext());
        // Registering here makes surfaceCreated and surfaceDestroyed reach the presenter.
        mVideoView.setSurfaceListener(this);

        ContinuousStreamingFragmentBindingExtensionsKt.setVideoView(mBinding, mVideoView);
        // Gestures are attached after the video view is placed.
        ContinuousStreamingFragmentBindingExtensionsKt.setGestureDetectors(mBinding, mOnDoubleTapListener,
                mVideoScaleListener);
    }

    @Override
    public void updateView(ContinuousRecorderState stateInfo) {
        // Read before reinitialising the view, because reinitView changes what is visible.
        boolean cameraSpinnerIsVisible = getPresenter().shouldShowFullscreenSpinner(this);

        // Reset the view before showing the views for the current state
        ContinuousStreamingFragmentBindingExtensionsKt.reinitView(mBinding);
        showEndOfRecordingViews(false);

        // Nine flags for the scrubber controls. Clip and jump buttons follow the state, and the
        // last flag is true only when there is no next clip.
        getScrubberControlsView()
                .setEnabled(true, true, stateInfo.hasPreviousVideoClip(),
                        stateInfo.hasNextVideoClip(), true,
                        stateInfo.canJumpBackward(), stateInfo.canJumpForward(),
                        true, !stateInfo.hasNextVideoClip()
                );

        // Determine which view to show based on the state
        switch (stateInfo.getState()) {
            // PLAYING leaves the overlay alone. Its auto-hide is driven by taps, not by state
            // changes.
            case PLAYING:
                ContinuousStreamingFragmentBindingExtensionsKt.showPlaying(mBinding);
                break;
            case DISCONNECTING:
                ContinuousStreamingFragmentBindingExtensionsKt.showDisconnected(mBinding);
                showVideoOverlayButtons(true, cameraSpinnerIsVisible);
                break;
            case READY:
            // READY and STOPPED share the stopped view and keep the overlay shown without a timer.
            case STOPPED:
                ContinuousStreamingFragmentBindingExtensionsKt.showStopped(mBinding);
                showVideoOverlayButtons(true, cameraSpinnerIsVisible);
                break;
            case CONNECTING:
                ContinuousStreamingFragmentBindingExtensionsKt.showConnecting(mBinding);
                break;
            // Shows the end views and the go-live control; showEndOfRecordingViews also resets
            // zoom.
            case REACHED_END_OF_LATEST_RECORDING:
                showEndOfRecordingViews(true);
                break;
            default:
                break;
        }

        // The scrubber is updated last, after visibility has been settled.
        getScrubberControlsView().update(stateInfo);
    }

    @Override
    public void updateTimelineScrubberPlaybackTypeOptions(
            ArrayList<ContinuousRecordingPlaybackType> availablePlaybackTypeOptions,
            boolean resetPreviousSelection) {
        getScrubberControlsView().updatePlaybackTypeOptions(availablePlaybackTypeOptions, resetPreviousSelection);
    }

    public void hidePlaybackTypeOptions() {
        getScrubberControlsView().hidePlaybackTypeOptions();
    }

    public void showPlaybackTypeOptionsIfMoreThanOneExists() {
        // With a single playback type the options stay hidden.
        if (getPresenter().hasMoreThanOnePlaybackTypeOption()) {
            getScrubberControlsView().showPlaybackTypeOptions();
        }
    }

    @Override
    public void showLoadingView() {
        ContinuousStreamingFragmentBindingExtensionsKt.showLoading(mBinding);
        // The end-of-recording views are hidden while loading.
        showEndOfRecordingViews(false);
    }

    @Override
    public void showCameraNotRespondingView(ContinuousRecorderState state) {
        showEmptyViewWithMessage(R.string.card_video_cant_connect);
        // Uses the selected device's id. The state must have a selected device model, or this call
        // fails.
        showTroubleShootButton(state.getSelectedContinuousRecordingDeviceModel().getDeviceId());
    }

    private void showTroubleShootButton(int deviceId) {
        mBinding.svrTroubleshoot.getRoot().setVisibility(View.VISIBLE);
        // Each call replaces the click listener, so the latest device id wins. The button opens
        // the troubleshooting web fragment on the back stack.
        mBinding.svrTroubleshoot.getRoot().setOnClickListener(v ->
                startNewFragment(TroubleshootWebViewFragment.newInstance(deviceId, 20, true), true));
    }

    @Override
    public void showErrorFromBackend(String errorMessage) {
        showSnackbar(errorMessage);
    }

    @Override
    public void showRtspError() {
        showSnackbar(R.string.continuous_recording_rtsp_error);
    }

    /**
     * Removes all views from the video frame.
     */
    @Override
    public void detachSurfaceView() {
        // The null check lets this run after onDestroyView has cleared mBinding.
        if (mBinding != null) {
            mBinding.svrFrame.removeAllViews();
        }
    }

    @Override
    public void updateTimelineScrubberInitialState(ContinuousRecorderState state) {
        getScrubberControlsView().setInitialState(state);
    }

    @Override
    public void updateTimelineEvents(ContinuousRecorderState state) {
        getScrubberControlsView().setTimelineEvents(state);
    }

    @Override
    public void seekScrubberOutsideOfGap(ContinuousRecorderState stateInfo) {
        getScrubberControlsView().seekScrubberOutsideOfGap(stateInfo);
    }

    @Override
    public void updatePlaybackProgress(ContinuousRecorderState stateInfo) {
        // The clip start date is passed along with the progress date; the playback date label
        // shows only the progress date.
        getScrubberControlsView()
                .updatePlaybackProgress(stateInfo.getCurrentProgressDate(), stateInfo.getClipStartDate());

        getScrubberControlsView().updatePlaybackDate(stateInfo.getCurrentProgressDate());
    }

    @Override
    public void setSelectedCalendarDate(ContinuousRecorderState stateInfo) {
        // The final flag is true only when the current playback type is SD card recording.
        getScrubberControlsView().setSelectedCalendarDate(
                stateInfo.getCurrentProgressDate(),
                stateInfo.getParsedEarliestRecordingDateUtc(),
                stateInfo.getParsedLatestRecordingDateUtc(),
                stateInfo.getCurrentPlaybackType() == ContinuousRecordingPlaybackType.SD_CARD_RECORDING);
    }

    @Override
    public void disableTimelineView() {
        // All nine flags are false, the reverse of updateView's call.
        getScrubberControlsView().setEnabled(
                false, false, false, false,
                false, false, false,
                false, false
        );
    }

    @Override
    public void onPlaybackTypeListHidden() {
        // Restores the base peek height. The sheet body becomes full height minus peek; with a
        // full height of 300 and a peek of 120 it is set to 180.
        mBottomSheetBehaviorTimelineScrubber.setPeekHeight(mTimelineScrubberBottomSheetPeekHeight);
        getScrubberBottomSheet().getLayoutParams().height = mTimelineScrubberBottomSheetHeight
            - mTimelineScrubberBottomSheetPeekHeight;
        getScrubberBottomSheet().requestLayout();
    }

    @Override
    public void onPlaybackTypeListVisible() {
        // Sets the full height while the options list is visible. requestLayout applies the new
        // LayoutParams.
        getScrubberBottomSheet().getLayoutParams().height = mTimelineScrubberBottomSheetHeight;
        getScrubberBottomSheet().requestLayout();
    }

    @Override
    public void showInvalidSessionTokenView(ContinuousRecorderState state) {
        showEmptyViewWithMessage(R.string.continuous_recording_invalid_session_token);
        // Uses the same troubleshooting button as the not-responding view.
        showTroubleShootButton(state.getSelectedContinuousRecordingDeviceModel().getDeviceId());
    }

    @Override
    public void onPlaybackTypeListAnimationStarted(int heightChange, boolean isShowingPlaybackOptions) {
        // Grows or shrinks the peek by the same amount. With a peek of 120 and a change of 40,
        // showing gives 160 and hiding gives 80.
        int newHeight = mBottomSheetBehaviorTimelineScrubber.getPeekHeight()
            + (isShowingPlaybackOptions ? heightChange : -heightChange);

        mBottomSheetBehaviorTimelineScrubber.setPeekHeight(newHeight);
        // The sheet height animates over 250 ms by the same delta, so height and peek stay in
        // step.
        AlarmAnimationUtils.animateHeight(getScrubberBottomSheet(), 250L,
            getScrubberBottomSheet().getHeight() + (isShowingPlaybackOptions ? heightChange : -heightChange)
        );
    }

    @Override
    public void onNewPlaybackTypeSelected(ContinuousRecordingPlaybackType selectedPlaybackType) {
        getPresenter().newPlaybackTypeSelected(this, selectedPlaybackType);
    }

    private void showEndOfRecordingViews(boolean showEndOfRecordingView) {
        if (showEndOfRecordingView) {
            // Zoom is reset only when the end views are shown.
            resetScaleAndPosition();
            getScrubberControlsView().showGoLiveView(true);
            mBinding.ccrEndOfLatestRecordingView.setVisibility(View.VISIBLE);
        } else {
            getScrubberControlsView().showGoLiveView(false);
            mBinding.ccrEndOfLatestRecordingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void goToLiveTab() {
        // sendBroadcastSync delivers to receivers before returning, so they act before the parent
        // switches tabs.
        Intent intent = new Intent("CONTINUOUS_TO_LIVE")
                .putExtra("PLAY_SELECTED_CONTINUOUS_CAMERA_IN_LIVE", true);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcastSync(intent);
        // The tab switch happens only when the parent fragment is a VideoFragmentMvp; otherwise
        // only the broadcast is sent.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof VideoFragmentMvp) {
            ((VideoFragmentMvp) parentFragment).goToLiveTab();
        }
    }

    @Override
    public void setSpeedButtonState(SupportedPlaybackSpeed selectedSpeed) {
        getScrubberControlsView().setSpeedButtonState(selectedSpeed);
    }

    @Override
    public void startFullscreenView(PresenterMailboxDelegate<PersistentContinuousStreamPlayer> persistentPlayerHandoff) {
        // The player handoff travels in a mailbox bundle. getPersistentContinuousPlayer takes it
        // out on the receiving side.
        Bundle mailboxBundle = AlarmMvpFragment.initMailboxDelegateBundle(persistentPlayerHandoff);

        // The lazy initializer selects the continuous fragment for the fullscreen activity; the
        // two trailing flags are false.
        startActivity(LandscapeFullscreenActivity.getLandscapeFullscreenActivityIntent(getContext(),
            new LandscapeFullscreenActivity.ContinuousLazyFragmentInitializer(), mailboxBundle,
            false, false));
    }

    @Override
    public void setScaleGestureDetectorEnabled(boolean enabled) {
        mBinding.svrVideoPlayerContainer.setScaleGestureDetectorEnabled(enabled);
    }

    private void showEmptyViewWithMessage(int message) {
        // Every error or empty state also hides the end views and disables the whole timeline.
        ContinuousStreamingFragmentBindingExtensionsKt.showEmptyViewWithMessage(mBinding, message);
        showEndOfRecordingViews(false);
        disableTimelineView();
    }

    @Override
    public boolean hasFragmentActionBarSpinner() {
        // Shows the camera spinner only when there is more than one device; hasTitle returns the
        // opposite, so exactly one of them is true.
        return getPresenter().hasMoreThanOneDevice();
    }

    @Override
    public boolean hasTitle() {
        return !getPresenter().hasMoreThanOneDevice();
    }

    @Override
    protected void onFragmentVisibilityChanged(boolean isVisible) {
        super.onFragmentVisibilityChanged(isVisible);
        // The presenter hears about visibility changes after the base class does.
        getPresenter().fragmentVisibilityChanged(this, isVisible);
        // Hiding the fragment resets zoom, so it returns at its default scale.
        if (!isVisible) {
            resetScaleAndPosition();
        }
    }

    @Override
    public void onTabClicked() {
        getPresenter().onTabClicked(this);
    }

    @Override
    public boolean isOnLoadingView() {
        // Treats a visible progress bar as the loading view.
        return mBinding.videoSvrViewProgressBar.getVisibility() == View.VISIBLE;
    }

    // Default methods that do nothing
    @Override
    public void goToLiveLandscapeFullscreen() {

    }

    @Override
    public void updateCameraSpinnerOverlayOnVideo(List<String> cameras) {
    }

    @Override
    public void setCameraSpinnerOverlayOnVideoSelection(int position) {
    }

    /**
     * The four hooks from here are empty in this class. The overlay show and hide methods call
     * them, so an overriding class can add buttons and animations.
     */
    protected void clearFullscreenAnimations() {
    }

    protected void startFullscreenAnimationsIfVisible(Animation animation) {
    }

    public void hideFullscreenButtons() {
    }

    public void showFullscreenButtons(boolean isFullscreenLoading) {
    }

    /**
     * Always false here, so every fullscreen branch in this class is skipped unless it is
     * overridden.
     */
    @Override
    public boolean isLandscapeFullscreen() {
        return false;
    }

    @Override
    public void minimizeView() {

    }

    /**
     * These getters read through mBinding and throw once clearReferences has run.
     */
    private LinearLayout getCalendarBottomSheet() {
        return mBinding.continuousCalendarLayout.calendarBottomSheet;
    }

    private LinearLayout getScrubberBottomSheet() {
        return mBinding.continuousScrubberLayout.timelineScrubberBottomSheet;
    }

    private TimelineScrubberControlsView getScrubberControlsView() {
        return mBinding.continuousScrubberLayout.continuousRecordingControlsContainer;
    }

    private View getFullscreenButton() {
        return mBinding.fullScreenVideoButton.videoMaximizeMinimizeScreenButton;
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed first, because clearReferences nulls the behavior and binding
        // these calls need. super runs last.
        mBottomSheetBehaviorTimelineScrubber.removeBottomSheetCallback(mScrubberBottomSheetBehaviorCallback);
        clearGlobalLayoutObserver();
        // Unregisters from the controls view so it holds no reference to this fragment after the
        // view is gone.
        getScrubberControlsView().setListener(null);
        clearReferences();
        super.onDestroyView();
    }

    /**
     * The listener may already have removed itself. This covers the case where it never ran with a
     * live view.
     */
    private void clearGlobalLayoutObserver() {
        if (mGlobalLayoutListener != null) {
            getScrubberBottomSheet().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    /**
     * After this, mBinding, the behaviors and the gesture listeners are null until onCreateView
     * runs again.
     */
    private void clearReferences() {
        mVideoView = null;
        mBottomSheetBehaviorCalendar = null;
        mBottomSheetBehaviorTimelineScrubber = null;
        mOnDoubleTapListener = null;
        mVideoScaleListener = null;
        mBinding = null;
    }
}
