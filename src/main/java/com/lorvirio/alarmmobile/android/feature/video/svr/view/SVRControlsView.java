/*
 * Shows a playback control bar over recorded video. The bar holds buttons, a timeline and three
 * slide-up panels for speed, timeline scale and calendar date, and fades itself out while video is
 * connecting or playing. The host pushes state in through update() and setSelectedCalendarDate()
 * and receives user choices through SVRControlsListener. This view registers itself as listener on
 * its child buttons, timeline and calendar and forwards their events. Auto-hiding runs through one
 * Handler and one fade-out Runnable; each hide call first removes the pending run, so at most one
 * fade-out is queued.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.databinding.SvrControlsViewBinding;
import com.lorvirio.alarmmobile.android.feature.video.common.util.OnAnimationEndListener;
import com.lorvirio.alarmmobile.android.feature.video.svr.model.SVRScale;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecordingStateEnum;
import com.lorvirio.alarmmobile.android.webservice.response.SupportedPlaybackSpeed;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class SVRControlsView extends LinearLayout implements 
        SVRButtonsView.SvrButtonListener, 
        OnSVRDateSelectedListener,
        SVRCalendarLayout.OnCalendarClosedListener {
    
    private SvrControlsViewBinding mBinding;

    /**
     * Bound to the looper of the thread that constructs the view, so the posted fade-out runs on
     * that thread.
     */
    private Handler mHandler;
    private Runnable mFadeOutRunnable;

    private SVRControlsListener mSVRControlsListener;

    /**
     * Last playing state seen by update(); it is null until the first update, so hide(long)
     * schedules nothing before then.
     */
    private ContinuousRecordingStateEnum mSVRState;

    public SVRControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBinding = SvrControlsViewBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
        
        mHandler = new Handler();
        mFadeOutRunnable = () -> {
            // While the user drags the timeline the fade is skipped and not re-posted, so the bar
            // stays until a later hide call schedules it again.
            if (mBinding.svrTimeline.isUserSeeking()) {
                return;
            }
            
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(250);
    
            // GONE is set only in the end callback, so the bar stays drawn for the whole 250 ms
            // alpha run.
            setVisibility(View.VISIBLE);
            fadeOut.setAnimationListener(new OnAnimationEndListener((endedAnimation) -> {
                setVisibility(View.GONE);
                return null;
            }));
            startAnimation(fadeOut);
    
            if (mSVRControlsListener != null) {
                mSVRControlsListener.onControlsVisibilityChanged(false);
            }
        };
    }

    public void setListener(SVRControlsListener mSVRControlsListener) {
        this.mSVRControlsListener = mSVRControlsListener;
    }

    public void update(
            ContinuousRecordingStateEnum playingState,
            int speedButtonState,
            SVRScale timelineScale,
            Date previousDate,
            Date currentDate,
            Date selectedDate,
            Date nextDate,
            ArrayList<SupportedPlaybackSpeed> allowedSpeeds
        ) {
        mBinding.svrButtons.setPlayingState(playingState);
        mBinding.svrButtons.setSpeedButtonState(speedButtonState);
        mBinding.svrButtons.setScaleButtonState(timelineScale);
        mBinding.svrTimeline.update(
            previousDate,
            currentDate,
            selectedDate,
            nextDate,
            timelineScale
        );
        mBinding.svrTimeline.setOnSVRDateSelectedListener(this);
        mBinding.svrButtons.setSvrButtonListener(this);
        // Both panels are refreshed on every update, but their initWithValues skips rebuilding the
        // rows when the value array is unchanged, so mostly only the check mark moves.
        initPlaybackSpeedLayout(allowedSpeeds, speedButtonState);
        initSvrScaleLayout(timelineScale);

        // Only a change of playing state restarts the 3-second fade timer; repeated updates with
        // the same state leave a pending fade-out where it is. mSVRState is stored before hide()
        // because hide(long) reads it.
        if (mSVRState != playingState) {
            mSVRState = playingState;
            hide();
        }
    }

    public void setSelectedCalendarDate(Date previousDate, Date currentDate, Date selectedDate, int mSvrScale) {
        initCalendarLayout(previousDate, currentDate, selectedDate, mSvrScale);
    }

    /**
     * Create and setup the SVR Speed selection layout
     */
    private void initPlaybackSpeedLayout(ArrayList<SupportedPlaybackSpeed> allowedSpeeds, int defaultSpeedValue) {
        int numSpeeds = allowedSpeeds.size();

        Integer[] speedArray = new Integer[numSpeeds];
        String[] speedTextArray = new String[numSpeeds];
        // Falls back to the first row when no allowed speed equals the current one. With speeds
        // [1, 2, 4] and speedButtonState 4 the loop ends with selectedPosition 2, and with
        // duplicate speeds the last match wins.
        int selectedPosition = 0;

        for (int i=0; i<numSpeeds; ++i) {
            int speed = allowedSpeeds.get(i).getValue();
            speedArray[i] = speed;
            speedTextArray[i] = String.format(getContext().getResources().getString(R.string.svr_playback_speed_x), speed);
            if (speed == defaultSpeedValue) {
                selectedPosition = i;
            }
        }

        mBinding.playbackSpeedLayout.initWithValues(
                getResources().getString(R.string.svr_playback_speed),
                speedTextArray,
                speedArray,
                selectedPosition);
        // Choosing a speed reports it, slides the panel away, restarts the fade timer and clears
        // the highlighted speed button.
        mBinding.playbackSpeedLayout.setOnRadioButtonSelectedListener((Object value) -> {
            if (mSVRControlsListener != null) {
                mSVRControlsListener.onSpeedSelected((Integer)value);
            }
            mBinding.playbackSpeedLayout.close();
            hide();
            SvrControlsViewBindingExtensionsKt.updateSelectedButton(mBinding, SelectedButtonType.None, false);
        });
    }

    private void initSvrScaleLayout(SVRScale svrScale) {
        // Fixed row order HOUR, DAY, WEEK; these enum values are what the listener receives back,
        // and a scale outside this list leaves HOUR checked.
        SVRScale[] values = { SVRScale.HOUR, SVRScale.DAY, SVRScale.WEEK };
        String[] scales = new String[values.length];
        int selectedPosition = 0;

        for (int i = 0; i < values.length; ++i) {
            scales[i] = getResources().getString(values[i].getDisplayResource());
            if (svrScale == values[i]) {
                selectedPosition = i;
            }
        }

        mBinding.svrScaleLayout.initWithValues(
                getResources().getString(R.string.svr_timeline_scale),
                scales,
                values,
                selectedPosition);
        mBinding.svrScaleLayout.setOnRadioButtonSelectedListener((Object value) -> {
            if (mSVRControlsListener != null) {
                mSVRControlsListener.onScaleSelected((SVRScale)value);
            }
            mBinding.svrScaleLayout.close();
            SvrControlsViewBindingExtensionsKt.updateSelectedButton(mBinding, SelectedButtonType.None, false);
        });
    }

    private void initCalendarLayout(Date previousDate, Date currentDate, Date selectedDate, int scale) {
        mBinding.calendarLayout.setCurrentSelectedDate(previousDate, currentDate, selectedDate, scale, false);
        mBinding.calendarLayout.setOnSVRDateSelectedListener(this);
        mBinding.calendarLayout.setOnCalendarClosedListener(this);
    }

    /**
     * When hidden, the bar fades in over 250 ms and the fade-in end calls hide(), so a fade-out is
     * queued 3000 ms later; when already visible, it asks for an immediate fade-out. During
     * PLAYING a tap keeps the bar up for about 3.25 s before its 250 ms fade-out starts.
     */
    public void show() {
        if (getVisibility() != View.VISIBLE) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(250);
    
            BaseLogger.d("state2");
            setVisibility(View.VISIBLE);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    hide();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            startAnimation(fadeIn);
    
            if (mSVRControlsListener != null) {
                mSVRControlsListener.onControlsVisibilityChanged(true);
            }
        } else {
            // hide(0) still fades out only while connecting or playing, so in other states a
            // second tap leaves the bar up.
            hide(0);
        }
    }

    public void hideWithoutFade() {
        // Dropping the queued fade-out keeps it from animating the bar later.
        mHandler.removeCallbacks(mFadeOutRunnable);
        setVisibility(View.GONE);
    }

    public void hide(long delay) {
        mHandler.removeCallbacks(mFadeOutRunnable);
        // Outside CONNECTING and PLAYING, or when already hidden, only the cancel above takes
        // effect and the bar stays as it is.
        if ((mSVRState == ContinuousRecordingStateEnum.CONNECTING || mSVRState == ContinuousRecordingStateEnum.PLAYING)
            && getVisibility() == View.VISIBLE) {
            mHandler.postDelayed(mFadeOutRunnable, delay);
        }
    }

    public void hide() {
        hide(3000);
    }

    public void persist() {
        // Keeps the bar up by cancelling the queued fade-out; nothing reschedules it until the
        // next hide call.
        mHandler.removeCallbacks(mFadeOutRunnable);
    }

    @Override
    public void onDateSelected(Date date) {
        if (mSVRControlsListener != null) {
            mSVRControlsListener.onDateSelected(date);
        }
    }

    @Override
    public void onCalendarClosed() {
        // Clears the calendar button highlight when the calendar panel closes itself, keeping
        // button and panel in step.
        mBinding.svrButtons.setCalendarButtonSelected(false);
    }

    @Override
    public void onPlayButtonClicked() {
        if (mSVRControlsListener != null) {
            mSVRControlsListener.onPlayButtonClicked();
        }
        // Pressing play closes every open panel and clears the button highlight before restarting
        // the fade timer.
        mBinding.playbackSpeedLayout.close();
        mBinding.svrScaleLayout.close();
        mBinding.calendarLayout.close();
        SvrControlsViewBindingExtensionsKt.updateSelectedButton(mBinding, SelectedButtonType.None, false);
        hide();
    }

    @Override
    public void onSpeedButtonClicked() {
        // toggle() returns the panel's new visibility. The other two panels close so at most one
        // is open; an open panel holds the bar up through persist(), and closing it restarts the
        // 3-second fade.
        boolean playbackSpeedIsVisible = mBinding.playbackSpeedLayout.toggle();
        mBinding.svrScaleLayout.close();
        mBinding.calendarLayout.close();
        SvrControlsViewBindingExtensionsKt.updateSelectedButton(
            mBinding, SelectedButtonType.Speed, playbackSpeedIsVisible
        );
        if (playbackSpeedIsVisible) {
            persist();
        } else {
            hide();
        }
    }

    @Override
    public void onScaleButtonClicked() {
        // Same pattern as the speed button, for the scale panel.
        boolean scaleLayoutIsVisible = mBinding.svrScaleLayout.toggle();
        mBinding.playbackSpeedLayout.close();
        mBinding.calendarLayout.close();
        SvrControlsViewBindingExtensionsKt.updateSelectedButton(
            mBinding, SelectedButtonType.Scale, scaleLayoutIsVisible
        );
        if (scaleLayoutIsVisible) {
            persist();
        } else {
            hide();
        }

    }

    @Override
    public void onCalendarButtonClicked() {
        // Same pattern as the speed button, for the calendar panel.
        boolean calendarIsVisible = mBinding.calendarLayout.toggle();
        mBinding.playbackSpeedLayout.close();
        mBinding.svrScaleLayout.close();
        SvrControlsViewBindingExtensionsKt.updateSelectedButton(
            mBinding, SelectedButtonType.Calendar, calendarIsVisible
        );
        if (calendarIsVisible) {
            persist();
        } else {
            hide();
        }
    }

    @Override
    public void onFullscreenButtonClicked() {
        if (mSVRControlsListener != null) {
            mSVRControlsListener.onFullscreenButtonClicked();
        }
    }

    @Override
    public ImmutablePair<Date, Date> findAnyRecordingGapIntersection(Date date) {
        return null;
    }

    /**
     * Callbacks to the host; every call site in this view checks for a null listener, so none are
     * delivered before setListener().
     */
    public interface SVRControlsListener {
        void onPlayButtonClicked();
        void onSpeedSelected(int speed);
        void onScaleSelected(SVRScale svrScale);
        void onDateSelected(Date date);
        void onFullscreenButtonClicked();
        void onControlsVisibilityChanged(boolean visible);
    }
}
