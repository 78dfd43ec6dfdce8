package tinting

import android.content.res.ColorStateList
import android.widget.ProgressBar
import android.widget.SeekBar

/** Tints the branded progress views with one color. */
object ProgressTints {

    /** The spinner or bar, determinate or not, takes the color. */
    @JvmStatic
    fun tintProgressBar(progressBar: ProgressBar, color: Int) {
        val tint = ColorStateList.valueOf(color)
        progressBar.indeterminateTintList = tint
        progressBar.progressTintList = tint
    }

    /** The filled part of the track and the thumb take the color. */
    @JvmStatic
    fun tintSeekBar(seekBar: SeekBar, color: Int) {
        val tint = ColorStateList.valueOf(color)
        seekBar.progressTintList = tint
        seekBar.thumbTintList = tint
    }
}
