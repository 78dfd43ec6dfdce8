/*
 * Drives a LottieAnimationView for daily-summary events and reports playback to a
 * DailySummaryPlayerCallback. cue stores an event's composition, seeks to its scale and registers
 * this object as animator and update listener. play later applies the stored composition and
 * starts from the beginning. The view's callbacks become start, percentage progress and end
 * notifications; clear unhooks the listeners and drops the callback.
 */
package quavivio;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener;

import app.model5.DsEvent;

class LottiePlayer implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    private final static String TAG = "DS_" + LottiePlayer.class.getSimpleName();
    private final LottieAnimationView view;
    private LottieComposition composition;
    private DailySummaryPlayerCallback listener;

    LottiePlayer(LottieAnimationView view) {
        this.view = view;
    }

    static LottieAnimationView getView(LottiePlayer player) {
        return player.view;
    }

    public void clear() {
        Log.w(TAG, "QuaviVio#clear()");
        view.removeAnimatorListener(this);
        view.removeUpdateListener(this);
        view.pauseAnimation();
        listener = null;
    }

    public void cue(DsEvent s) {
        Log.d(TAG, "QuaviVio#cueEvent(" + s + ")");
        final LottieComposition comp = s.getComposition();
        if (comp != null) {
            prepareComposition(comp);
            // Scale is a percentage: a scale of 50 seeks to progress 0.5.
            view.setProgress(s.getScale() / 100f);
            view.addAnimatorListener(this);
            view.addAnimatorUpdateListener(this);
        } else {
            // An event without a composition stops any running animation.
            view.cancelAnimation();
        }
    }

    public boolean isAnimating() {
        return view.isAnimating();
    }

    public void pause() {
        Log.d(TAG, "QuaviVio#pause()");
        view.pauseAnimation();
    }

    public void play() {
        Log.d(TAG, "QuaviVio#play()");
        if (composition != null) {
            view.setComposition(composition);
        }
        // Always restarts from the beginning, unlike resume.
        view.setProgress(0f);
        // Posting defers playAnimation to the view's message queue, so it runs after the
        // composition and progress changes above.
        view.post(new Runnable() {
            @Override
            public void run() {
                getView(LottiePlayer.this).playAnimation();
            }
        });
    }

    void prepareComposition(LottieComposition composition) {
        Log.d(TAG, "QuaviVio#prepareComposition()");
        if (composition != null) {
            this.composition = composition;
        } else {
            // A null composition leaves the field unchanged and is reported as ERROR_PLAYING if a
            // callback is set.
            if (listener != null) {
                listener.onError(DSErrorListener.ErrorCode.ERROR_PLAYING);
            }
        }
    }

    public void resume() {
        // An animation that has already reached its end is left alone rather than resumed.
        if (Float.compare(view.getProgress(), 1f) < 0) {
            view.resumeAnimation();
        }
    }

    public void setListener(DailySummaryPlayerCallback listener) {
        this.listener = listener;
    }

    public void cancel() {
        view.cancelAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        final LottieAnimationView v = getView(LottiePlayer.this);
        // End is reported only when the last frame was reached, so an animation stopped early does
        // not count as finished; progress 100 is sent before onPlaybackEnd.
        if (v.getFrame() == Math.floor(v.getMaxFrame())) {
            if (listener != null) {
                listener.onProgress(100);
                listener.onPlaybackEnd();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationStart(Animator animation) {
        if (listener != null) {
            listener.onPlaybackStart();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (listener != null) {
            // The animated fraction runs from 0 to 1 and is reported as 0 to 100; 0.25 reports 25.
            listener.onProgress(animation.getAnimatedFraction() * 100);
        }
    }
}
