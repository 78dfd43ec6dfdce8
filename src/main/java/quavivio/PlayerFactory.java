/*
 * Builds daily-summary players: one that uses Lottie only, or one that pairs Lottie with a shared,
 * muted SimpleExoPlayer rendering into a TextureView. init must run before the ExoPlayer variant
 * can be built; it creates the player and a DefaultDataSourceFactory with an app user agent. Each
 * createExoPlayer call points the single ExoPlayer at the new view and its aspect-ratio listener,
 * and release frees it.
 */
package quavivio;

import android.content.Context;
import android.view.TextureView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

/**
 * Inject a SimpleExoPlayer to serve the view. Also hosts the Data source factory.
 */
public class PlayerFactory {

    private SimpleExoPlayer exoPlayer;
    private VideoListener listener;
    private DefaultDataSourceFactory dataSourceFactory;

    private static class AspectRatioListener implements VideoListener {

        private final AspectRatioFrameLayout layout;

        AspectRatioListener(AspectRatioFrameLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onVideoSizeChanged(int width, int height,
                                               int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // A zero height would mean dividing by zero, so a square ratio is used instead.
            if (height == 0) {
                layout.setAspectRatio(1);
            } else {
                // The pixel ratio corrects for non-square pixels: 1920x1080 with pixel ratio 1.0
                // gives about 1.78.
                float mRatio = (width * pixelWidthHeightRatio) / height;
                layout.setAspectRatio(mRatio);
            }
        }

        @Override
        public void onRenderedFirstFrame() {}
    }

    public DailySummaryPlayer createLottieOnly(DailySummaryPlayerCallback callback, LottieAnimationView lottie) {
        return new DailySummaryLottiePlayer(callback, lottie);
    }

    public DailySummaryPlayer createExoPlayer(DailySummaryPlayerCallback callback, LottieAnimationView lottieView, TextureView textureView) {

        if (exoPlayer == null) {
            throw new IllegalStateException("init(Context) not called");
        }

        // Removing the previous listener leaves only the newest layout receiving size changes.
        if (listener != null) {
            exoPlayer.removeVideoListener(listener);
        }
        // The TextureView's parent must be an AspectRatioFrameLayout, otherwise the cast throws
        // ClassCastException.
        listener = new AspectRatioListener((AspectRatioFrameLayout) textureView.getParent());
        exoPlayer.addVideoListener(listener);
        exoPlayer.setVideoTextureView(textureView);
        return new LottieCuePlayer(callback, exoPlayer, dataSourceFactory, lottieView);
    }

    public PlayerFactory init(Context context) {
        exoPlayer = new SimpleExoPlayer.Builder(context).build();
        // Volume 0 keeps the video silent.
        exoPlayer.setVolume(0f);
        String value = "com.example.app.dailysummary";
        String userAgent = Util.getUserAgent(context, value);
        dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        return this;
    }

    public void release() {
        if (exoPlayer != null) {
            // The player is released, but the fields keep their values afterwards.
            exoPlayer.removeVideoListener(listener);
            exoPlayer.release();
        }
    }

}
