/*
 * Shows a tooltip from a model and hides it after four seconds. Only one pending hide task is
 * tracked at a time, and both show and cancelHide remove it.
 */
package app.tooltip.ui

import android.view.View
import app.alarm.model.TooltipModel
import app.alarm.model.isValidLocation
import app.ui.binding.PelreRelTooltipBinding

internal class TooltipController {
    private var hideRunnable: Runnable? = null

    companion object {
        private const val HIDDEN = View.GONE
        private const val HIDE_DELAY_MS = 4000L
    }

    fun cancelHide(tooltipBinding: PelreRelTooltipBinding) {
        tooltipBinding.root.removeCallbacks(hideRunnable)
        hideRunnable = null
    }

    fun show(tooltipBinding: PelreRelTooltipBinding, tooltipModel: TooltipModel) {
        if (tooltipModel.isValidLocation()) {
            with(tooltipBinding) {
                tooltipIcon.setImageResource(tooltipModel.iconResource)
                tooltipText.setText(tooltipModel.textResource)
                root.visibility = View.VISIBLE
                // Removing the old task first restarts the delay, so the tooltip stays up a full
                // 4000 ms after the latest show.
                root.removeCallbacks(hideRunnable)
                hideRunnable = Runnable { root.visibility = HIDDEN }
                root.postDelayed(hideRunnable, HIDE_DELAY_MS)
            }
        } else {
            // An invalid model hides the tooltip at once, and any hide task already posted stays
            // posted.
            tooltipBinding.root.visibility = HIDDEN
        }
    }
}
