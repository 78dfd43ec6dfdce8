/*
 * Applies the text, already resolved color and background resource to the closed spinner item's
 * text view, and returns that same view.
 */
package playbackspeed

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import app.ui.binding2.PlaybackSpeedBinding

internal class PlaybackSpeedViewHolder(private val viewBinding: PlaybackSpeedBinding) {

    fun bindSpeed(speedText: String, speedTextColor: Int, backgroundResource: Int): AlarmTextView {
        val textView: AlarmTextView = viewBinding.txtPlaybackSpeed
        textView.text = speedText
        textView.setTextColor(speedTextColor)
        textView.setBackgroundResource(backgroundResource)
        return textView
    }
}
