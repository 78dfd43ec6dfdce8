/*
 * Covers the given views with an overlay and an optional progress bar: start shows the views
 * transparent and posts showProgress on the main thread, which tints them and animates the bar;
 * stop hides the views, cancels any pending post, and hides and stops the bar.
 */
package overlay

import android.os.Handler
import android.os.Looper
import android.view.View
import app.audio.res.ColorRes
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView

class PollingOverlayController(
    private val progressBar: IndeterminateProgressBarView?,
    private vararg val overlayViews: View
) {
    /**
     * Because of this, showProgress runs on the main thread whichever thread calls start.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Kept as a single instance so that stop() can remove the pending callback.
    private val showProgressRunnable = Runnable { showProgress() }

    private fun showProgress() {
        progressBar?.visibility = View.VISIBLE
        progressBar?.startAnimating(true)
        for (view in overlayViews) {
            view.setBackgroundResource(ColorRes.audio_overlay)
        }
    }

    fun start(showPollingImmediately: Boolean) {
        for (overlay in overlayViews) {
            overlay.setBackgroundResource(android.R.color.transparent)
            overlay.visibility = View.VISIBLE
        }

        // The progress is posted without delay whatever showPollingImmediately says.
        handler.postDelayed(showProgressRunnable, 0L)
    }

    fun stop() {
        for (overlay in overlayViews) {
            overlay.visibility = View.GONE
        }

        // Without this, a showProgress still queued from start would run after stop and make the
        // bar visible and animating again.
        handler.removeCallbacks(showProgressRunnable)
        progressBar?.visibility = View.INVISIBLE
        progressBar?.stopAnimating()
    }
}
