/*
 * Colours progress bars, seek bars and compound buttons with one colour. Each goes through
 * ColorStateList.valueOf, which gives every widget state the same tint.
 */
package tinting

import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.SeekBar

/**
 * Tints the progress-style widgets with one colour (the brand colour their callers pass).
 */
object ProgressTints {
    fun tintProgressBar(progressBar: ProgressBar, color: Int) {
        val tint = ColorStateList.valueOf(color)
        progressBar.progressTintList = tint
        // Both tints are set so that the bar shows the colour whether it is determinate or
        // indeterminate.
        progressBar.indeterminateTintList = tint
    }

    fun tintSeekBar(seekBar: SeekBar, color: Int) {
        val tint = ColorStateList.valueOf(color)
        seekBar.progressTintList = tint
        seekBar.thumbTintList = tint
    }

    fun applyTint(button: CompoundButton, color: Int) {
        button.buttonTintList = ColorStateList.valueOf(color)
    }
}
