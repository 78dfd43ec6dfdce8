package com.lorvirio.alarmmobile.android.feature.video.zalnoza.view

import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AlarmPlaybackControlViewBinding

/**
 * Initializes the progress seekbar
 *
 * @param listener the progress seekbar's listener for callbacks regarding the progress and user interactions
 */
fun AlarmPlaybackControlViewBinding.initProgress(listener: SeekBar.OnSeekBarChangeListener) {
    exoProgress.apply {
        setOnSeekBarChangeListener(listener)
        // Progress runs from 0 to 1000, so a value of 250 marks a quarter of the bar.
        max = 1000
        // SRC_ATOP tints the thumb white while keeping its shape.
        thumb.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(root.context, R.color.white),
                BlendModeCompat.SRC_ATOP
            )
        // SRC_IN paints white only where the drawable has pixels.
        progressDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(root.context, R.color.white),
                BlendModeCompat.SRC_IN
            )
    }
}

/**
 * Initializes various media control buttons
 *
 * @param listener the button's listener for callbacks regarding user interactions
 */
fun AlarmPlaybackControlViewBinding.initButtons(listener: View.OnClickListener) {
    exoPlay.setOnClickListener(listener)
    exoPause.setOnClickListener(listener)
    exoRew.setOnClickListener(listener)
    exoFfwd.setOnClickListener(listener)
    // Prev and next stay hidden until setExoPrev or setExoNext makes them visible.
    exoPrev.visibility = View.GONE
    exoNext.visibility = View.GONE
}

/**
 * Sets the state and click callback of the previous button
 *
 * @param clickable whether the button is enabled
 * @param listener the button's listener for callbacks regarding user interactions
 */
fun AlarmPlaybackControlViewBinding.setExoPrev(clickable: Boolean, listener: View.OnClickListener) {
    setExoButton(exoPrev, clickable, listener)
}

/**
 * Sets the state and click callback of the next button
 *
 * @param clickable whether the button is enabled
 * @param listener the button's listener for callbacks regarding user interactions
 */
fun AlarmPlaybackControlViewBinding.setExoNext(clickable: Boolean, listener: View.OnClickListener) {
    setExoButton(exoNext, clickable, listener)
}

/**
 * A disabled button stays visible but is dimmed to 30% opacity and has no click listener.
 */
fun setExoButton(
    button: ImageButton,
    clickable: Boolean,
    listener: View.OnClickListener
) {
    button.apply {
        setOnClickListener(if (clickable) listener else null)
        // This comes after setOnClickListener, because setting a listener makes a view clickable
        // again.
        isClickable = clickable
        visibility = View.VISIBLE
        alpha = if (clickable) 1.0f else 0.3f
    }
}
