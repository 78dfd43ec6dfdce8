/*
 * Drives a player delegate for one DsEvent at a time and switches which layer is visible: one of
 * two video surfaces, a Lottie view or a loading animation. playEvent picks a delegate from the
 * factory based on what the event carries, and the delegate reports back through onPlaybackStart,
 * onPlaybackEnd, onProgress and onError, which forward to the listeners. A task posted 500 ms
 * ahead on the handler shows the loading animation unless onPlaybackStart, a pause, a stop, a new
 * event or release removes it first. createPlayerDelegateFactory must run before release, and
 * before playEvent gets an event with a source or composition, because both use the factory
 * without a null check.
 */
package com.lorvirio.alarmmobile.dailysummary;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorCodeListener;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener;

import java.lang.ref.WeakReference;

import quavivio.DailySummaryPlayer;
import quavivio.PlayerFactory;
import quavivio.DailySummaryPlayerCallback;
import app.model5.DsEvent;
import app.playback.listener.PlaybackListener;

/**
 * Plays one DsEvent at a time on one of two TextureViews or a Lottie view. Player callbacks
 * go to playerListener and error codes to errorListener. A tap toggles between pause and resume.
 */
public class DSPlayerView extends FrameLayout implements DailySummaryPlayerCallback, View.OnClickListener {

    private static final String TAG = "DS_"
            + DSPlayerView.class.getSimpleName();

    /**
     * Set by playEvent and read later by onPlaybackStart, onProgress and the refresh task, so
     * those callbacks always refer to the most recently started event.
     */
    DsEvent currentEvent;

    PlaybackListener playerListener;

    DSErrorCodeListener errorListener;

    /**
     * A value of -1 means no icon was configured, and showPlayStateIcon then only hides the image.
     */
    private int playIconRes = -1, pauseIconRes = -1;

    /**
     * Always points at either videoView or videoView2, and playEvent flips it each time it gets an
     * event with a video source.
     */
    private TextureView currentVideoView;

    private TextureView videoView;

    private TextureView videoView2;

    private View backgroundView;

    private ImageView playStateImage;

    private LottieAnimationView animView;
    private LottieAnimationView loadingAnimView;

    private DailySummaryPlayer playerDelegate;

    private PlayerFactory playerDelegateFactory;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so the
     * refresh task runs on that thread.
     */
    private Handler handler;

    /**
     * Last value forwarded by onProgress, used to drop repeats; playEvent does not reset it, so it
     * carries over from one event to the next.
     */
    private float lastProgress = 0.0f;

    /**
     * A single instance is reused so that handler.removeCallbacks can cancel every pending post of
     * it.
     */
    private PlayerRefreshTask progressRefreshTask;

    public DSPlayerView(Context context) {
        super(context);

        initView(null);
    }

    public DSPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public DSPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    // Shows the loading animation when playback has not started in time.
    private static class PlayerRefreshTask implements Runnable {

        /**
         * A weak reference lets the view be collected while a delayed post is still queued, and
         * run then does nothing.
         */
        private final WeakReference<DSPlayerView> viewRef;

        private PlayerRefreshTask(DSPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            final DSPlayerView view = viewRef.get();
            if (view != null) {
                // Passing true shows the loading animation and hides the video and Lottie views.
                updateState(view, getCurrentEventOf(view), true);
            }
        }
    }

    private DsEvent getCurrentEvent() {
        return currentEvent;
    }

    private void initView(AttributeSet attrs) {
        // Inflates the layout into this view, so the findViewById calls below on this and on root
        // search the same tree.
        final View root = inflate(getContext(), LayoutResources.dsplayer_view, this);

        // Created before any scheduling method can post it, since each of them uses this field
        // directly.
        progressRefreshTask = new PlayerRefreshTask(this);

        handler = new Handler();

        animView = root.findViewById(IdResources.animView);
        loadingAnimView = findViewById(IdResources.loadingAnimation);

        // The first surface starts as current, so the first video event in playEvent switches to
        // videoView2.
        currentVideoView = root.findViewById(IdResources.videoView);
        videoView = currentVideoView;
        videoView2 = findViewById(IdResources.videoView2);
        playStateImage = findViewById(IdResources.playStateImage);
        backgroundView = findViewById(IdResources.backgroundView);

        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, StyleableResources.DSPlayerView, 0, 0);
            try {
                playIconRes = a.getResourceId(StyleableResources.DSPlayerView_playIcon, -1);
                pauseIconRes = a.getResourceId(StyleableResources.DSPlayerView_pauseIcon, -1);

                // Setting either icon turns the icon feature on; the size and tint fall back to
                // the module's default dimension and color resources.
                if (pauseIconRes != -1 || playIconRes != -1) {
                    final int dimen = a.getDimensionPixelSize(StyleableResources.DSPlayerView_playPauseIconDimen,
                            getResources().getDimensionPixelSize(DimenResources.defaultPlayPauseIconDimen));
                    final int tint = a.getColor(StyleableResources.DSPlayerView_playPauseIconTint,
                            androidx.core.content.ContextCompat.getColor(getContext(), ColorResources.defaultPlayPauseIconColor));

                    playStateImage.getLayoutParams().width = dimen;
                    playStateImage.getLayoutParams().height = dimen;
                    playStateImage.setColorFilter(tint);
                } else {
                    // GONE, unlike INVISIBLE, marks the icon as disabled for good, because
                    // showPlayStateIcon returns early when it sees GONE.
                    playStateImage.setVisibility(GONE);
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if a lookup throws.
                a.recycle();
            }
        } else {
            // Without XML attributes there are no icons, so tap feedback is switched off.
            playStateImage.setVisibility(GONE);
            playIconRes = -1;
            pauseIconRes = -1;
        }

        // Taps toggle playback from the start; onPlaybackEnd removes this listener and
        // onPlaybackStart restores it.
        setOnClickListener(this);
    }

    /**
     * Static accessors that let the nested task and anonymous runnables reach private state
     * through a view reference.
     */
    static DsEvent getCurrentEventOf(DSPlayerView view) {
        return view.getCurrentEvent();
    }

    static ImageView getPlayStateImage(DSPlayerView view) {
        return view.playStateImage;
    }

    static void updateState(DSPlayerView view, DsEvent event, boolean buffering) {
        view.updateVisibility(event, buffering);
    }

    /**
     * Shows the given icon fully opaque, waits 500 ms, then fades it out over 1000 ms.
     */
    void showPlayStateIcon(final int which) {
        // Returns early when icons are disabled in initView.
        if (playStateImage.getVisibility() == GONE) {
            return;
        }

        if (which != -1) {
            playStateImage.setImageResource(which);
            playStateImage.setVisibility(VISIBLE);
            playStateImage.setAlpha(1.0f);
            playStateImage.animate()
                    .alpha(0.0f)
                    .setDuration(1000)
                    .setStartDelay(500)
                    .setInterpolator(new DecelerateInterpolator())
                    .withLayer()
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Ends as INVISIBLE rather than GONE so later calls still pass the
                            // early-return check.
                            getPlayStateImage(DSPlayerView.this).setVisibility(INVISIBLE);
                        }
                    })
                    .start();
        } else {
            playStateImage.setVisibility(INVISIBLE);
        }
    }

    /**
     * Both branches hide the current video surface; it only becomes visible through fadeIn in
     * onPlaybackStart, once frames are flowing.
     */
    private void updateVisibility(DsEvent event, boolean buffering) {
        if (buffering) {
            // Rewinds to frame zero so each buffering period starts the spinner from the
            // beginning.
            loadingAnimView.setProgress(0.0f);
            loadingAnimView.playAnimation();
            currentVideoView.setVisibility(View.INVISIBLE);
            animView.setVisibility(View.INVISIBLE);

            loadingAnimView.setVisibility(View.VISIBLE);
        } else {
            loadingAnimView.cancelAnimation();
            loadingAnimView.setVisibility(View.INVISIBLE);

            animView.setVisibility(View.VISIBLE);
            currentVideoView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stops and drops any previous delegate first, so at most one delegate is alive at any time.
     */
    void playEvent(DsEvent e) {
        if (getPlayerDelegate() != null) {
            getPlayerDelegate().stop2();
            playerDelegate = null;
        }

        currentEvent = e;
        // Fades the surface that was current before the swap below, so the outgoing video dims
        // while the next one is prepared.
        fadeOut(currentVideoView);
        // Cancels a buffering timeout left over from the previous event.
        handler.removeCallbacks(progressRefreshTask);

        // TextUtils.isEmpty treats null and "" alike, so an event with no source goes on to the
        // composition check.
        if (!TextUtils.isEmpty(e.getSource())) {
            // Alternate between the two texture views so the previous one can fade out.
            final TextureView nextVideoView =
                    currentVideoView.equals(videoView) ? videoView2 : videoView;

            currentVideoView = nextVideoView;

            playerDelegate = playerDelegateFactory.createExoPlayer(this, animView, nextVideoView);
        } else if (e.getComposition() != null) {
            // A Lottie-only delegate gets no video surface, so nothing is drawn on either
            // TextureView.
            playerDelegate = playerDelegateFactory.createLottieOnly(this, animView);
        } else {
            // An event with neither a source nor a composition leaves playerDelegate null, so
            // later pause, stop and skip calls report INVALID_OPERATION.
            onError(DSErrorListener.ErrorCode.PLAYLIST_PARSE_ERROR);
            return;
        }

        // Hides any loading animation and shows the Lottie layer before the delegate starts.
        updateVisibility(currentEvent, false);

        getPlayerDelegate().onEvent(e);
    }

    @Override
    public void onError(DSErrorListener.ErrorCode err) {
        if (errorListener != null) {
            errorListener.onError(err);
        }
    }

    @Override
    public void onPlaybackStart() {
        // Playback began, so the pending buffering timeout is removed before it can show the
        // spinner.
        handler.removeCallbacks(progressRefreshTask);

        updateVisibility(currentEvent, false);
        // Restores tap handling, which onPlaybackEnd removed.
        setOnClickListener(this);
        // Only video events fade in the background and the current surface; Lottie-only events
        // fade the background out.
        if (!TextUtils.isEmpty(currentEvent.getSource())) {
            fadeIn(backgroundView);
            fadeIn(currentVideoView);
        } else {
            fadeOut(backgroundView);
        }

        if (playerListener != null) {
            playerListener.onEventPlaybackStarted();
        }
    }

    @Override
    public void onPlaybackEnd() {
        // Removing the click listener stops a tap after the end from trying to resume a finished
        // event.
        setOnClickListener(null);
        if (playerListener != null) {
            playerListener.onEventPlaybackEnded();
        }
    }

    /**
     * Removes any pending post first, so only one timeout is queued and it restarts from 500 ms.
     */
    void scheduleProgressUpdate() {
        handler.removeCallbacks(progressRefreshTask);
        handler.postDelayed(progressRefreshTask, 500);
    }

    /**
     * Does nothing if the view is already VISIBLE; otherwise it starts at alpha 0 and turns
     * VISIBLE when the 500 ms animation starts.
     */
    void fadeIn(final View view) {
        if (view.getVisibility() == VISIBLE) {
            return;
        }

        view.setAlpha(0.0f);
        view.animate()
                .alpha(1.0f)
                .setInterpolator(new LinearInterpolator())
                .setDuration(500)
                .withLayer()
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(VISIBLE);
                    }
                });
    }

    /**
     * Does nothing if the view is already INVISIBLE; otherwise it fades from alpha 1 to 0 over 500
     * ms and turns INVISIBLE at the end.
     */
    void fadeOut(final View view) {
        if (view.getVisibility() == INVISIBLE) {
            return;
        }

        view.setAlpha(1.0f);
        view.animate()
                .alpha(0.0f)
                .setInterpolator(new LinearInterpolator())
                .setDuration(500)
                .withLayer()
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(INVISIBLE);
                    }
                });
    }

    DailySummaryPlayer getPlayerDelegate() {
        return playerDelegate;
    }

    PlayerFactory getPlayerDelegateFactory() {
        return playerDelegateFactory;
    }

    /**
     * Releases the old factory before replacing it, so calling this again does not leave a second
     * factory running.
     */
    void createPlayerDelegateFactory() {
        if (getPlayerDelegateFactory() != null) {
            getPlayerDelegateFactory().release();
        }

        playerDelegateFactory = new PlayerFactory().init(getContext());
    }

    /**
     * Reports false while no delegate exists, so a tap then takes the resume branch, which does
     * nothing without a delegate.
     */
    boolean isPlaying() {
        return getPlayerDelegate() != null && getPlayerDelegate().isPlaying();
    }

    /**
     * Traced with an event lacking both source and composition: playEvent reports
     * PLAYLIST_PARSE_ERROR, then startProgressUpdates posts the timeout and reports
     * INVALID_OPERATION.
     */
    void playAndStart(DsEvent currentEvent) {
        playEvent(currentEvent);
        startProgressUpdates();
    }

    void pausePlayback() {
        // Removes the timeout so the loading animation does not appear over paused content.
        handler.removeCallbacks(progressRefreshTask);
        if (getPlayerDelegate() != null) {
            getPlayerDelegate().pause3();
        } else {
            onError(DSErrorListener.ErrorCode.INVALID_OPERATION);
        }
    }

    /**
     * With no delegate this silently does nothing, unlike pause and stop, and it posts no
     * buffering timeout.
     */
    void resumePlayback() {
        if (getPlayerDelegate() != null) {
            getPlayerDelegate().play3();
        }
    }

    /**
     * Posts the buffering timeout without removing earlier posts; the next removeCallbacks call
     * clears every one of them.
     */
    void startProgressUpdates() {
        handler.postDelayed(progressRefreshTask, 500);
        if (getPlayerDelegate() != null) {
            getPlayerDelegate().skip();
        } else {
            onError(DSErrorListener.ErrorCode.INVALID_OPERATION);
        }
    }

    /**
     * Clears both listeners after stopping, so callbacks that arrive late from the delegate are no
     * longer forwarded.
     */
    void release() {
        handler.removeCallbacks(progressRefreshTask);
        if (getPlayerDelegate() != null) {
            getPlayerDelegate().stop2();
            playerDelegate = null;
        }

        // Uses the factory without a null check, so createPlayerDelegateFactory must have run
        // first.
        getPlayerDelegateFactory().release();
        errorListener = null;
        playerListener = null;
    }

    void setPlayerListener(PlaybackListener playerListener) {
        this.playerListener = playerListener;
    }

    void setErrorListener(DSErrorCodeListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Rewinds but keeps the delegate, so a later resumePlayback can restart it.
     */
    public void stop() {
        handler.removeCallbacks(progressRefreshTask);
        if (getPlayerDelegate() != null) {
            getPlayerDelegate().rewind();
        } else {
            onError(DSErrorListener.ErrorCode.INVALID_OPERATION);
        }
    }

    /**
     * Toggles based on the delegate's own playing state, notifies the listener before acting, and
     * shows the matching icon.
     */
    @Override
    public void onClick(View v) {
        if (isPlaying()) {
            if (playerListener != null) {
                playerListener.onPause();
            }
            showPlayStateIcon(pauseIconRes);
            pausePlayback();
        } else {
            if (playerListener != null) {
                playerListener.onStart();
            }
            showPlayStateIcon(playIconRes);
            resumePlayback();
        }
    }

    @Override
    public void onProgress(float progress) {
        // The non-short-circuit & evaluates both operands; a value equal to the last one, such as
        // a second 0.5, is dropped.
        if ((playerListener != null) & (progress != lastProgress)) {
            lastProgress = progress;
            // Stores the progress on the event, so whatever reads its scale sees the live
            // position.
            currentEvent.setScale(progress);
            playerListener.onEventProgressUpdate(progress);
        }
    }
}
