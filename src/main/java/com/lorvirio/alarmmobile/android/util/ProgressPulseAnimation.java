/*
 * Drives a looping loading pulse on one or more views, optionally dimming companion views while it
 * runs. Each pulse target owns a SinglePulseAnimation whose listeners chain alpha phases: fade
 * from full to dim, oscillate between 0.2 and 0.6 until stopped, return to full, then optionally
 * shrink and grow once. Companion views use SingleFadeAnimation, faded out when start() runs and
 * faded back in when a pulse reaches its exit phase. The speed and scale flags are read by the
 * inner classes' constructors, so they must be set before any inner animation is built.
 */
package com.lorvirio.alarmmobile.android.util;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;

/**
 * A class to create a pulsing animation to indicate that something is loading. It can be
 * configured for different speeds of animation and with or without scaling.
 *
 * Constructor calls allow for one or multiple views to animated at the same time.
 */
public class ProgressPulseAnimation  {

    /**
     * One entry per pulsed view; start and stop walk this list.
     */
    private ArrayList<SinglePulseAnimation> mPulseAnimations;
    /**
     * Views dimmed during the pulse; only the two-view and four-argument constructors add to it.
     */
    private ArrayList<SingleFadeAnimation> mFadeAnimations;

    /**
     * Chooses 400 ms phases when true and 750 ms when false; no constructor changes it after the
     * inner animations are built.
     */
    private boolean mShouldPulseFast;
    /**
     * When false the shrink and grow phases never run; the View[] constructor leaves this and the
     * speed flag at false.
     */
    private boolean mShouldDoScaleAnimation;
    
    /**
     * Gives a slow pulse with scaling; the flag is set before the SinglePulseAnimation is created
     * because that constructor reads it.
     */
    public ProgressPulseAnimation(View target1) {
        mShouldDoScaleAnimation = true;
        mPulseAnimations = new ArrayList<>();
        mFadeAnimations = new ArrayList<>();
        mPulseAnimations.add(new SinglePulseAnimation(target1));
    }

    public ProgressPulseAnimation(View target1, View target2) {
        this(target1);
        mFadeAnimations.add(new SingleFadeAnimation(target2));
    }

    /**
     * Flags are assigned first so the inner animations pick up the requested speed; for example
     * shouldPulseFast true gives 400 ms oscillation phases and 800 ms entry and exit phases.
     */
    public ProgressPulseAnimation(View targetToAnimate, View targetToFade, boolean shouldPulseFast, boolean shouldScale) {
        this.mShouldPulseFast = shouldPulseFast;
        mShouldDoScaleAnimation = shouldScale;

        mPulseAnimations = new ArrayList<>();
        mFadeAnimations = new ArrayList<>();
        mPulseAnimations.add(new SinglePulseAnimation(targetToAnimate));
        mFadeAnimations.add(new SingleFadeAnimation(targetToFade));
    }

    public ProgressPulseAnimation(View[] targets) {
        mPulseAnimations = new ArrayList<>();
        mFadeAnimations = new ArrayList<>();

        for (View v : targets) {
            mPulseAnimations.add(new SinglePulseAnimation(v));
        }
    }

    /*
        Start all single pulse animations
     */
    public void start() {
        // Targets that are not VISIBLE or are already pulsing are skipped by
        // SinglePulseAnimation.start, but fade targets are dimmed either way.
        for (SinglePulseAnimation pulseAnim : mPulseAnimations) {
            pulseAnim.start();
        }

        for (SingleFadeAnimation fadeAnim : mFadeAnimations) {
            fadeAnim.fadeOut();
        }
    }

    /*
        Stop all single pulse animations
     */
    public void stop(boolean shouldStopAfterCurrent) {
        // True lets each pulse finish its cycle and fade back to full; false cuts it off at once,
        // and then the fade targets are not restored because only the exit phase calls
        // doSingleFadeIn.
        for (SinglePulseAnimation pulseAnim : mPulseAnimations) {
            pulseAnim.stop(shouldStopAfterCurrent);
        }
    }

    /*
        Start all the single pulse animations, but delay stopping them by the delay given
     */
    public void startForXSeconds(float delay) {
        this.start();
        // A Handler built without arguments binds to the calling thread's Looper, so this must be
        // called from a thread that has one, normally the main thread.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                stop(true);
            }
        };
        // The delay is in seconds, so 2.5 becomes 2500 ms; the graceful stop then lets the current
        // cycle end rather than cutting it.
        handler.postDelayed(runnable, (long)(1000 * delay));
    }

    /**
     * Called from a pulse's exit phase to bring the dimmed companion views back to full opacity.
     */
    private void doSingleFadeIn() {
        for (SingleFadeAnimation fadeAnim : mFadeAnimations) {
            fadeAnim.fadeIn();
        }
    }


    /*
        Class used within ProgressPulseAnimation to create a single pulse animation
     */
    private class SinglePulseAnimation {
        private View mmTarget;

        private AlphaAnimation mmFadeStart;
        private AlphaAnimation mmFadeOut;
        private AlphaAnimation mmFadeIn;
        private AlphaAnimation mmFadeEnd;

        private ScaleAnimation mmShrink;
        private ScaleAnimation mmGrow;

        /**
         * True from start until stop; the shared alpha listener reads it to choose between another
         * oscillation and the exit phase.
         */
        private boolean mmAnimating;
        /**
         * Set only by an immediate stop; the alpha listeners start no further phase while it is
         * true.
         */
        private boolean mmInterrupted;

        public SinglePulseAnimation(View target) {
            this.mmTarget = target;

            // Initialize the alpha animations
            mmFadeStart = new AlphaAnimation(1.0f, 0.2f); // Delay fade out since target starts at 100%
            // Oscillation stays between 0.2 and 0.6 alpha; only the entry and exit phases touch
            // full opacity.
            mmFadeOut = new AlphaAnimation(0.6f, 0.2f);
            mmFadeIn = new AlphaAnimation(0.2f, 0.6f);
            mmFadeEnd = new AlphaAnimation(0.2f, 1.0f);  // End at full opacity since target starts at 100% opacity

            // Initialize the scale animations
            mmShrink = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Pivots of 0.5 relative to self scale around the view's centre, down to 80% and back.
            mmGrow = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            // Set the booleans to false until start() is called
            mmAnimating = false;
            mmInterrupted = false;

            // Set duration of animations
            mmFadeStart.setDuration(((mShouldPulseFast) ? 400 : 750) * 2);
            mmFadeOut.setDuration((mShouldPulseFast) ? 400 : 750);
            mmFadeIn.setDuration((mShouldPulseFast) ? 400 : 750);
            // Entry and exit last twice a normal phase, for example 1500 ms against 750 ms when
            // slow, because they cross the wider 1.0 to 0.2 range.
            mmFadeEnd.setDuration(((mShouldPulseFast) ? 400 : 750) * 2);

            // When scaling is off the scale animations are never started, so their durations are
            // left unset.
            if (mShouldDoScaleAnimation) {
                mmShrink.setDuration((mShouldPulseFast) ? 400 : 750);
                mmGrow.setDuration((mShouldPulseFast) ? 400 : 750);
            }

            // Set animation listeners
            Animation.AnimationListener alphaAnimList = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Shared by entry and fade-out. Trace: start plays FadeStart, then FadeIn,
                    // FadeOut, FadeIn and so on; after a graceful stop, the next end of FadeStart
                    // or FadeOut starts FadeEnd and restores the fade targets.
                    if (!mmInterrupted) {
                        if (mmAnimating) {
                            mmTarget.startAnimation(mmFadeIn);
                        } else {
                            mmTarget.startAnimation(mmFadeEnd);
                            doSingleFadeIn();
                        }
                    }
                }
            };
            mmFadeStart.setAnimationListener(alphaAnimList);
            mmFadeOut.setAnimationListener(alphaAnimList);

            mmFadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Does not check mmAnimating, so a graceful stop during FadeIn still plays one
                    // more FadeOut before the exit phase.
                    if (!mmInterrupted) {
                        mmTarget.startAnimation(mmFadeOut);
                    }
                }
            });

            mmFadeEnd.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Once the view is back at full opacity, one shrink-then-grow bump runs; grow
                    // has no listener, so the chain ends there.
                    if (mShouldDoScaleAnimation) {
                        mmTarget.startAnimation(mmShrink);
                    }
                }
            });

            mmShrink.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mShouldDoScaleAnimation) {
                        mmTarget.startAnimation(mmGrow);
                    }
                }
            });
        }

        /*
            Start the pulse animation if it isn't already pulsing
         */
        public void start() {
            // If already pulsing, do nothing
            if (!mmAnimating && mmTarget.getVisibility() == View.VISIBLE) {
                // mmInterrupted is cleared so a pulse that was cut off earlier can be restarted.
                mmAnimating = true;
                mmInterrupted = false;
                mmTarget.startAnimation(mmFadeStart);
            }
        }

        /*
            Stop the pulse animation for target
         */
        public void stop(boolean shouldStopAfterCurrent) {
            mmAnimating = false;
            // A graceful stop only clears mmAnimating, leaving the running chain to reach FadeEnd
            // on its own.
            if (!shouldStopAfterCurrent) {
                // Set before cancelling so any end callback that follows starts no further alpha
                // phase.
                mmInterrupted = true;
                if (mmTarget.getAnimation() != null) {
                    mmTarget.getAnimation().cancel();
                }
                // Detaching the animation means the view is no longer drawn with its alpha or
                // scale.
                mmTarget.clearAnimation();
            }
        }
    }


    /*
        Class used within ProgressPulseAnimation to create single fade in/out animations
     */
    private class SingleFadeAnimation {
        private View mmTarget;

        private AlphaAnimation mmFadeOut;
        private AlphaAnimation mmFadeIn;

        public SingleFadeAnimation(View target) {
            this.mmTarget = target;

            mmFadeOut = new AlphaAnimation(1.0f, 0.2f);
            mmFadeIn = new AlphaAnimation(0.2f, 1.0f);

            mmFadeOut.setDuration(((mShouldPulseFast) ? 400 : 750) * 2);
            // fillAfter keeps the view at 0.2 after fading out until fadeIn replaces it, instead
            // of snapping back to full.
            mmFadeOut.setFillAfter(true);
            mmFadeIn.setDuration(((mShouldPulseFast) ? 400 : 750) * 2);
            mmFadeIn.setFillAfter(true);
        }

        public void fadeOut() {
            // Starting a new animation on the view replaces whichever of these two was running.
            mmTarget.startAnimation(mmFadeOut);
        }

        public void fadeIn() {
            mmTarget.startAnimation(mmFadeIn);
        }
    }
}
