package app.solraria

import android.content.Context
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import tinting.ProgressTints

/**
 * Styles a seek bar from resources: its progress drawable, and one tint for its progress and
 * thumb.
 */
object BitmapLoader {

    @JvmStatic
    fun setProgressDrawable(context: Context, seekBar: SeekBar, drawableRes: Int) {
        seekBar.progressDrawable = ContextCompat.getDrawable(context, drawableRes)
    }

    @JvmStatic
    fun setTintColor(context: Context, seekBar: SeekBar, colorRes: Int) {
        ProgressTints.tintSeekBar(seekBar, ContextCompat.getColor(context, colorRes))
    }
}
