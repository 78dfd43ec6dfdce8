/*
 * Sizes and styles the on-screen date/time label for a stream in proportion to the stream's width,
 * and formats the timestamp it shows by handing off to StringUtils. The two functions share no
 * state, so the label can be styled once and its text set separately for each timestamp.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.view

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.StringUtils
import java.util.Locale
import kotlin.math.max

object OpenEyeStreamViewHelpers {
    @JvmStatic
    fun styleStreamDateTextView(view: TextView, width: Int) {
        // The height is 6.5% of the width, but never less than MIN_ON_SCREEN_TEXT_HEIGHT; for
        // example, a width of 200 gives 13, which is raised to 18, while a width of 1000 gives 65.
        val textViewHeight: Int = max(0.065.times(width).toInt(), MIN_ON_SCREEN_TEXT_HEIGHT)
        val margin: Int = 0.022.times(width).toInt()
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // Only the left and top margins are set, each 2.2% of the width, so a width of 1000 places
        // the label 22 pixels in from the top-left corner.
        layoutParams.setMargins(margin,
            margin,
            0,
            0)
        view.layoutParams = layoutParams
        view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        view.height = textViewHeight
        // The text size is a quarter of the label height, so a height of 65 gives 16.25, and the
        // 18 minimum gives 4.5.
        view.textSize = 0.25.times(textViewHeight).toFloat()
        view.letterSpacing = 0.1f
        view.setTextColor(Color.WHITE)
        view.setBackgroundResource(R.color.live_video_on_screen_display_background_color)
        view.setPadding(5, 0, 5, 0)
    }

    @JvmStatic
    fun getOnScreenDateTime(timestamp: Long, locale: Locale): String {
        return StringUtils.getOpenEyeStreamDateTimeFormatted(locale, timestamp)
    }

    private const val MIN_ON_SCREEN_TEXT_HEIGHT: Int = 18
}
