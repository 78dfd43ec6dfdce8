/*
 * Playback control bar that combines a TimelineScrubber with date and time labels and buttons for
 * play/pause, speed, previous/next clip, jumps, go-live and the calendar. Each button click goes
 * to a single TimelineScrubberControlsListener. Scrubber callbacks give progress in seconds, which
 * is turned into dates using the clip start of the stored CloudRecorderState. Date and scale picks
 * from CCRCalendarLayout are forwarded to the same listener. setCalendarLayout must run before
 * setInitialState or setSelectedCalendarDate, which use the calendar. setInitialState must run
 * before any scrubber drag, since getDateFromProgress reads the stored state. After that, update()
 * pushes the play/pause look, scrubber position and labels.
 */
package com.lorvirio.alarmmobile.android.feature.video.cloudrecording.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.model.CloudRecorderState;
import com.lorvirio.alarmmobile.android.feature.video.cloudrecording.model.TimelineScaleEnum;
import video.playback.ContinuousRecordingEvent;
import com.lorvirio.alarmmobile.android.webservice.response.SupportedPlaybackSpeed;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.OnSVRDateSelectedListener;
import com.lorvirio.alarmmobile.android.util.AlarmLogger;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.util.ViewUtils;

import java.util.Calendar;
import java.util.Date;

public class TimelineScrubberControlsView extends LinearLayout implements CCRCalendarLayout.TimelineScaleSelectedListener,
        TimelineScrubber.TimelineScrubberListener, OnSVRDateSelectedListener {
    //region Private Class Members
    private View mTab;
    private View mCalendarButton;
    /**
     * Supplied from outside through setCalendarLayout rather than inflated here, and null until
     * that call.
     */
    private CCRCalendarLayout mCalendarLayout;
    private TextView mPlaybackDate;
    private TextView mPlaybackTime;
    private PlayPauseButton mPlayPauseButton;
    private View mPlaybackSpeedButton;
    private TextView mPlaybackSpeedButtonText;

    private View mPreviousVideoClipButton;
    private View mNextVideoClipButton;
    private View mGoLiveButton;

    private View mForwardJumpButton;
    private View mBackwardJumpButton;

    private TimelineScrubber mTimelineScrubber;

    private TimelineScrubberControlsListener mListener;
    /**
     * Stored by setInitialState only; update() does not replace it, so progress-to-date conversion
     * keeps using the clip start from the last setInitialState.
     */
    private CloudRecorderState mCloudRecorderState;
    //endregion

    //region Constructors
    public TimelineScrubberControlsView(Context context) {
        super(context);
        init();
    }

    public TimelineScrubberControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    //endregion

    //region Initialization
    private void init() {
        View parentView = inflate(getContext(), R.layout.view_timeline_scrubber_controls, this);

        mTab = parentView.findViewById(R.id.controls_tab);
        mPlaybackDate = (TextView) parentView.findViewById(R.id.playback_date);
        mPlaybackTime = (TextView) parentView.findViewById(R.id.timeline_current_time);
        mCalendarButton = parentView.findViewById(R.id.calendar_button);
        
        mPlaybackSpeedButton = parentView.findViewById(R.id.playback_speed_button);
        mPlaybackSpeedButtonText = (TextView) parentView.findViewById(R.id.playback_speed_button_text);

        mPreviousVideoClipButton = parentView.findViewById(R.id.previous_clip_button);
        mNextVideoClipButton = parentView.findViewById(R.id.next_clip_button);
        mGoLiveButton = parentView.findViewById(R.id.go_live_button);

        mPlayPauseButton = (PlayPauseButton) parentView.findViewById(R.id.play_button);
        mPlayPauseButton.setIsOpen(false);
        mBackwardJumpButton = parentView.findViewById(R.id.back_button);
        mForwardJumpButton = parentView.findViewById(R.id.forward_button);

        mTimelineScrubber = (TimelineScrubber) parentView.findViewById(R.id.timeline_scrubber);
        // This view receives the scrubber's callbacks and turns seconds of progress into dates
        // before passing them on.
        mTimelineScrubber.setTimelineScrubberListener(this);

        initListeners();
    }

    private void initListeners() {
        // Each click handler below forwards to mListener only when one is set; clicks that happen
        // before setListener are dropped.
        mTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTabClicked();
                }
            }
        });
        
        mCalendarButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCalendarButtonClicked();
                }
            }
        });

        mPlaybackSpeedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPlaybackSpeedButtonClicked();
                }
            }
        });

        mPreviousVideoClipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPreviousVideoClipButtonClicked();
                }
            }
        });

        mNextVideoClipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onNextVideoClipButtonClicked();
                }
            }
        });

        mGoLiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onGoLiveButtonClicked();
                }
            }
        });

        mPlayPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPlayPauseButtonClicked();
                }
            }
        });

        mBackwardJumpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onJumpBackwardClicked();
                }
            }
        });

        mForwardJumpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onJumpForwardClicked();
                }
            }
        });
    }
    //endregion

    //region Interact methods
    public interface TimelineScrubberControlsListener {
        void onTabClicked();
        void onCalendarButtonClicked();
        
        void onPlaybackSpeedButtonClicked();

        void onPreviousVideoClipButtonClicked();
        void onNextVideoClipButtonClicked();
        void onGoLiveButtonClicked();

        void onPlayPauseButtonClicked();
        void onJumpBackwardClicked();
        void onJumpForwardClicked();

        void onTimelineScrubberDateSelected(Date date);
        void onTimelineScrubberStartTrackingTouch();

        void onGapFound(ContinuousRecordingEvent gapFound);
        void onDateSelected(Date date);
        void onTimelineScaleSelected(TimelineScaleEnum timelineScaleEnum);
    }
    //endregion

    //region Public Methods
    public void setEnabled(boolean calendarButtonEnabled,
                           boolean playbackSpeedButtonEnabled,
                           boolean previousClipButtonEnabled,
                           boolean nextClipButtonEnabled,
                           boolean playPauseButtonEnabled,
                           boolean backwardJumpButtonEnabled,
                           boolean forwardJumpButtonEnabled,
                           boolean timelineScrubberEnabled,
                           boolean goLiveButtonEnabled
    ) {
        // Each flag maps onto one control, except the go-live flag, which switches visibility
        // instead of enabled state.
        ViewUtils.setEnabled(mCalendarButton, calendarButtonEnabled);
        ViewUtils.setEnabled(mPlaybackSpeedButton, playbackSpeedButtonEnabled);
        enablePreviousAndNextButtons(previousClipButtonEnabled, nextClipButtonEnabled);
        ViewUtils.setEnabled(mPlayPauseButton, playPauseButtonEnabled);
        ViewUtils.setEnabled(mBackwardJumpButton, backwardJumpButtonEnabled);
        ViewUtils.setEnabled(mForwardJumpButton, forwardJumpButtonEnabled);
        // TimelineScrubber overrides setEnabled to pass the state to its seek bar, so this blocks
        // dragging too.
        mTimelineScrubber.setEnabled(timelineScrubberEnabled);
        showGoLiveView(goLiveButtonEnabled);
    }

    public void setListener(TimelineScrubberControlsListener timelineScrubberControlsListener) {
        mListener = timelineScrubberControlsListener;
    }

    public void setCalendarLayout(CCRCalendarLayout calendarLayout) {
        mCalendarLayout = calendarLayout;
        mCalendarLayout.disableToggleAnimations();
        // This view becomes the calendar's date and scale listener and relays each pick to
        // mListener.
        mCalendarLayout.setOnSVRDateSelectedListener(this);
        mCalendarLayout.setTimelineScaleListener(this);
    }

    @Override
    public void onDateSelected(Date date) {
        if (mListener != null) {
            // The listener first gets the same signal as a tap on the calendar button, then the
            // picked date.
            mListener.onCalendarButtonClicked();
            mListener.onDateSelected(date);
        }
    }

    @Override
    public void onTimelineScrubberProgressChangedFromUser(int progress) {
        // While dragging, only the date and time labels follow the thumb; the seek request waits
        // for onTimelineScrubberStopTrackingTouch.
        Date dateFromProgress = getDateFromProgress(progress);
        updatePlaybackDate(dateFromProgress);
    }

    @Override
    public void onTimelineScrubberGapFound(ContinuousRecordingEvent gapFound) {
        if (mListener != null) {
            mListener.onGapFound(gapFound);
        }
    }

    @Override
    public void onTimelineScrubberStartTrackingTouch() {
        if (mListener != null) {
            mListener.onTimelineScrubberStartTrackingTouch();
        }
    }

    @Override
    public void onTimelineScrubberStopTrackingTouch(int progress) {
        // Adds the progress seconds to the clip start; for example, a start of 10:00:00 and
        // progress 125 give 10:02:05.
        Date dateFromProgress = getDateFromProgress(progress);
        if (mListener != null) {
            mListener.onTimelineScrubberDateSelected(dateFromProgress);
        }
    }

    public void playButtonClicked() {
        // callOnClick runs the registered click listener, so this takes the same
        // onPlayPauseButtonClicked path as a real tap.
        mPlayPauseButton.callOnClick();
    }

    public void update(CloudRecorderState cloudRecorderState) {
        mPlayPauseButton.update(cloudRecorderState.getState());
        // Setting the progress also makes the scrubber run its gap check, because the change does
        // not come from the user.
        updatePlaybackProgress(cloudRecorderState.getCurrentProgressDate(), cloudRecorderState.getClipStartDate());
        updatePlaybackDate(cloudRecorderState.getCurrentProgressDate());
    }

    public void setSelectedCalendarDate(Date currentSelectedDate, Date firstRecordDate) {
        mCalendarLayout.setCurrentSelectedDate(currentSelectedDate, firstRecordDate);
    }

    private void setSelectedTimelineScale(TimelineScaleEnum timelineScaleEnum) {
        mCalendarLayout.setSelectedTimelineScale(timelineScaleEnum);
        // Each timeline scale supplies its own backward and forward jump icons, so the icons
        // follow the selected scale.
        updateStepBackwardForwardIcons(timelineScaleEnum.getBackwardIconRes(), timelineScaleEnum.getForwardIconRes());
    }

    public void updatePlaybackDate(Date date) {
        AlarmLogger.d("updatePlaybackDate");
        // DateUtils.isToday compares against the device's current local day; matching dates show
        // the "today" string instead of month and day.
        final boolean isToday = DateUtils.isToday(date.getTime());
        mPlaybackDate.setText(
                isToday
                        ? getContext().getString(R.string.today)
                        : StringUtils.getMonthDayDateFormatted(getContext(), date.getTime()));
        mPlaybackTime.setText(StringUtils.getHoursTimeFormatted(getContext(), date.getTime(), true));
    }

    public void updatePlaybackProgress(Date currentProgressDate, Date startDate) {
        mTimelineScrubber.updateSeekBarProgress(currentProgressDate, startDate);
    }

    private void updateStepBackwardForwardIcons(int backwardResId, int forwardResId) {
        ImageView backIcon = (ImageView) mBackwardJumpButton.findViewById(R.id.back_button_icon);
        ImageView forwardIcon = (ImageView) mForwardJumpButton.findViewById(R.id.forward_button_icon);

        backIcon.setImageResource(backwardResId);
        forwardIcon.setImageResource(forwardResId);
    }

    public void setInitialState(CloudRecorderState cloudRecorderState) {
        // The date label starts from the current stream start, not the clip start that the
        // scrubber uses.
        updatePlaybackDate(cloudRecorderState.getCurrentStreamStartDate());
        enablePreviousAndNextButtons(cloudRecorderState.hasPreviousVideoClip(), cloudRecorderState.hasNextVideoClip());
        // Stored before the scrubber and calendar are set up, so that later progress callbacks can
        // convert seconds to dates.
        mCloudRecorderState = cloudRecorderState;
        mTimelineScrubber.setInitialState(cloudRecorderState.getClipStartDate(), cloudRecorderState.getClipEndDate());
        setSelectedTimelineScale(cloudRecorderState.getCurrentTimelineScale());
        setSpeedButtonState(cloudRecorderState.getCurrentPlaybackSpeed());
    }

    private void enablePreviousAndNextButtons(boolean enablePreviousClipButton, boolean enableNextClipButton) {
        ViewUtils.setEnabled(mPreviousVideoClipButton, enablePreviousClipButton);
        ViewUtils.setEnabled(mNextVideoClipButton, enableNextClipButton);
    }

    public void setTimelineEvents(CloudRecorderState cloudRecorderState) {
        mTimelineScrubber.setTimelineEvents(cloudRecorderState);
    }

    public void seekScrubberOutsideOfGap(CloudRecorderState cloudRecorderState) {
        mTimelineScrubber.seekScrubberOutsideOfGap(cloudRecorderState);
    }

    public void setSpeedButtonState(SupportedPlaybackSpeed selectedSpeed) {
        mPlaybackSpeedButtonText.setText(selectedSpeed.getDisplayString());
    }

    private Date getDateFromProgress(int progress) {
        // Calendar.add carries overflowing seconds into minutes, hours and days, using the default
        // time zone.
        Calendar c = Calendar.getInstance();
        c.setTime(mCloudRecorderState.getClipStartDate());
        c.add(Calendar.SECOND, progress);
        return c.getTime();
    }

    public void showGoLiveView(boolean isGoLiveButtonVisible) {
        // GONE removes the button from the layout, so its neighbours take up the space.
        mGoLiveButton.setVisibility(isGoLiveButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTimelineScaleSelected(TimelineScaleEnum timelineScaleEnum) {
        if (mListener != null) {
            mListener.onTimelineScaleSelected(timelineScaleEnum);
        }
    }
    //endregion
}
