/*
 * A FrameLayout of playback controls for an ExoPlayer. setPlayer registers one ComponentListener
 * on the player, and the same listener handles the seek bar and the button clicks wired up in the
 * constructor. Player events funnel into updatePlayPauseButtons, updateNavigationButtons and
 * updateProgress. Each of these does nothing unless the view is visible and attached, so show and
 * onAttachedToWindow call updateAll to catch up. updateProgress reposts itself about once a second
 * while the playback state is neither 1 nor 4. Seek-bar seeks and the restart on play go through a
 * replaceable SeekDispatcher, while rewind and fast forward call the player directly. The
 * auto-hide timer is kept as an absolute uptime in hideAtMs, so it survives detaching and
 * reattaching.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.view;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.ui.DisplayUnits;
import app.ui.binding2.PlaybackControlBinding;

import com.google.android.exoplayer2.ui.R.styleable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.PlaybackParameters;

import java.util.Formatter;

import com.google.android.exoplayer2.ui.R.string;

import me.player.PlayerControlsKt;

public class AlarmPlaybackControlView extends FrameLayout {

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    /**
     * Lets an owner intercept seeks; returning false tells the view the seek did not happen, so it
     * redraws the current position.
     */
    public interface SeekDispatcher {
        boolean dispatch(ExoPlayer player, int windowIndex, long seekMs);
    }

    /** The {@link SeekDispatcher} that is used by default. */
    public static final SeekDispatcher DEFAULT_SEEK_DISPATCHER =
            (player, windowIndex, seekMs) -> {
                // Seeks straight to the requested window and position and always reports success.
                player.seekTo(windowIndex, seekMs);
                return true;
            };

    private final PlaybackControlBinding binding;

    /**
     * Reused for every window lookup in updateNavigationButtons instead of allocating one per
     * update.
     */
    private final Timeline.Window window;
    /**
     * Both Runnables are created once in the constructor, so removeCallbacks cancels the exact
     * instance posted earlier. A fresh lambda per call would never match.
     */
    private final Runnable updateProgressAction;
    private final Runnable hideAction;

    private final ComponentListener componentListener;

    private ExoPlayer player;
    private SeekDispatcher seekDispatcher;
    private VisibilityListener visibilityListener;

    private OnClickListener nextClickListener;
    private OnClickListener prevClickListener;

    private int rewindIncrementMs;
    private int fastForwardIncrementMs;
    private int showTimeoutMs;

    /**
     * Uptime at which the controls should hide, or the unset value -9223372036854775807 when no
     * hide is pending. It is kept across detach so reattaching can resume the countdown.
     */
    private long hideAtMs;
    /**
     * True while the user drags the seek bar. updateProgress then leaves the position text and bar
     * alone, so the thumb follows the finger.
     */
    private boolean scrubbing;

    private boolean attachedToWindow;

    public AlarmPlaybackControlView(Context context) {
        this(context, null);
    }

    public AlarmPlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlarmPlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateProgressAction = () -> updateProgress();
        hideAction = this::hide;

        // Defaults are a 5 s rewind, a 5 s fast forward and a 3 s auto-hide, each replaced by the
        // matching PlayerControlView attribute when the layout sets it.
        rewindIncrementMs = 5000;
        fastForwardIncrementMs = 5000;
        showTimeoutMs = 3000;
        if (attrs != null) {
            TypedArray a =
                    context.getTheme().obtainStyledAttributes(attrs, styleable.PlayerControlView,
                            0, 0);
            try {
                rewindIncrementMs = a.getInt(styleable.PlayerControlView_rewind_increment, rewindIncrementMs);
                fastForwardIncrementMs = a.getInt(styleable.PlayerControlView_fastforward_increment, fastForwardIncrementMs);
                showTimeoutMs = a.getInt(styleable.PlayerControlView_show_timeout, showTimeoutMs);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }
        }
        window = new Timeline.Window();
        componentListener = new ComponentListener();
        seekDispatcher = DEFAULT_SEEK_DISPATCHER;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToParent true, so the control layout becomes this view's child.
        binding = PlaybackControlBinding.inflate(layoutInflater, this, true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        // Hands componentListener to both setup helpers; it implements the seek bar and click
        // callbacks handled below.
        PlayerControlsKt.setupSeekBar(binding, componentListener);
        PlayerControlsKt.setControlListeners(binding, componentListener);

        if (this.getResources().getConfiguration().orientation == 2) {
            double padNecessary = DisplayUnits.dpToPixels(30);
            binding.container.setPadding(0, 0, 0, (int) padNecessary);
        }
    }

    public void hideButtons() {
        PlayerControlsKt.showNavButtons(binding);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    /**
     * Returns whether the controller is currently visible.
     */
    public boolean isControllerVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the playback controls.
     */
    public void show() {
        // Showing an already visible controller skips the refresh but still reaches scheduleHide,
        // which restarts the countdown.
        if (!isControllerVisible()) {
            setVisibility(View.VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(getVisibility());
            }
            updateAll();
            focusDefaultButton();
        }
        scheduleHide();
    }

    /**
     * Hides the controller.
     */
    public void hide() {
        if (isControllerVisible()) {
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(getVisibility());
            }
            // Stops progress ticks and any pending hide, and resets hideAtMs to the unset value so
            // a later reattach schedules no hide.
            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
            hideAtMs = -9223372036854775807L;
        }
    }

    /**
     * Sets the player to control.
     *
     * @param player the player to control.
     */
    public void setPlayer(ExoPlayer player) {
        // Setting the same player again returns early, so the listener is not added to it a second
        // time.
        if (this.player == player) {
            return;
        }
        // Moves componentListener from the old player to the new one; passing null only detaches.
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(componentListener);
        }
        updateAll();
    }

    /**
     * Sets the {@link VisibilityListener}.
     *
     * @param listener The listener to be notified about visibility changes.
     */
    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    /**
     * Sets the {@link SeekDispatcher}.
     *
     * @param seekDispatcher The {@link SeekDispatcher}, or null to use {@link
     *                       AlarmPlaybackControlView#DEFAULT_SEEK_DISPATCHER}.
     */
    public void setSeekDispatcher(SeekDispatcher seekDispatcher) {
        // Null falls back to the default, so dispatchSeek always has a dispatcher to call.
        this.seekDispatcher = seekDispatcher == null ? DEFAULT_SEEK_DISPATCHER : seekDispatcher;
    }

    /**
     * Sets the rewind increment in milliseconds.
     *
     * @param rewindMs The rewind increment in milliseconds. A non-positive value will cause the
     *                 rewind button to be disabled.
     */
    public void setRewindIncrementMs(int rewindMs) {
        rewindIncrementMs = rewindMs;
        // The buttons change at once only if the view is visible and attached; otherwise the next
        // updateAll applies the new increment.
        updateNavigationButtons();
    }

    /**
     * Sets the fast forward increment in milliseconds.
     *
     * @param fastForwardMs The fast forward increment in milliseconds. A non-positive value will
     *                      cause the fast forward button to be disabled.
     */
    public void setFastForwardIncrementMs(int fastForwardMs) {
        fastForwardIncrementMs = fastForwardMs;
        updateNavigationButtons();
    }

    /**
     * Sets the playback controls timeout. The playback controls are automatically hidden after this
     * duration of time has elapsed without user input.
     *
     * @param showTimeoutMs The duration in milliseconds. A non-positive value will cause the controls
     *                      to remain visible indefinitely.
     */
    public void setShowTimeoutMs(int showTimeoutMs) {
        // A hide already pending keeps its old deadline; the new value is used from the next
        // scheduleHide.
        this.showTimeoutMs = showTimeoutMs;
    }

    /**
     * Sets listeners for the previous and next buttons.
     *
     * @param previousListener The {@link OnClickListener} for previous.
     * @param nextListener     The {@link OnClickListener} for next.
     */
    public void setPrevNextOnClickListeners(
            OnClickListener previousListener, OnClickListener nextListener) {
        this.nextClickListener = nextListener;
        this.prevClickListener = previousListener;
        // With a null listener the matching setter returns early without touching that button.
        setPrevButtonEnabled(prevClickListener != null);
        setNextButtonEnabled(nextClickListener != null);
    }

    public void setClipNumberText(String string) {
        PlayerControlsKt.showText(binding, string);
    }

    public void disableButtons() {
        PlayerControlsKt.hideNavButtons(binding);
    }

    public void enableButtons() {
        PlayerControlsKt.hideText(binding);
    }

    public void setNextButtonEnabled(boolean enabled) {
        // Nothing changes while no next listener is set, whatever enabled says.
        if (nextClickListener == null) {
            return;
        }
        PlayerControlsKt.setNextButton(binding, enabled, nextClickListener);
    }

    public void setPrevButtonEnabled(boolean enabled) {
        if (prevClickListener == null) {
            return;
        }
        PlayerControlsKt.setPrevButton(binding, enabled, prevClickListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        // A pending hide resumes with its remaining time, or happens at once if that time has
        // passed. For example, hideAtMs 10,000 at uptime 9,200 reposts the hide after 800 ms.
        if (hideAtMs != -9223372036854775807L) {
            long delayMs = hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(hideAction, delayMs);
            }
        }
        // Updates were skipped while detached, so everything is refreshed now.
        updateAll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
        // Drops posted callbacks so nothing runs on a detached view; hideAtMs is kept for
        // onAttachedToWindow.
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    private void updateAll() {
        updatePlayPauseButtons();
        updateNavigationButtons();
        updateProgress();
    }

    private void updatePlayPauseButtons() {
        if (!isControllerVisible() || !attachedToWindow) {
            return;
        }

        boolean requestPlayPauseFocus = false;
        // Counts as playing when play-when-ready is set and the state is not 4, so a finished clip
        // shows the play button.
        boolean playing = player != null && player.getPlayWhenReady() && player.getPlaybackState() != 4;
        // If the focused button is the one being hidden, focusDefaultButton is asked to place
        // focus again afterwards.
        if (playing && binding.exoPlay.isFocused()) {
            requestPlayPauseFocus |= true;
        }

        binding.exoPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        if (!playing && binding.exoPause.isFocused()) {
            requestPlayPauseFocus |= true;
        }

        binding.exoPause.setVisibility(playing ? View.VISIBLE : View.GONE);

        if (requestPlayPauseFocus) {
            focusDefaultButton();
        }
    }

    private void updateNavigationButtons() {
        if (!isControllerVisible() || !attachedToWindow) {
            return;
        }
        Timeline timeline = player != null ? player.getCurrentTimeline() : null;
        boolean enableSeeking = false;
        boolean enableRewind = false;

        // Seeking needs a non-empty timeline whose current window is seekable, and rewind and fast
        // forward also need a positive increment. With no player all three stay disabled.
        boolean notTimelineIsEmpty = timeline != null && !timeline.isEmpty();
        if (notTimelineIsEmpty) {
            int windowIndex = player.getCurrentWindowIndex();
            timeline.getWindow(windowIndex, window);
            enableSeeking = window.isSeekable;
            enableRewind = rewindIncrementMs > 0 && enableSeeking;
        }

        boolean enableFastForward = fastForwardIncrementMs > 0 && enableSeeking;
        // Disabled buttons stay visible but are dimmed to 0.3 alpha by setButtonState.
        setButtonState(enableFastForward, binding.exoFfwd);
        setButtonState(enableRewind, binding.exoRew);

        binding.exoProgress.setEnabled(enableSeeking);
    }

    private void updateProgress() {
        if (!isControllerVisible() || !attachedToWindow) {
            return;
        }

        long bufferedPosition;
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();
        binding.exoDuration.setText(formatTime(getContext(), duration));
        // While scrubbing, the position text and primary progress are left to the drag; duration
        // and buffered progress still refresh.
        if (!scrubbing) {
            binding.exoPosition.setText(formatTime(getContext(), position));
        }
        if (!scrubbing) {
            binding.exoProgress.setProgress(progressForPosition(position));
        }
        bufferedPosition = player != null ? player.getBufferedPosition() : 0;
        binding.exoProgress.setSecondaryProgress(progressForPosition(bufferedPosition));

        // Clearing first keeps at most one tick pending, whichever path called updateProgress.
        removeCallbacks(updateProgressAction);
        // A null player counts as state 1, so no tick is posted. In any other state the player is
        // non-null, which the getPlayWhenReady call below relies on.
        int playbackState = player == null ? 1 : player.getPlaybackState();
        if (playbackState != 1 && playbackState != 4) {
            long delayMs;
            if (player.getPlayWhenReady() && playbackState == 3) {
                // When playing in state 3, the next tick lands on the next whole second of
                // position, pushed one more second if it is under 200 ms away. At 12,300 ms the
                // delay is 700 ms; at 12,850 ms it is 150 + 1000 = 1150 ms. Other states poll
                // every 1000 ms.
                delayMs = 1000 - position % 1000;
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                delayMs = 1000;
            }
            postDelayed(updateProgressAction, delayMs);
        }
    }

    private void setButtonState(boolean enabled, View view) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.3f);
        view.setVisibility(View.VISIBLE);
    }

    private final class ComponentListener
            implements Player.EventListener, SeekBar.OnSeekBarChangeListener, OnClickListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // During a touch drag scrubbing is true, so only the position text moves and the seek
            // waits for onStopTrackingTouch. User changes made outside a drag seek right away.
            if (fromUser) {
                long position = positionForProgress(progress);
                binding.exoPosition.setText(formatTime(getContext(), position));
                if (player != null && !scrubbing) {
                    seekToPosition(position);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels auto-hide so the controls stay up during the drag; onStopTrackingTouch
            // schedules it again.
            removeCallbacks(hideAction);
            scrubbing = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            scrubbing = false;
            if (player != null) {
                long position = positionForProgress(seekBar.getProgress());
                seekToPosition(position);
            }
            scheduleHide();
        }

        @Override
        public void onClick(View view) {
            if (binding.exoFfwd == view) {
                fastForward();
            } else if (binding.exoRew == view) {
                rewind();
            } else if (binding.exoPlay == view && player != null) {
                // Pressing play in state 4 first seeks back to 0, restarting the clip.
                if (player.getPlaybackState() == 4) {
                    seekToPosition(0);
                }
                player.setPlayWhenReady(true);
            } else if (binding.exoPause == view && player != null) {
                player.setPlayWhenReady(false);
            }
            // Any click restarts the auto-hide countdown.
            scheduleHide();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            updateNavigationButtons();
            // Runs updateProgress immediately, so the display reflects the change and the tick is
            // rescheduled.
            updateProgressAction.run();
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters params) {
        }

        @Override
        public void onRepeatModeChanged(int value) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateNavigationButtons();
            updateProgressAction.run();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updatePlayPauseButtons();
            updateProgressAction.run();
        }

        @Override
        public void onLoadingChanged(boolean value) {
        }
    }

    private void rewind() {
        if (rewindIncrementMs <= 0) {
            return;
        }
        // Clamped at 0, so 3,000 ms minus a 5,000 ms step seeks to 0.
        player.seekTo(Math.max(player.getCurrentPosition() - rewindIncrementMs, 0));
    }

    private void fastForward() {
        if (fastForwardIncrementMs <= 0 || player.getPlaybackState() == 4) {
            return;
        }
        // Clamped at the duration and skipped in state 4. For example, 58,000 ms plus 5,000 ms in
        // a 60,000 ms clip seeks to 60,000 ms.
        player.seekTo(Math.min(player.getCurrentPosition() + fastForwardIncrementMs, player.getDuration()));
    }

    private void seekToPosition(long position) {
        int windowIndex = player.getCurrentWindowIndex();
        dispatchSeek(windowIndex, position);
    }

    private void dispatchSeek(int windowIndex, long position) {
        if (!seekDispatcher.dispatch(player, windowIndex, position)) {
            // The seek was rejected by the dispatcher. Update our position display to match the current.
            updateProgress();
        }
    }

    private static String formatTime(Context context, long timeMs) {
        StringBuilder stringBuilder = new StringBuilder();
        Formatter stringFormatter = new Formatter(stringBuilder);
        // An unset time is shown as zero.
        if (timeMs == -9223372036854775807L) {
            timeMs = 0;
        }
        // Rounds to the nearest second before splitting, so 1,499 ms is 1 s and 1,500 ms is 2 s.
        // Likewise 3,599,600 ms becomes 3,600 s, which is 1 hour, 0 minutes and 0 seconds and
        // selects the format with hours.
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        String formatted;

        if (hours > 0) {
            formatted = stringFormatter.format(context.getString(string.exoplayer_playback_time_with_hours), hours, minutes, seconds).toString();
        } else {
            formatted = stringFormatter.format(context.getString(string.exoplayer_playback_time), minutes, seconds).toString();
        }

        return formatted;
    }

    private void scheduleHide() {
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            // Stores the absolute hide time even when detached, so onAttachedToWindow can post the
            // remaining delay. A non-positive timeout clears it and keeps the controls up.
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (attachedToWindow) {
                postDelayed(hideAction, showTimeoutMs);
            }
        } else {
            hideAtMs = -9223372036854775807L;
        }
    }

    /**
     * Treats progress as thousandths of the duration, so progress 250 of a 60,000 ms clip is
     * 15,000 ms; an unset duration maps to 0.
     */
    private long positionForProgress(int progress) {
        long duration = player == null ? -9223372036854775807L : player.getDuration();
        if (duration == -9223372036854775807L) {
            return 0;
        }
        return (duration * progress) / 1000L;
    }

    private int progressForPosition(long position) {
        long duration = player == null ? -9223372036854775807L : player.getDuration();
        // Inverse of positionForProgress, guarding unset and zero durations before dividing:
        // 15,000 ms of 60,000 ms gives 250.
        if (duration == -9223372036854775807L || duration == 0) {
            return 0;
        }
        return (int) ((position * 1000L) / duration);
    }

    private void focusDefaultButton() {
        // Chooses by play-when-ready alone, not by the playback state.
        if (player != null && player.getPlayWhenReady()) {
            binding.exoPause.requestFocus();
        } else {
            binding.exoPlay.requestFocus();
        }
    }
}
