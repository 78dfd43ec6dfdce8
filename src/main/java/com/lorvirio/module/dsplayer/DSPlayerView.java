package com.lorvirio.module.dsplayer;

import android.content.Context;
import android.content.res.Resources;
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
import com.lorvirio.module.dsplayer.delegate.PlayerDelegate;
import com.lorvirio.module.dsplayer.delegate.PlayerDelegateFactory;
import com.lorvirio.module.dsplayer.delegate.PlayerViewListener;
import com.lorvirio.module.dsplayer.model.PlaylistEvent;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener;
import app.devicestatus.ErrorListener;
import com.lorvirio.module.dsplayer.listeners.PlayerListener;

import java.lang.ref.WeakReference;

/**
 *
 * {@code DSPlayerView} is a {@link FrameLayout} that allows controlling the players logic
 * and allows the user to listen to player events.
 *
 */
public class DSPlayerView extends FrameLayout implements View.OnClickListener, PlayerViewListener {
    /**
     * Tag prefixed with "DS_" so this class's log lines group with the module's other tags.
     */
    private static final String TAG = "DS_" + DSPlayerView.class.getSimpleName();

    private PlayerDelegate playerDelegate;
    private PlayerDelegateFactory delegateFactory;

    private ImageView playStateImage;
    private TextureView videoView;
    private TextureView alternateVideoView;
    private TextureView currentVideoView;
    private LottieAnimationView animView;
    private LottieAnimationView loadingAnimation;
    PlaylistEvent currentEvent;
    PlayerListener playerListener;
    ErrorListener errorListener;
    private Handler handler;
    private DelayedStateRunnable delayedStateRunnable;

    /**
     * Holds the view only weakly, so a posted but not yet run callback does not keep a detached
     * view alive. If the view has been collected, the callback does nothing.
     */
    private static class DelayedStateRunnable implements Runnable {
        private WeakReference<DSPlayerView> viewRef;

        private DelayedStateRunnable(DSPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            DSPlayerView view = viewRef.get();
            if (view != null) {
                // Shows the loading overlay for whatever event is current when the delay expires,
                // not the event that was current when it was posted.
                view.setLoadingState(view.getCurrentEvent(), true);
            }
        }
    }

    /**
     * -1 means "no icon configured". showPlayStateIcon hides the image instead of animating when
     * it receives -1.
     */
    private int playIconRes = -1;
    private int pauseIconRes = -1;

    // Initialization methods
    /**
     * A functional constructor to ensure all {@code View's} members not be null
     * @param attrs attributes in the XML file passed to this view
     */
    private void init(AttributeSet attrs) {
        View mainView = inflate(getContext(), R.layout.dsplayer_view, this);
        delayedStateRunnable = new DelayedStateRunnable(this);
        handler = new Handler();
        animView = mainView.findViewById(R.id.animView);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        videoView = mainView.findViewById(R.id.videoView);
        // Playback alternates between the two texture views. The outgoing one fades out while the
        // incoming one loads a new video.
        currentVideoView = videoView;
        alternateVideoView = findViewById(R.id.videoView2);
        playStateImage = findViewById(R.id.playStateImage);

        // With no XML attributes there are no icons, and GONE is permanent: showPlayStateIcon
        // returns early whenever the image is GONE.
        if (attrs == null) {
            playStateImage.setVisibility(GONE);
            playIconRes = -1;
            pauseIconRes = -1;
        } else {
            Resources.Theme theme = getContext().getTheme();
            TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.DSPlayerView, 0, 0);

            try {
                playIconRes = ta.getResourceId(R.styleable.DSPlayerView_playIcon, -1);
                pauseIconRes = ta.getResourceId(R.styleable.DSPlayerView_pauseIcon, -1);
                // The image is only removed when both icons are missing. If only one is set, the
                // other's -1 just keeps the image INVISIBLE on that tap.
                if (pauseIconRes == -1 && playIconRes == -1) {
                    playStateImage.setVisibility(GONE);
                } else {
                    int iconSize;
                    // One dimension is applied to both width and height, so the icon is always
                    // square.
                    iconSize = ta.getDimensionPixelSize(R.styleable.DSPlayerView_playPauseIconDimen,
                            getResources().getDimensionPixelSize(R.dimen.defaultPlayPauseIconDimen));
                    playStateImage.getLayoutParams().width = iconSize;
                    playStateImage.getLayoutParams().height = iconSize;

                    int iconColor;
                    iconColor = ta.getColor(R.styleable.DSPlayerView_playPauseIconTint, getResources().getColor(R.color.defaultPlayPauseIconColor));
                    playStateImage.setColorFilter(iconColor);
                }
            } finally {
                // The TypedArray is recycled in finally so it is returned even if reading an
                // attribute throws.
                ta.recycle();
            }
        }
        // Taps toggle play and pause. onPlaybackEnd clears this listener and onPlaybackStart sets
        // it again.
        setOnClickListener(this);
    }

    /**
     * In both states the current video surface stays INVISIBLE. Only fadeIn in onPlaybackStart
     * shows it again.
     */
    private void setLoadingState(PlaylistEvent event, boolean isLoading) {
        if (isLoading) {
            loadingAnimation.setProgress(0);
            loadingAnimation.playAnimation();
            currentVideoView.setVisibility(INVISIBLE);
            animView.setVisibility(INVISIBLE);
            loadingAnimation.setVisibility(VISIBLE);
        } else {
            loadingAnimation.cancelAnimation();
            loadingAnimation.setVisibility(INVISIBLE);
            animView.setVisibility(VISIBLE);
            currentVideoView.setVisibility(INVISIBLE);
        }
    }

    private PlaylistEvent getCurrentEvent() {
        return currentEvent;
    }

    //region Lifecycle Methods
    /**
     * Releases the current {@link PlayerDelegateFactory}, if any, and creates a new one.
     */
    void recreateDelegateFactory() {
        // The old factory is released before it is replaced. The field is only reassigned after
        // the new factory has been initialised with the application context.
        if (getPlayerDelegateFactory() != null) {
            getPlayerDelegateFactory().release();
        }

        PlayerDelegateFactory tempFactoryBp = new PlayerDelegateFactory();
        tempFactoryBp.initialize(getContext().getApplicationContext());
        this.delegateFactory = tempFactoryBp;
    }

    /**
     * Creates a {@code PlayerDelegate} instance and loads the given {@link PlaylistEvent} into it.
     *
     * @param event the {@link PlaylistEvent} to load
     */
    void play(PlaylistEvent event) {
        // Ensure previous delegate is cleaned up, if not already destroyed
        if (getPlayerDelegate() != null) {
            // The previous delegate is released before a new one is created. Precondition: event
            // is non-null, because its sources are read below.
            getPlayerDelegate().release();
            playerDelegate = null;
        }

        currentEvent = event;
        // Fades out the surface that showed the previous event. This must run before
        // currentVideoView is swapped below.
        fadeOut(currentVideoView);
        // Cancels a loading overlay still pending from an earlier prepare().
        handler.removeCallbacks(delayedStateRunnable);

        // A non-empty video source takes precedence. An event with both sources plays as video.
        if (!TextUtils.isEmpty(event.getVideoSource())) {
            // Switches to the other texture view, so the new video never renders into the surface
            // that is still fading out.
            currentVideoView = currentVideoView.equals(videoView) ? alternateVideoView : videoView;
            playerDelegate = delegateFactory.createVideoDelegate(this, animView, currentVideoView);
        } else if (event.getAnimationSource() != null) {
            playerDelegate = delegateFactory.createAnimationDelegate(this, animView);
        } else {
            // With neither source, the error is reported and no delegate is created for this
            // event.
            onError(DSErrorListener.ErrorCode.PLAYLIST_PARSE_ERROR);
            return;
        }

        // Clears any loading overlay before the new delegate starts loading.
        setLoadingState(currentEvent, false);
        getPlayerDelegate().load(event);
    }

    /**
     * Resumes the {@code PlayerDelegate} instance, if not {@code null}.
     */
    void resume() {
        // Unlike pause() and stop(), this reports no error when there is no delegate.
        if (getPlayerDelegate() != null) {
            getPlayerDelegate().play();
        }
    }

    /**
     * Releases all references to {@code PlayerDelegate} instance and its observers,
     * if not {@code null}.
     */
    void release() {
        // Cancelled first so the loading overlay cannot appear after release.
        handler.removeCallbacks(delayedStateRunnable);
        // Ensure previous delegate is cleaned up
        if (getPlayerDelegate() != null) {
            getPlayerDelegate().release();
            playerDelegate = null;
        }

        // Precondition: recreateDelegateFactory() has run at least once, otherwise this
        // dereferences null.
        getPlayerDelegateFactory().release();
        // Listeners are dropped so no callbacks reach them after release.
        errorListener = null;
        playerListener = null;
    }

    /**
     * Prepares the {@code PlayerDelegate} instance to play the loaded event,
     * if not {@code null}.
     */
    void prepare() {
        //  Only shows the loading animation if the event
        //  takes a certain amount of time to load
        handler.postDelayed(delayedStateRunnable, 500);

        if (getPlayerDelegate() != null) {
            getPlayerDelegate().prepare();
        } else {
            onError(DSErrorListener.ErrorCode.INVALID_OPERATION);
        }
    }

    /**
     * Loads a {@link PlaylistEvent} and starts the {@code PlayerDelegate} instance playing it,
     * if not {@code null}.
     *
     * @param event the {@link PlaylistEvent} to play
     */
    void playAndPrepare(PlaylistEvent event) {
        // Order matters: play() creates and loads the delegate that prepare() then uses.
        play(event);
        prepare();
    }

    /**
     * Pauses the {@code PlayerDelegate} instance, if not {@code null}.
     */
    void pause() {
        handler.removeCallbacks(delayedStateRunnable);

        if (getPlayerDelegate() != null) {
            getPlayerDelegate().pause();
        } else {
            onError(DSErrorListener.ErrorCode.INVALID_OPERATION);
        }
    }

    /**
     * Stops the {@code PlayerDelegate} instance, if not {@code null}.
     */
    public void stop() {
        handler.removeCallbacks(delayedStateRunnable);

        if (getPlayerDelegate() != null) {
            getPlayerDelegate().stop();
        } else {
            onError(DSErrorListener.ErrorCode.INVALID_OPERATION);
        }
    }

    /**
     * Checks the state of the {@code PlayerDelegate} instance,
     * if not {@code null}.
     *
     * @return the player playback state
     */
    boolean isPlaying() {
        // False when there is no delegate, so a tap in that state takes the resume branch.
        return getPlayerDelegate() != null && getPlayerDelegate().isPlaying();
    }
    //endregion

    //region Utility Methods
    void showPlayStateIcon(int res) {
        // GONE marks the icon as disabled for this view, so it is never shown.
        if (playStateImage.getVisibility() == GONE) {
            return;
        }
        if (res != -1) {
            playStateImage.setImageResource(res);
            playStateImage.setVisibility(VISIBLE);
            // Alpha is reset on every call, so a repeated tap restarts the fade from fully opaque.
            playStateImage.setAlpha(1f);
            // The icon stays opaque for 500 ms, then fades over 1000 ms. It ends INVISIBLE rather
            // than GONE, so later taps can still show it.
            playStateImage.animate()
                    .alpha(0f)
                    .setDuration(1000)
                    .setStartDelay(500)
                    .setInterpolator(new DecelerateInterpolator())
                    .withLayer()
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            playStateImage.setVisibility(INVISIBLE);
                        }
                    }).start();
        } else {
            playStateImage.setVisibility(INVISIBLE);
        }
    }

    void fadeOut(final TextureView view) {
        view.setAlpha(1f);
        // A ViewPropertyAnimator starts on its own on the next frame, so no start() call is needed
        // here.
        view.animate()
                .alpha(0f)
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

    void fadeIn(final TextureView view) {
        // Alpha is zeroed before the view becomes visible in the start action, so the surface
        // never flashes at full opacity.
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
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
     * Returns an instance of a {@link PlayerDelegate} for the current player instance.
     * @return the {@link PlayerDelegate} for the video player corresponding to this {@code DSPlayerView}.
     */
    PlayerDelegate getPlayerDelegate() {
        return playerDelegate;
    }

    /**
     * Returns the instance of the {@link PlayerDelegateFactory} used to create the {@link PlayerDelegate} instances.
     * @return the {@link PlayerDelegateFactory} instance of a certain {@code PlayerDelegate}
     */
    PlayerDelegateFactory getPlayerDelegateFactory() {
        return delegateFactory;
    }
    //endregion

    //region PlayerViewListener
    @Override
    public void onProgress(float progress) {
        // Repeated progress values are dropped. Because lastProgress starts at 0, an initial
        // report of 0 is never forwarded. lastProgress only advances while a listener is set, and
        // currentEvent must be non-null by then.
        boolean shouldSendEvent = (playerListener != null) & (progress != lastProgress);
        if (shouldSendEvent) {
            lastProgress = progress;
            currentEvent.setProgress(progress);
            playerListener.onEventProgressUpdate(progress);
        }
    }

    @Override
    public void onPlaybackStart() {
        // Playback has started, so the pending loading overlay is no longer needed.
        handler.removeCallbacks(delayedStateRunnable);
        setLoadingState(currentEvent, false);
        // Restores tap handling that onPlaybackEnd removed.
        setOnClickListener(this);

        // Only video events fade in a texture view. Animation events use animView, which
        // setLoadingState(false) has already made visible.
        if (!TextUtils.isEmpty(currentEvent.getVideoSource())) {
            fadeIn(currentVideoView);
        }

        if (playerListener != null) {
            playerListener.onEventPlaybackStarted();
        }
    }

    @Override
    public void onPlaybackEnd() {
        // Taps do nothing between the end of one event and the start of the next.
        setOnClickListener(null);

        if (playerListener != null) {
            playerListener.onEventPlaybackEnded();
        }
    }

    @Override
    public void onError(DSErrorListener.ErrorCode errorCode) {
        // Errors are dropped silently when no listener is set.
        if (errorListener != null) {
            errorListener.onError(errorCode);
        }
    }
    //endregion

    //region Event Listeners
    private float lastProgress = 0f;

    @Override
    public void onClick(View v) {
        // The listener hears about the toggle before the icon animates and the delegate changes
        // state.
        if (isPlaying()) {
            if (playerListener != null) playerListener.onPause();
            showPlayStateIcon(pauseIconRes);
            pause();
        } else {
            if (playerListener != null) playerListener.onStart();
            showPlayStateIcon(playIconRes);
            resume();
        }
    }

    void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }
    //endregion

    //region Constructor
    public DSPlayerView(Context context) {
        // super() must run before init(), which inflates children into this layout.
        super(context);
        init(null);
    }

    public DSPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DSPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    //endregion
}
