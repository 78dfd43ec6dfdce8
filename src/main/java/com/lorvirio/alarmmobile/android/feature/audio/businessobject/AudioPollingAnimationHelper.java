/*
 * Shows a polling indicator made of a progress bar plus optional overlay views. startPolling makes
 * the overlays visible and transparent, then posts a runnable to the main looper. That runnable
 * shows and animates the bar, and it tints the overlays when dimming was requested. stopPolling
 * hides the overlays, cancels the runnable if it is still pending, and hides and stops the bar.
 */
package com.lorvirio.alarmmobile.android.feature.audio.businessobject;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;

public class AudioPollingAnimationHelper
{
    private Handler                   mPollingAnimationHandler;
    private Runnable                  mPollingAnimationRunnable;
    private IndeterminateProgressBarView mPollingProgressBar;
    private View[]                    mPollingOverlayViews;
    /**
     * Read when the runnable runs, so the value from the latest startPolling call applies even if
     * an earlier post is still pending.
     */
    private boolean                   mDimBackground;

    public AudioPollingAnimationHelper(IndeterminateProgressBarView pollingProgressBar, View... pollingOverlayViews)
    {
        mPollingProgressBar = pollingProgressBar;
        // With varargs and no views passed, this is an empty array rather than null. It is null
        // only when a caller explicitly passes a null array.
        mPollingOverlayViews = pollingOverlayViews;

        // Bound to the main looper, so the posted runnable always runs on the UI thread, whichever
        // thread called startPolling.
        mPollingAnimationHandler = new Handler(Looper.getMainLooper());

        mPollingAnimationRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                mPollingProgressBar.setVisibility(View.VISIBLE);
                mPollingProgressBar.startAnimating(true);

                if (mDimBackground && mPollingOverlayViews != null)
                {
                    for (View view : mPollingOverlayViews)
                    {
                        view.setBackgroundResource(R.color.audio_overlay);
                    }
                }
            }
        };
    }

    public void startPolling(boolean dimBackground)
    {
        mDimBackground = dimBackground;

        if (mPollingOverlayViews != null)
        {
            for (View view : mPollingOverlayViews)
            {
                view.setBackgroundResource(R.color.transparent);
                view.setVisibility(View.VISIBLE);
            }
        }

        // A zero delay still defers the runnable to a later pass of the main loop. The overlays
        // first appear transparent, then dim along with the bar if requested, and stopPolling can cancel the
        // runnable before it runs.
        mPollingAnimationHandler.postDelayed(mPollingAnimationRunnable, 0);
    }

    public void stopPolling()
    {
        if (mPollingOverlayViews != null)
        {
            for (View view : mPollingOverlayViews)
            {
                view.setVisibility(View.GONE);
            }
        }

        // Removes only runnables that have not run yet; if it already ran, the two lines below
        // undo its visible effect.
        mPollingAnimationHandler.removeCallbacks(mPollingAnimationRunnable);

        // INVISIBLE hides the bar but keeps its layout space, unlike the GONE used for the
        // overlays.
        mPollingProgressBar.setVisibility(View.INVISIBLE);
        mPollingProgressBar.stopAnimating();
    }
}
