/*
 * Inflates the continuous-playback controls, passes their button, scrubber and calendar events on
 * to one TimelineScrubberControlsListener, and manages a list of playback types that expands and
 * collapses. Scrubber progress is read as seconds after the clip start of the recorder state
 * stored by setInitialState, so that call must come before the scrubber reports any progress.
 * setInitialState in turn uses the calendar layout, so setCalendarLayout must come first.
 * hidePlaybackTypeOptions and the list animation call the listener directly, so setListener must
 * also run before the playback-type list is used.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.ContinuousPlaybackTypeListItemBinding;
import com.lorvirio.alarmmobile.android.databinding.ContinuousStreamingControlsLayoutBinding;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecorderState;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecordingPlaybackType;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.TimelineScaleEnum;
import video.playback.ContinuousRecordingEvent;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.OnSVRDateSelectedListener;
import com.lorvirio.alarmmobile.android.util.AlarmAnimationUtils;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.util.ViewExtensionsKt;
import com.lorvirio.alarmmobile.android.webservice.response.SupportedPlaybackSpeed;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * Implements the date, timeline-scale and scrubber callbacks so this view can register itself on
 * the calendar layout and on the scrubber container and relay their events.
 */
public class TimelineScrubberControlsView extends LinearLayout implements OnSVRDateSelectedListener,
        ContinuousRecordingCalendarLayout.TimelineScaleSelectedListener, TimelineScrubber.TimelineScrubberListener {



    /**
     * Single callback surface for the host; every user action in these controls ends up as one of
     * these calls.
     */
    public interface TimelineScrubberControlsListener {
        void onPlayPauseButtonClicked();
        void onGoLiveButtonClicked();
        void onPreviousVideoClipButtonClicked();
        void onNextVideoClipButtonClicked();
        void onCalendarButtonClicked();
        void onPlaybackSpeedButtonClicked();
        void onDateSelected(Date date);
        void onGapFound(ContinuousRecordingEvent gapEvent);
        void onTimelineScrubberDateSelected(Date date);
        void onTimelineScrubberStartTrackingTouch();
        void onJumpBackwardClicked();
        void onJumpForwardClicked();
        void onPlaybackTypeListAnimationStarted(int heightToAnimateBy, boolean animateToZeroHeight);
        void onPlaybackTypeListHidden();
        void onPlaybackTypeListVisible();
        void onTabClicked();
        void onNewPlaybackTypeSelected(ContinuousRecordingPlaybackType playbackType);
        void onTimelineScaleSelected(TimelineScaleEnum newTimelineScale);
        /**
         * Returns a start/end date pair for a recording gap that the given date falls into, or
         * null when there is none.
         */
        @Nullable ImmutablePair<Date, Date> findAnyRecordingGapIntersection(Date datePlaybackIsAdvancingTo);
    }

    private ContinuousStreamingControlsLayoutBinding mBinding;
    private ContinuousPlaybackTypeAdapter mPlaybackTypeListAdapter;
    /**
     * Stays false while a height animation runs, so taps during that time are ignored.
     */
    private boolean mPlaybackTypeListViewAnimationIsFinished = true;
    /**
     * Row position tapped for the last finished animation; the end handler compares the current
     * tap against it.
     */
    private int mPreviousPlaybackTypePosition;
    /**
     * Flipped only at the end of each list animation, so during an animation it still holds the
     * state from before it started.
     */
    private boolean mPlaybackTypeListViewIsCollapsed = true;
    private ContinuousRecordingCalendarLayout mCalendarLayout;
    /**
     * Stored by setInitialState; its clip start date is the origin for converting scrubber
     * progress to dates.
     */
    private ContinuousRecorderState mContinuousRecorderState;

    private TimelineScrubberControlsListener mListener;

    public TimelineScrubberControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //init views
        mBinding = ContinuousStreamingControlsLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The button starts in the Play state until update() reports the recorder state.
        PlayPauseButtonBindingExtensionsKt.setButtonState(mBinding.timelineScrubberPlayPauseButtonView, PlayPauseButtonState.Play.INSTANCE);
        // The adapter starts empty and is filled by updatePlaybackTypeOptions.
        mPlaybackTypeListAdapter = new ContinuousPlaybackTypeAdapter(getContext());
        mBinding.continuousPlaybackTypeListView.setAdapter(mPlaybackTypeListAdapter);
        mBinding.timelineScrubberContainer.setTimelineScrubberListener(this);


        initListeners();
    }

    public void setListener(TimelineScrubberControlsListener listener) {
        mListener = listener;
        // A null listener only clears the field; the button wiring is done only for a non-null
        // listener.
        if (listener != null) {
            ContinuousStreamingControlsLayoutBindingExtensionsKt.setControlsListeners(mBinding,listener);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        mBinding.continuousPlaybackTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onPlaybackTypeSelected(position);
            }
        });
        // Do not allow scrolling
        mBinding.continuousPlaybackTypeListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true only for ACTION_MOVE consumes drags, so the list cannot scroll,
                // while down and up events still reach the list and produce item clicks.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
    }

    /**
     * Any row tap toggles the list between collapsed and expanded. With 3 types and a collapsed
     * height of 100 px (one row), the change is 100 * 2 = 200 px, giving 300. Expanded at 300 px,
     * one row is 300 / 3 = 100 (integer division), and 100 * 2 = 200 px is removed, leaving 100.
     * With one type the change is 0.
     */
    private void onPlaybackTypeSelected(int position) {
       // Taps are dropped when no listener is set or an animation is still running, so animations
       // never overlap.
       if (mListener != null && mPlaybackTypeListViewAnimationIsFinished) {
            mPlaybackTypeListViewAnimationIsFinished = false;
            int heightOfAnimatedView = mBinding.continuousPlaybackTypeListView.getHeight();
            int numPixelsToCollapseOrExpand;
            if (mPlaybackTypeListViewIsCollapsed) {
                numPixelsToCollapseOrExpand = heightOfAnimatedView;
            } else {
                numPixelsToCollapseOrExpand = heightOfAnimatedView / mPlaybackTypeListAdapter.getCount();
            }
            numPixelsToCollapseOrExpand *= mPlaybackTypeListAdapter.getCount() - 1;
            startPlaybackListExpandOrCollapseAnimation(heightOfAnimatedView, numPixelsToCollapseOrExpand, position);
        }
    }

    private void startPlaybackListExpandOrCollapseAnimation(int startHeight, final int numPixelsToExpandOrCollapse, final int positionSelected) {
        // The listener reads mPlaybackTypeListViewIsCollapsed at start and at end, and the field
        // is only flipped in onAnimationEnd. Start therefore sees the old state and end sees the
        // new one.
        AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Passing the negated flag makes the chevron end on the down icon while the list
                // expands and on the up icon while it collapses.
                rotateCurrentChevronToggleDirection(!mPlaybackTypeListViewIsCollapsed);
                // The second argument is the collapsed flag from before the animation, so true
                // means the list is growing.
                mListener.onPlaybackTypeListAnimationStarted(numPixelsToExpandOrCollapse, mPlaybackTypeListViewIsCollapsed);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mPlaybackTypeListViewAnimationIsFinished = true;
                mPlaybackTypeListViewIsCollapsed = !mPlaybackTypeListViewIsCollapsed;
                // A new type is reported only when the list has just collapsed, the tapped row was
                // not already at the top, and it differs from the previous tap.
                if (mPlaybackTypeListViewIsCollapsed && positionSelected != 0 && mPreviousPlaybackTypePosition != positionSelected) {
                    mPlaybackTypeListAdapter.setSelectedItemToTop(positionSelected);
                    // The item is read at mPreviousPlaybackTypePosition, the tap that opened the
                    // list. When that tap was on the top row, this is position 0, which holds the
                    // chosen type after the move. Example: the list is [A,B,C], tap 0 expands it,
                    // tap 2 collapses it, C moves up to give [C,A,B], and item 0 (C) is reported.
                    mListener.onNewPlaybackTypeSelected((ContinuousRecordingPlaybackType) mBinding.continuousPlaybackTypeListView.getAdapter().getItem(mPreviousPlaybackTypePosition));
                }
                // Recorded after every animation, including the ones that expand the list.
                mPreviousPlaybackTypePosition = positionSelected;
            }
        };
        // Target height is the start height plus the change when collapsed and minus it when
        // expanded, for example 100 + 200 = 300 or 300 - 200 = 100. The animation runs for 250 ms.
        int heightToAnimateBy = startHeight + (!mPlaybackTypeListViewIsCollapsed ? -numPixelsToExpandOrCollapse : numPixelsToExpandOrCollapse);
        AlarmAnimationUtils.animateHeight(mBinding.continuousPlaybackTypeListView, 250L, heightToAnimateBy, animatorListener);
    }

    /**
     * Rotates the top row's chevron 180 degrees over 250 ms. At the end it clears the animation
     * and sets the final up or down drawable, so the resting icon comes from a resource rather
     * than a leftover transform.
     */
    private void rotateCurrentChevronToggleDirection(final boolean shouldPointUpAfterRotation) {
        final ImageView currentChevronToggle = getCurrentChevronToggle();
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If no row has been laid out, there is no chevron, and both the rotation and this
                // cleanup are skipped.
                if (currentChevronToggle != null) {
                    currentChevronToggle.clearAnimation();

                    int expectedFinalDrawable = shouldPointUpAfterRotation ?
                            R.drawable.icn_chevron_up :
                            R.drawable.icn_chevron_down;
                    currentChevronToggle.setImageResource(expectedFinalDrawable);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //do nothing
            }
        };
        if (currentChevronToggle != null) {
            AlarmAnimationUtils.rotate180Degrees(currentChevronToggle, 250L, true, animationListener);
        }
    }

    /**
     * Because scrolling is blocked, the first child view is the top row, the only row whose
     * chevron the adapter makes visible. Returns null when no rows exist yet.
     */
    private ImageView getCurrentChevronToggle() {
        if (mBinding.continuousPlaybackTypeListView.getChildCount() > 0) {
            ContinuousPlaybackTypeListItemBinding continuousPlaybackTypeFirstListItemBinding =
                    ContinuousPlaybackTypeListItemBinding.bind(mBinding.continuousPlaybackTypeListView.getChildAt(0));
            return continuousPlaybackTypeFirstListItemBinding.playbackTypeListChevronToggle;
        }
        return null;
    }

    /**
     * With zero or one type the options are hidden. Otherwise, if the flag is set, they are shown
     * and an expanded list is collapsed by a simulated tap on row 0, which never reports a new
     * type. Both steps run before the contents are replaced, so a collapse animation uses the old
     * item count.
     */
    public void updatePlaybackTypeOptions(ArrayList<ContinuousRecordingPlaybackType> list, boolean hideIfSetToVisible) {
        if (list.size() <= 1) {
            hidePlaybackTypeOptions();
        } else if (hideIfSetToVisible) {
            showPlaybackTypeOptions();
            if (!mPlaybackTypeListViewIsCollapsed) {
                onPlaybackTypeSelected(0);
            }
        }
        // The contents are replaced whole, so the order built up by earlier moves to the top is
        // lost.
        mPlaybackTypeListAdapter.clear();
        mPlaybackTypeListAdapter.addAll(list);
        mPlaybackTypeListAdapter.notifyDataSetChanged();
    }

    public void hidePlaybackTypeOptions() {
        // A layout height of 0 means the list is already hidden, so the state reset and the
        // listener call are skipped.
        if (mBinding.continuousPlaybackTypeListView.getLayoutParams().height == 0) {
            return;
        }
        // Resets an expanded list to collapsed with the chevron pointing up, so the next show
        // starts from the collapsed state.
        if (!mPlaybackTypeListViewIsCollapsed) {
            rotateCurrentChevronToggleDirection(true);
            mPlaybackTypeListViewIsCollapsed = true;
        }
        ContinuousStreamingControlsLayoutBindingExtensionsKt.setupPlaybackTypeListView(mBinding, false);
        mListener.onPlaybackTypeListHidden();
    }

    public void showPlaybackTypeOptions() {
        // Unlike hide, this checks the measured height. It also does nothing without a listener.
        if (mBinding.continuousPlaybackTypeListView.getHeight() != 0 || mListener == null) {
            return;
        }
        ContinuousStreamingControlsLayoutBindingExtensionsKt.setupPlaybackTypeListView(mBinding, true);
        mListener.onPlaybackTypeListVisible();
    }

    @Override
    public void onDateSelected(Date selectedDate) {
        if (mListener != null) {
            // The calendar-button callback is sent before the date itself, for every date picked
            // in the calendar.
            mListener.onCalendarButtonClicked();
            mListener.onDateSelected(selectedDate);
        }
    }


    @Nullable
    @Override
    public ImmutablePair<Date, Date> findAnyRecordingGapIntersection(Date dateToTest) {
        // Without a listener the call is logged and returns null, which callers receive as "no
        // gap".
        if (mListener != null) {
            return mListener.findAnyRecordingGapIntersection(dateToTest);
        } else {
            BaseLogger.e("TimelineScrubberControlsListener is null in TimelineScrubberControlsView.");
            return null;
        }
    }

    @Override
    public void onTimelineScrubberProgressChangedFromUser(int currentProgress) {
        // While dragging, only the date and time labels change; the listener hears about the new
        // position only when the touch ends.
        Date playbackDate = getDateFromProgress(currentProgress);

        updatePlaybackDate(playbackDate);
    }

    @Override
    public void onTimelineScrubberGapFound(ContinuousRecordingEvent gapEvent) {
        if (mListener != null) {
            mListener.onGapFound(gapEvent);
        }
    }

    @Override
    public void onTimelineScrubberStartTrackingTouch() {
        if (mListener != null) {
            mListener.onTimelineScrubberStartTrackingTouch();
        }
    }

    @Override
    public void onTimelineScrubberStopTrackingTouch(int newProgress) {
        // Converts the final thumb position with the same seconds-from-clip-start rule used while
        // dragging.
        Date selectedDate = getDateFromProgress(newProgress);
        if (mListener != null) {
            mListener.onTimelineScrubberDateSelected(selectedDate);
        }
    }

    /**
     * Progress counts seconds from the stored clip start. For example, a clip start of 10:00:00
     * and progress 90 give 10:01:30. This needs mContinuousRecorderState from setInitialState.
     */
    @NonNull
    private Date getDateFromProgress(int progress){
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(mContinuousRecorderState.getClipStartDate());
        dateCalendar.add(Calendar.SECOND, progress);
        return dateCalendar.getTime();
    }

    /**
     * This is an overload of the single-flag setEnabled; it does not change this layout's own
     * enabled state. Each button is enabled or disabled together with its alpha.
     */
    public void setEnabled(
            boolean isCalendarEnabled,
            boolean isSpeedEnabled,
            boolean isPreviousClipEnabled,
            boolean isNextClipEnabled,
            boolean isPlayPauseEnabled,
            boolean isBackwardEnabled,
            boolean isForwardEnabled,
            boolean isTimelineScrubberEnabled,
            boolean shouldShowGoLiveView) {
        ViewExtensionsKt.setEnabledAndAlpha(mBinding.timelineScrubberCalendarSelectorButton, isCalendarEnabled);
        ViewExtensionsKt.setEnabledAndAlpha(mBinding.timelineScrubberPlaybackSpeedSelectorButton, isSpeedEnabled);
        enablePreviousAndNextButtons(isPreviousClipEnabled, isNextClipEnabled);
        ViewExtensionsKt.setEnabledAndAlpha(mBinding.timelineScrubberPlayPauseButtonView.timelineScrubberPlayPauseButton, isPlayPauseEnabled);
        ViewExtensionsKt.setEnabledAndAlpha(mBinding.timelineScrubberBackwardJumpButton, isBackwardEnabled);
        ViewExtensionsKt.setEnabledAndAlpha(mBinding.timelineScrubberForwardJumpButton, isForwardEnabled);
        mBinding.timelineScrubberContainer.setEnabled(isTimelineScrubberEnabled);
        showGoLiveView(shouldShowGoLiveView);
    }

    public void playButtonClicked() {
        // Clicks the play/pause button in code, so its regular click listener runs just as for a
        // touch.
        mBinding.timelineScrubberPlayPauseButtonView.timelineScrubberPlayPauseButton.callOnClick();
    }

    /**
     * The given state updates the button, the seek bar and the labels but is not stored. Progress
     * conversion keeps using the state from setInitialState.
     */
    public void update(ContinuousRecorderState recorderState) {
        PlayPauseButtonBindingExtensionsKt.update(mBinding.timelineScrubberPlayPauseButtonView, recorderState.getState());
        updatePlaybackProgress(recorderState.getCurrentProgressDate(), recorderState.getClipStartDate());
        updatePlaybackDate(recorderState.getCurrentProgressDate());
    }

    public void setCalendarLayout(ContinuousRecordingCalendarLayout calendarLayout) {
        mCalendarLayout = calendarLayout;
        // Registers this view as the calendar's date and timeline-scale listener, so those events
        // are relayed to mListener.
        mCalendarLayout.disableShowHideCalendarAnimations();
        mCalendarLayout.setOnSVRDateSelectedListener(this);
        mCalendarLayout.setTimelineScaleListener(this);
    }

    public void setSelectedCalendarDate(@NonNull Date selectedDate, @NonNull Date minDate, @NonNull Date maxDate, boolean updateScrollPosition) {
        mCalendarLayout.setCurrentSelectedDate(selectedDate, minDate, maxDate, 0, updateScrollPosition);
    }

    /**
     * One scale value selects both the calendar's highlighted scale and the icons of the jump
     * buttons.
     */
    private void setSelectedTimelineScale(TimelineScaleEnum timelineScale) {
        mCalendarLayout.setSelectedTimelineScale(timelineScale);
        updateStepBackwardForwardIcons(timelineScale.getBackwardIconRes(),timelineScale.getForwardIconRes());
    }

    public void updatePlaybackDate(Date date) {
        BaseLogger.d("updatePlaybackDate: " + date);
        // Dates on the current day show the localized "today" text; all other dates show a
        // month-and-day format.
        boolean isToday = DateUtils.isToday(date.getTime());

        String dateText = isToday ? getContext().getString(R.string.time_frame_today) : StringUtils.getMonthDayDateFormatted(getContext(), date.getTime());

        mBinding.timelineScrubberPlaybackDate.setText(dateText);
        mBinding.timelineScrubberPlaybackTime.setText(StringUtils.getHoursTimeFormatted(getContext(), date.getTime(), true));
    }

    public void updatePlaybackProgress(Date progressDate, Date startOfClipDate){
        mBinding.timelineScrubberContainer.updateSeekBarProgress(progressDate, startOfClipDate);
    }

    private void updateStepBackwardForwardIcons(int backwardRes, int forwardRes){
        mBinding.timelineScrubberBackwardJumpButtonIcon.setImageResource(backwardRes);
        mBinding.timelineScrubberForwardJumpButtonIcon.setImageResource(forwardRes);
    }

    /**
     * The date label starts from the stream start date, while update() later uses the current
     * progress date.
     */
    public void setInitialState(ContinuousRecorderState recorderState) {
        updatePlaybackDate(recorderState.getCurrentStreamStartDate());

        enablePreviousAndNextButtons(recorderState.hasPreviousVideoClip(), recorderState.hasNextVideoClip());

        // Stored before the scrubber and calendar are set up, and kept for all later
        // progress-to-date conversions.
        mContinuousRecorderState = recorderState;

        mBinding.timelineScrubberContainer.setInitialState(recorderState.getClipStartDate(),recorderState.getClipEndDate());
        // Requires setCalendarLayout to have been called, because the scale is applied to the
        // calendar layout.
        setSelectedTimelineScale(recorderState.getCurrentTimelineScale());
        setSpeedButtonState(recorderState.getCurrentPlaybackSpeed());
    }

    private void enablePreviousAndNextButtons(boolean enablePrevious, boolean enableNext) {
        ViewExtensionsKt.setEnabledAndAlpha(mBinding.timelineScrubberPreviousClipButton, enablePrevious);
        ViewExtensionsKt.setEnabledAndAlpha(mBinding.timelineScrubberNextClipButton, enableNext);
    }

    public void setTimelineEvents(ContinuousRecorderState recorderState) {
        mBinding.timelineScrubberContainer.setTimelineEvents(recorderState);
    }

    public void seekScrubberOutsideOfGap(ContinuousRecorderState recorderState){
        mBinding.timelineScrubberContainer.seekScrubberOutsideOfGap(recorderState);
    }

    public void setSpeedButtonState(SupportedPlaybackSpeed playbackSpeed) {
        mBinding.timelineScrubberPlaybackSpeedSelectorButtonText.setText(playbackSpeed.getDisplayString());
    }

    public void showGoLiveView(boolean show){
        // GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
        mBinding.timelineScrubberGoLiveButton.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onTimelineScaleSelected(TimelineScaleEnum newTimelineScale) {
        // Relays the calendar's scale choice; the host decides whether to apply it.
        if(mListener != null){
            mListener.onTimelineScaleSelected(newTimelineScale);
        }
    }

    /**
     * Backs the playback-type list. Row 0 is the current type and shows the chevron; tapping any
     * row toggles the list.
     */
    private class ContinuousPlaybackTypeAdapter extends ArrayAdapter<ContinuousRecordingPlaybackType> {

        ContinuousPlaybackTypeAdapter(Context context) {
            super(context, R.layout.continuous_playback_type_list_item, new ArrayList<ContinuousRecordingPlaybackType>());
        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Text and chevron visibility are set on every call, for inflated and recycled rows.
            View listItemView = convertView;
            ContinuousPlaybackTypeListItemBinding listItemBinding;
            if (listItemView == null) {
                listItemBinding = ContinuousPlaybackTypeListItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                listItemView = listItemBinding.getRoot();
            } else {
                listItemBinding = ContinuousPlaybackTypeListItemBinding.bind(listItemView);
            }
            listItemBinding.playbackTypeDescription.setText(getResources().getString(getItem(position).getDescriptionResource()));
            // The chevron shows only on row 0 and only when there are at least two types. For
            // example, 3 types show it on row 0 only, and 1 type hides it everywhere.
            int visibility = (position != 0 || getCount() <= 1) ? GONE : VISIBLE;
            listItemBinding.playbackTypeListChevronToggle.setVisibility(visibility);
            return listItemView;
        }


        /**
         * Moves the item at the given position to the top without changing the order of the
         * others. For example, [A,B,C] with position 2 becomes [C,A,B].
         */
        void setSelectedItemToTop(int position) {
            ContinuousRecordingPlaybackType selectedItem = getItem(position);
            remove(selectedItem);
            insert(selectedItem, 0);
            notifyDataSetChanged();
        }

    }

}
