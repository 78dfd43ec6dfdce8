/*
 * Runs pulsing opacity animations on one or more views and can fade companion views out while they
 * pulse. startAnimations starts each pulse and fades each companion view down to 0.2 alpha. Each
 * pulse then loops between 0.2 and 0.6 alpha until stopAnimations clears its running flag. With
 * finish true the loop winds down, restores full opacity and fades the companions back in; with
 * finish false it is cut off at once. The inner classes read fastMode and scaleEnabled when they
 * are built, so the constructors set those fields before creating any animator.
 */
package app.animation.resize;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;

public class ViewFader {
    private final ArrayList<PulseAnimator> pulses = new ArrayList<>();
    private final ArrayList<FadeInOut>     fades  = new ArrayList<>();
    /**
     * Picks a base step of 400 ms instead of 750 ms; the long fades use twice the base, giving 800
     * or 1500 ms.
     */
    private boolean fastMode;
    /**
     * When true, a wound-down pulse ends with a shrink to 80% and a grow back around the view
     * centre; the N-view constructor leaves it false.
     */
    private boolean scaleEnabled;

    // One view – pulse
    public ViewFader(View view) {
        scaleEnabled = true;
        pulses.add(new PulseAnimator(view));
    }

    // Two views – [0] pulse, [1] fade
    public ViewFader(View view1, View view2) {
        scaleEnabled = true;
        pulses.add(new PulseAnimator(view1));
        fades.add(new FadeInOut(view2));
    }

    public ViewFader(View view1, View view2, boolean fastMode, boolean scaleEnabled) {
        this.fastMode     = fastMode;
        this.scaleEnabled = scaleEnabled;
        pulses.add(new PulseAnimator(view1));
        fades.add(new FadeInOut(view2));
    }

    // N pulses
    public ViewFader(View[] views) {
        for (View v : views) pulses.add(new PulseAnimator(v));
    }

    /**
     * Brings each companion view back to full opacity; a pulse's dim listener calls it once the
     * pulse's running flag has been cleared.
     */
    private void fadeInAll() {
        for (FadeInOut f : fades) f.fadeInView();
    }

    private void stopAfterDelay() {
        stopAnimations(true);
    }

    public void startAnimations() {
        for (PulseAnimator p : pulses) p.start();
        for (FadeInOut  f : fades)  f.fadeOutView();
    }

    /**
     * Stops with finish true after the delay, so 2.5 s becomes 2500 ms. The Handler posts to the
     * calling thread's Looper, so the call must come from a thread that has one.
     */
    public void startForDuration(float delaySeconds) {
        startAnimations();
        new Handler().postDelayed(
            this::stopAfterDelay, (long) (delaySeconds * 1000));
    }

    /**
     * Only the pulses are stopped here; companion views return through fadeInAll when a pulse
     * winds down, and stay dimmed if finish is false.
     */
    public void stopAnimations(boolean finish) {
        for (PulseAnimator p : pulses) p.stop(finish);
    }

    // ---- inner classes ----

    private class PulseAnimator {
        private final View           view;
        private final AlphaAnimation fadeOut, dimDown, dimUp, fadeIn;
        private final ScaleAnimation shrink, grow;
        /**
         * running keeps the dim loop going; stopped stops both dim listeners from chaining another
         * animation after a hard stop.
         */
        private boolean running, stopped;

        public PulseAnimator(View view) {
            this.view    = view;
            this.running = false;
            this.stopped = false;

            fadeOut = new AlphaAnimation(1.0f, 0.2f);
            dimDown = new AlphaAnimation(0.6f, 0.2f);
            dimUp   = new AlphaAnimation(0.2f, 0.6f);
            fadeIn  = new AlphaAnimation(0.2f, 1.0f);
            shrink  = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            grow    = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            fadeOut.setDuration((fastMode ? 400 : 750) * 2);
            dimDown.setDuration(fastMode ? 400 : 750);
            dimUp.setDuration(fastMode ? 400 : 750);
            fadeIn.setDuration((fastMode ? 400 : 750) * 2);
            if (scaleEnabled) {
                shrink.setDuration(fastMode ? 400 : 750);
                grow.setDuration(fastMode ? 400 : 750);
            }

            Animation.AnimationListener dimListener = new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override public void onAnimationEnd(Animation animation) {
                    // Runs after fadeOut or dimDown ends: while running, the view dims back up to
                    // 0.6; after a gentle stop, it returns to full opacity and the companion views
                    // fade in.
                    if (stopped) return;
                    if (running) view.startAnimation(dimUp);
                    else { view.startAnimation(fadeIn); fadeInAll(); }
                }
            };
            fadeOut.setAnimationListener(dimListener);
            dimDown.setAnimationListener(dimListener);

            dimUp.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override public void onAnimationEnd(Animation animation) {
                    // This checks stopped and not running, so a gentle stop still plays one more
                    // dimDown before the fade back in.
                    if (!stopped) view.startAnimation(dimDown);
                }
            });

            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override public void onAnimationEnd(Animation animation) {
                    if (scaleEnabled) view.startAnimation(shrink);
                }
            });

            shrink.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override public void onAnimationEnd(Animation animation) {
                    if (scaleEnabled) view.startAnimation(grow);
                }
            });
        }

        public void start() {
            // Ignores the call while the pulse is already running or the view is not visible;
            // clearing stopped re-enables the listener chain after a hard stop.
            if (!running && view.getVisibility() == View.VISIBLE) {
                running = true;
                stopped = false;
                view.startAnimation(fadeOut);
            }
        }

        public void stop(boolean finish) {
            running = false;
            // With finish true only the flag changes and the listeners wind the pulse down;
            // otherwise the chain is blocked and the current animation is cancelled and cleared.
            if (!finish) {
                stopped = true;
                if (view.getAnimation() != null) view.getAnimation().cancel();
                view.clearAnimation();
            }
        }
    }

    private class FadeInOut {
        private final View           view;
        private final AlphaAnimation fadeOut, fadeIn;

        public FadeInOut(View view) {
            this.view = view;
            fadeOut = new AlphaAnimation(1.0f, 0.2f);
            fadeIn  = new AlphaAnimation(0.2f, 1.0f);
            fadeOut.setDuration((fastMode ? 400 : 750) * 2);
            // Fill-after holds the view at 0.2 alpha after it fades out, until fadeInView runs.
            fadeOut.setFillAfter(true);
            fadeIn.setDuration((fastMode ? 400 : 750) * 2);
            fadeIn.setFillAfter(true);
        }

        public void fadeInView()  { view.startAnimation(fadeIn);  }
        public void fadeOutView() { view.startAnimation(fadeOut); }
    }
}
