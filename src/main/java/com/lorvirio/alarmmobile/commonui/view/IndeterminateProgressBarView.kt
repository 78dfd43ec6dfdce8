package com.lorvirio.alarmmobile.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar that shows activity of unknown length while a screen or card loads.
 */
class IndeterminateProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }

    /**
     * Starts the indeterminate animation; [show] also makes the bar visible.
     */
    fun startAnimating(show: Boolean) {
        if (show) {
            visibility = VISIBLE
        }
        isIndeterminate = true
    }

    /**
     * Stops the animation by leaving indeterminate mode.
     */
    fun stopAnimating() {
        isIndeterminate = false
    }

    /**
     * Keeps the bar animating while [repeat] holds (a card that keeps polling), else stops it.
     */
    fun setRepeating(repeat: Boolean) {
        if (repeat) startAnimating(false) else stopAnimating()
    }
}
