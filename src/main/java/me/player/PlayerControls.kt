/*
 * Helpers that set up a playback control binding: listeners for the play, pause, rewind and
 * fast-forward buttons, the visibility and enabled state of the previous and next buttons, the
 * seek bar's listener and tint, and a clip text label. setControlListeners hides the previous and
 * next buttons, so showNavButtons, setPrevButton or setNextButton must be called after it to show
 * them again.
 */
package me.player

import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.resources2.R
import app.ui.binding2.PlaybackControlBinding

fun setControlListeners(binding: PlaybackControlBinding, listener: View.OnClickListener) {
  with(binding) {
    exoPlay.setOnClickListener(listener)
    exoPause.setOnClickListener(listener)
    exoRew.setOnClickListener(listener)
    exoFfwd.setOnClickListener(listener)
    exoPrev.visibility = View.GONE
    exoNext.visibility = View.GONE
  }
}

fun showNavButtons(binding: PlaybackControlBinding) {
    with(binding) {
        exoPrev.visibility = View.VISIBLE
        exoNext.visibility = View.VISIBLE
    }
}

fun hideNavButtons(binding: PlaybackControlBinding) {
    with(binding) {
        exoPrev.visibility = View.GONE
        exoNext.visibility = View.GONE
    }
}


fun setPrevButton(binding: PlaybackControlBinding, enabled: Boolean, listener: View.OnClickListener) {
    setNavButtonState(binding.exoPrev, enabled, listener)
}

fun setNextButton(binding: PlaybackControlBinding, enabled: Boolean, listener: View.OnClickListener) {
    setNavButtonState(binding.exoNext, enabled, listener)
}

// A disabled button stays visible, but dimmed and without a listener.
fun setNavButtonState(button: ImageButton, enabled: Boolean, listener: View.OnClickListener) {
    button.apply {
        // A null listener removes any earlier one. isClickable is set afterwards because setting a
        // non-null listener makes the view clickable again.
        setOnClickListener(if (enabled) listener else null)
        isClickable = enabled
        visibility = View.VISIBLE
        alpha = if (enabled) 1.0f else 0.3f
    }
}

fun setupSeekBar(binding: PlaybackControlBinding, listener: SeekBar.OnSeekBarChangeListener) {
  binding.exoProgress.apply {
    setOnSeekBarChangeListener(listener)
    // Progress runs from 0 to 1000, so 250 marks a quarter of the bar.
    max = 1000
    // SRC_ATOP tints the thumb white while keeping its shape; SRC_IN below paints the track white
    // only where it is opaque.
    thumb.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
      ContextCompat.getColor(binding.root.context, R.color.white),
      BlendModeCompat.SRC_ATOP
    )
    progressDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
      ContextCompat.getColor(binding.root.context, R.color.white),
      BlendModeCompat.SRC_IN
    )
  }
}

/**
 * Each call makes the label visible again, while hideText only hides it.
 */
fun showText(binding: PlaybackControlBinding, text: String) {
    binding.exoClipNumber.apply {
        visibility = View.VISIBLE
        this.text = text
    }
}

fun hideText(binding: PlaybackControlBinding) {
    binding.exoClipNumber.visibility = View.GONE
}
